package com.talnovo.gratitude.verses.bible.stories.praise.android.dialogfragments

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.widget.EditText
import androidx.core.view.children
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.DialogFragmentAddReminderBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.ReminderInfo
import java.util.Calendar
import java.util.Locale

/**
 * mListener runs after a reminder is appended to gMyInfo.reminderList. The defaults give the
 * no-argument constructor that the system uses to rebuild the fragment.
 */
class AddReminderDialogFragment(private val mListener: () -> Unit = {}) : BaseDialogFragment<DialogFragmentAddReminderBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation or process restore, this dialog has lost its
        // values and listener, so it closes and the user opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun getBinding(): DialogFragmentAddReminderBinding {
        return DialogFragmentAddReminderBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        val now = Calendar.getInstance()
        mBinding.hourPicker.minValue = 1
        mBinding.hourPicker.maxValue = 12
        mBinding.hourPicker.value = now.get(Calendar.HOUR)
        mBinding.hourPicker.setFormatter { String.format(Locale.ENGLISH, "%02d", it) }

        mBinding.minutePicker.minValue = 0
        mBinding.minutePicker.maxValue = 59
        mBinding.minutePicker.value = now.get(Calendar.MINUTE)
        mBinding.minutePicker.setFormatter { String.format(Locale.ENGLISH, "%02d", it) }

        mBinding.amPmPicker.minValue = 0
        mBinding.amPmPicker.maxValue = 1
        mBinding.amPmPicker.value = now.get(Calendar.AM_PM)
        mBinding.amPmPicker.setFormatter { if(it == 0) "AM" else "PM" }
        // Strips input filters from the picker's text field children.
        mBinding.amPmPicker.children.forEach {
            if (it is EditText) it.filters = arrayOf<InputFilter>()
        }

        mBinding.btnCheck.setOnClickListener {
            // Convert the 12-hour picker values to a 24-hour hour of day
            val hour = (if (mBinding.amPmPicker.value == 1) 12 else 0) + mBinding.hourPicker.value
            gMyInfo.reminderList.add(ReminderInfo(
                when (hour) {
                    12 -> 0
                    24 -> 12
                    else -> hour
                },
                mBinding.minutePicker.value))
            // Called before dismiss, with the new reminder already in the list.
            mListener()
            dismiss()
        }
    }
}
