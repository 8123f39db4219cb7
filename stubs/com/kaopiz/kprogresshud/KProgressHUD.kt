// Stand-in for KProgressHUD (com.kaopiz.kprogresshud): a dialog with a spinner and an optional label.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class KProgressHUD private constructor(private val context: Context) {
    enum class Style { SPIN_INDETERMINATE }

    private var dimAmount = 0f
    private var backgroundColor = 0xB0000000.toInt()
    private var label: String? = null
    private var cancellable = true
    private var dialog: Dialog? = null

    fun setDimAmount(dimAmount: Float) = apply { this.dimAmount = dimAmount }
    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
    fun setLabel(label: String?) = apply { this.label = label }
    fun setCancellable(isCancellable: Boolean) = apply { cancellable = isCancellable }

    val isShowing: Boolean get() = dialog?.isShowing == true

    fun show(): KProgressHUD {
        if (isShowing) return this
        val dp = context.resources.displayMetrics.density
        val pad = (20 * dp).toInt()
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply { setColor(backgroundColor); cornerRadius = 10 * dp }
            addView(ProgressBar(context).apply { isIndeterminate = true; indeterminateTintList = ColorStateList.valueOf(Color.WHITE) })
            if (!label.isNullOrEmpty()) addView(TextView(context).apply {
                text = label
                setTextColor(Color.WHITE)
                setPadding(0, pad / 2, 0, 0)
            })
        }
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(box)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.setDimAmount(dimAmount)
            setCancelable(cancellable)
            show()
        }
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        /**
         * The style argument is ignored and a spinning ProgressBar is always shown, whereas the
         * real library builds its indicator from the style.
         */
        @JvmStatic fun create(context: Context, style: Style) = KProgressHUD(context)
    }
}
