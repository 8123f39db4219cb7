/*
 * Shows the answer choices of one quiz question as a list and locks in the first choice tapped.
 * setData supplies the answer texts and the index of the correct one, and it clears any earlier
 * selection. A tap records the selection, redraws every row and then reports the tapped position
 * to the listener given to the constructor. Each row's card colour, tint and check icon depend on
 * three things: whether anything is selected yet, whether the row is the selected one, and whether
 * it is the correct one.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ItemQuizAnswerBinding

class QuizAnswerAdapter(private val mListener : (position: Int) -> Unit) : RecyclerView.Adapter<QuizAnswerAdapter.ViewHolder>() {
    private var mList : List<String> = ArrayList()
    /**
     * -1 means no correct index is known, and row positions start at 0, so no row is treated as
     * correct until setData supplies an index.
     */
    private var mCorrect = -1
    /**
     * -1 means nothing has been picked yet; setData puts it back to -1 for each new question.
     */
    private var mSelected = -1

    inner class ViewHolder(val binding : ItemQuizAnswerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int { return mList.size }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemQuizAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context

        // Before any choice is made, every row looks neutral, so the correct answer is not
        // revealed.
        if (mSelected == -1) {
            holder.binding.cardHolder.setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent_color))
            holder.binding.layoutHolder.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.quiz_answer_color))
            holder.binding.imgCheck.setImageResource(R.drawable.ic_quiz_answer_empty)
        } else {
            // Example with correct = 2 and a tap on row 1: row 1 gets the wrong icon, row 2 gets
            // the purple tint and answer icon, and rows 0 and 3 stay empty.
            if (mSelected == position) {
                if (mCorrect == position) {
                    holder.binding.cardHolder.setCardBackgroundColor(ContextCompat.getColor(context, R.color.purple_color))
                    holder.binding.layoutHolder.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.quiz_answer_color))
                    holder.binding.imgCheck.setImageResource(R.drawable.ic_quiz_answer_correct)
                } else {
                    holder.binding.cardHolder.setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent_color))
                    holder.binding.layoutHolder.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.quiz_answer_color))
                    holder.binding.imgCheck.setImageResource(R.drawable.ic_quiz_answer_wrong)
                }
            } else {
                if (mCorrect == position) {
                    holder.binding.cardHolder.setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent_color))
                    holder.binding.layoutHolder.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.purple_color))
                    holder.binding.imgCheck.setImageResource(R.drawable.ic_quiz_answer)
                } else {
                    holder.binding.cardHolder.setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent_color))
                    holder.binding.layoutHolder.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.quiz_answer_color))
                    holder.binding.imgCheck.setImageResource(R.drawable.ic_quiz_answer_empty)
                }
            }
        }

        // Letters repeat every four rows, so position 5 gets "B" because 5 % 4 = 1.
        holder.binding.txtOrder.text = ALPHABET_LIST[position % 4]
        holder.binding.txtAnswer.text = mList[position]

        holder.itemView.setOnClickListener {
            // Only the first tap on a question counts, and later taps do nothing until setData
            // resets the selection. Every row is redrawn because both the tapped row and the
            // correct row change, and the listener runs after that redraw.
            if (mSelected == -1) {
                mSelected = position
                this@QuizAnswerAdapter.notifyDataSetChanged()
                mListener.invoke(position)
            }
        }
    }

    /**
     * Replaces the whole question at once, so the new answers become tappable again.
     */
    fun setData(list : List<String>, correct : Int) {
        mList = list
        mCorrect = correct
        mSelected = -1
        this@QuizAnswerAdapter.notifyDataSetChanged()
    }

    companion object {
        private val ALPHABET_LIST = arrayListOf("A", "B", "C", "D")
    }
}
