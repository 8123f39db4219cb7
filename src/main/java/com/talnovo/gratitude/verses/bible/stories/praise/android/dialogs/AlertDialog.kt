/*
 * Shows a one-button message dialog: newInstance stores a String or string resource id in the
 * arguments and keeps the OK callback on the instance, then initView fills the message and wires
 * OK to run the callback and dismiss. initView runs twice, first from the base class's
 * onCreateDialog on its own binding, then from onViewCreated on the binding inflated here.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.DialogAlertBinding

class AlertDialog(
    private val isCancelableDialog: Boolean = true,
) : BaseDialog<DialogAlertBinding>(isCancelableDialog) {

    private var _binding: DialogAlertBinding? = null
    /**
     * Kept only on this instance and not in the arguments, so a dialog rebuilt by the system has
     * no callback and OK just dismisses.
     */
    private var listener: (() -> Unit)? = null
    override lateinit var mBinding: DialogAlertBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAlertBinding.inflate(inflater, container, false)
        mBinding = _binding!!
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun initView() {
        // The message is stored either as a plain string or as a string resource id
        val messageArg = arguments?.getString(ARG_MESSAGE) ?: arguments?.getInt(ARG_MESSAGE, 0)?.let {
            if (it == 0) null else it
        }
        when (messageArg) {
            is String -> mBinding.txtMessage.text = messageArg
            is Int -> mBinding.txtMessage.setText(messageArg)
        }

        mBinding.btnOK.setOnClickListener {
            listener?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override val binding: DialogAlertBinding
        get() = DialogAlertBinding.inflate(LayoutInflater.from(context))


    companion object {
        private const val ARG_MESSAGE = "message"

        fun newInstance(message: Any, listener: (() -> Unit)? = null): AlertDialog {
            return AlertDialog().apply {
                arguments = Bundle().apply {
                    when (message) {
                        is String -> putString(ARG_MESSAGE, message)
                        is Int -> putInt(ARG_MESSAGE, message)
                    }
                }
                this.listener = listener
            }
        }


    }

}
