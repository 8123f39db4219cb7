/*
 * A base for bottom-sheet dialogs built on a view binding. onCreateView gets the binding from the
 * subclass, stores it in mBinding and then calls initView, so a subclass may use mBinding only
 * from initView on.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.dialogfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseDialogFragment<BINDING : ViewBinding> : BottomSheetDialogFragment() {
    lateinit var mBinding: BINDING

    abstract fun getBinding(): BINDING
    abstract fun initView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = getBinding()
        initView()
        return mBinding.root
    }
}
