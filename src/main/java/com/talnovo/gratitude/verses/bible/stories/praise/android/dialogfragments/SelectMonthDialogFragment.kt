package com.talnovo.gratitude.verses.bible.stories.praise.android.dialogfragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.adapters.MonthAdapter
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.DialogFragmentSelectMonthBinding

/**
 * The listener receives the year shown when a month is tapped, which the arrow buttons may have
 * changed from the year passed in here. The defaults give the no-argument constructor that the
 * system uses to rebuild the fragment.
 */
class SelectMonthDialogFragment constructor(
    private var mYear: Int = CalendarDay.today().year,
    private var mMonth: Int = 0,
    private val mListener: (Int, Int) -> Unit = { _, _ -> }
    ) : BaseDialogFragment<DialogFragmentSelectMonthBinding>(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation or process restore, this dialog has lost its
        // values and listener, so it closes and the user opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun getBinding(): DialogFragmentSelectMonthBinding {
        return DialogFragmentSelectMonthBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        val adapter = MonthAdapter(mYear, mMonth) {
            mListener.invoke(mYear, it)
            dismiss()
        }
        mBinding.recyclerView.adapter = adapter

        //Set year when you click the left button.
        mBinding.btnPrevious.setOnClickListener {
            // Years run from 2017 to the current year. At 2017 the back button does nothing, and
            // refreshPage greys it out.
            if( mYear > 2017) {
                mMonth = 0
                mYear--
                refreshPage()
                adapter.setYear(mYear)
            }
        }

        //Set year when you click the right button.
        mBinding.btnNext.setOnClickListener {
            // The next button never moves past the current calendar year.
            if( mYear < CalendarDay.today().year) {
                mMonth = 0
                mYear++
                refreshPage()
                adapter.setYear(mYear)
            }
        }
        // Sets the year text and arrow tints before any click, so they match the starting year.
        refreshPage()
    }

    /**
     * Change color of button and year.
     */
    private fun refreshPage() {
        mBinding.txtYear.text = mYear.toString()
        context?.let { mContext ->
            mBinding.btnPrevious.imageTintList =
                if( mYear > 2017)
                    ContextCompat.getColorStateList(mContext, R.color.white_color)
                else
                    ContextCompat.getColorStateList(mContext, R.color.gray_dark_color)
            mBinding.btnNext.imageTintList =
                if( mYear >= CalendarDay.today().year)
                    ContextCompat.getColorStateList(mContext, R.color.gray_dark_color)
                else
                    ContextCompat.getColorStateList(mContext, R.color.white_color)
        }
    }

}
