package com.talnovo.gratitude.verses.bible.stories.praise.android.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.DialogConfirmBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.paperWrite

/**
 * The defaults give the no-argument constructor that the system uses to rebuild the dialog.
 */
class ConfirmDialog(
    private val mMessage: Any = "",
    private val mIsConfirmHappy: Boolean = false,
    private val mListener: () -> Unit = {},
) : BaseDialog<DialogConfirmBinding>(false) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation or process restore, this dialog has lost its
        // values and listener, so it closes and the user opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override val binding: DialogConfirmBinding
        get() = DialogConfirmBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        // Other message types leave the layout's text unchanged.
        when (mMessage) {
            is Int -> mBinding.txtMessage.setText(mMessage)

            is String -> mBinding.txtMessage.text = mMessage
        }

        mBinding.btnNo.setOnClickListener {
            // Only a happy-confirm prompt records the unhappy flag when No is pressed.
            if (mIsConfirmHappy) {
                paperWrite("PAPER_IS_UNHAPPY", true)
            }
            dismiss()
        }

        mBinding.btnYes.setOnClickListener {
            mListener()
            dismiss()
        }
    }


}
