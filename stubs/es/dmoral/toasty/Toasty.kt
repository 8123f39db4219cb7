// Stand-in for Toasty (es.dmoral.toasty): toasts with the message on a background coloured by type.
package es.dmoral.toasty

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import android.widget.Toast

object Toasty {
    @JvmStatic fun normal(context: Context, message: CharSequence, duration: Int) = make(context, message, duration, 0xFF353A3E.toInt())
    @JvmStatic fun info(context: Context, message: CharSequence, duration: Int) = make(context, message, duration, 0xFF3F51B5.toInt())
    @JvmStatic fun success(context: Context, message: CharSequence, duration: Int) = make(context, message, duration, 0xFF388E3C.toInt())
    @JvmStatic fun error(context: Context, message: CharSequence, duration: Int) = make(context, message, duration, 0xFFD50000.toInt())

    /**
     * No icon is drawn here, whereas the real Toasty shows a type icon beside the text for info,
     * success and error by default.
     */
    private fun make(context: Context, message: CharSequence, duration: Int, color: Int): Toast {
        val toast = Toast.makeText(context, message, duration)
        val dp = context.resources.displayMetrics.density
        @Suppress("DEPRECATION")
        toast.view = TextView(context).apply {
            text = message
            setTextColor(Color.WHITE)
            textSize = 16f
            setPadding((24 * dp).toInt(), (12 * dp).toInt(), (24 * dp).toInt(), (12 * dp).toInt())
            background = GradientDrawable().apply { setColor(color); cornerRadius = 24 * dp }
        }
        return toast
    }
}
