// Stand-in for Drjacky ImagePicker (com.github.drjacky.imagepicker): builds an intent that picks an image.
package com.github.drjacky.imagepicker

import android.app.Activity
import android.content.Intent

class ImagePicker {
    class Builder(activity: Activity) {
        /**
         * crop, cropFreeStyle and maxResultSize store nothing, so the picked image is neither
         * cropped nor resized, unlike the library.
         */
        fun crop() = this
        fun cropFreeStyle() = this
        fun maxResultSize(width: Int, height: Int) = this
        fun createIntentFromDialog(onResult: (Intent) -> Unit) {
            onResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE))
        }
    }

    companion object {
        @JvmStatic fun with(activity: Activity) = Builder(activity)
    }
}
