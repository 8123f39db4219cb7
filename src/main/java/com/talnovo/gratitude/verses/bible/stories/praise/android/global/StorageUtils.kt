package com.talnovo.gratitude.verses.bible.stories.praise.android.global

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.google.gson.Gson
import io.paperdb.Paper
import java.io.File
import java.lang.reflect.Type

// Device type sent to the server at login
const val phoneType = "android"

/**
 * Reads a value stored by paperWrite; a missing or unreadable key gives the default.
 */
fun <T> paperRead(key: String, default: T): T {
    return try {
        Paper.book().read(key, default) ?: default
    } catch (e: Exception) {
        e.printStackTrace()
        default
    }
}

fun <T : Any> paperWrite(key: String, value: T) {
    try {
        Paper.book().write(key, value)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun paperDelete(key: String) {
    Paper.book().delete(key)
}

/**
 * Both parsers give null when the text does not parse.
 */
fun <T> parseJsonObject(json: String, cls: Class<T>): T? {
    return try {
        Gson().fromJson(json, cls)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * type is the full list type, e.g. a TypeToken's type. The result is typed List<Nothing> so that
 * it fits the element type of whichever list the caller fills.
 */
fun parseJsonArray(json: String, type: Type): List<Nothing>? {
    return try {
        Gson().fromJson(json, type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun copyFile(src: String, dest: String) {
    try {
        File(src).copyTo(File(dest), true)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A file Uri gives its own path; a content Uri is copied into the cache and gives that copy's path.
 */
fun getPathFromUri(context: Context, uri: Uri): String? {
    if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
    return try {
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}")
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return null
        file.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Captures this view as an image, stores it in the media store and opens the share sheet with it.
 */
fun View.shareVerse() {
    try {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "verse_${System.currentTimeMillis()}", null) ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        context.startActivity(Intent.createChooser(intent, null))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
