/*
 * Draws a twelve-cell month picker for the year in mYear. Months up to and including the current
 * month of the current year, and every month of an earlier year, get white text and are enabled.
 * Among those, the cell for mMonth is drawn in the stronger purple. Later months are grayed and
 * disabled. A click reports a 1-based month number. setYear changes the year and redraws, while
 * mMonth stays fixed from construction, so the highlight follows that month number into whichever
 * year is shown.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ItemMonthBinding
import java.util.Calendar

class MonthAdapter(
    private var mYear: Int,
    private val mMonth: Int,
    private val mListener: (Int) -> Unit
) : RecyclerView.Adapter<MonthAdapter.ViewHolder>() {

    override fun getItemCount(): Int = MONTHS.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context: Context = holder.itemView.context

        holder.binding.txtMonth.text = MONTHS[position]

        val isPast = isPastMonth(position)
        if (isPast) {  // past or current month of current year, all months of past year
            holder.binding.txtMonth.setTextColor(ContextCompat.getColor(context, R.color.white_color))
            // mMonth is 1-based and position is 0-based, hence the +1. With mMonth 3, March at
            // position 2 is highlighted.
            val colorResId = if (mMonth == position + 1) R.color.purple_color else R.color.purple_mask_color
            holder.binding.layoutHolder.backgroundTintList = ContextCompat.getColorStateList(context, colorResId)
        } else {
            holder.binding.txtMonth.setTextColor(ContextCompat.getColor(context, R.color.gray_dark_color))
            holder.binding.layoutHolder.backgroundTintList = ContextCompat.getColorStateList(context, R.color.purple_mask_color)
        }

        with(holder.binding.layoutHolder) {
            isEnabled = isPast
            // The click is guarded by isPast as well as isEnabled. mListener gets the 1-based
            // month, so position 0 reports 1.
            setOnClickListener { if (isPast) mListener(position + 1) }
        }
    }

    /**
     * month is the 0-based position, compared with Calendar.MONTH, which is also 0-based. If today
     * is in May (4) of mYear, positions 0 to 4 are true and 5 to 11 false. Any year after the
     * current one gives false for all twelve. The calendar is read on each call, so a new month
     * counts from the next bind.
     */
    private fun isPastMonth(month: Int): Boolean {
        val calendar = Calendar.getInstance()
        val currYear = calendar.get(Calendar.YEAR)
        val currMonth = calendar.get(Calendar.MONTH)

        return if (currYear == mYear) month <= currMonth else mYear < currYear
    }

    /**
     * mYear is a var only so this can change it; the adapter has no other state to reset.
     */
    fun setYear(year: Int) {
        mYear = year
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemMonthBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val MONTHS = arrayOf("January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December")
    }
}
