/*
 * Wraps a subclass's ViewBinding layout in an AppCompat alert dialog with a transparent, animated,
 * full-width window; the subclass supplies binding and initView, and initView runs only after
 * mBinding is set.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.R

abstract class BaseDialog<BINDING : ViewBinding>(private val isCanceledOnTouchOutside: Boolean = true) :
    DialogFragment() {
    abstract val binding: BINDING
    open lateinit var mBinding: BINDING

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read once and cached here, since a subclass getter may inflate a fresh layout on every
        // access.
        mBinding = binding
        val dialog = androidx.appcompat.app.AlertDialog.Builder(mBinding.root.context).setView(mBinding.root).create()
        // A single flag controls both back-press cancel and dismissal on an outside touch.
        dialog.setCancelable(isCanceledOnTouchOutside)
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes?.windowAnimations = R.style.DialogAnimation
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        initView()
        return dialog
    }

    abstract fun initView()

}
