/*
 * Shared helpers for the app's activities: Toasty messages, a connectivity check, a BaseActivity
 * progress HUD, Glide image loading, and launching activities with extras. Most extension
 * functions have a top-level twin that takes the receiver as its first parameter. Where the two
 * would compile to the same JVM signature, @JvmName gives the twin a distinct name. doLogout
 * chains several of these helpers: it signs out, deletes stored keys, then starts a cleared task.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.global

import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.auth.FirebaseAuth
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.BaseActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.WelcomeActivity

import es.dmoral.toasty.Toasty

import java.io.Serializable

/**
 * Reports no internet when the active network has none of the wifi, cellular, ethernet, bluetooth
 * or VPN transports. A null network or null capabilities also counts as offline, because each safe
 * call then yields null, which is not == true.
 */
fun Context.isNoInternet(isSilent : Boolean = false): Boolean {
	val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
	val network = cm.activeNetwork
	val cap = cm.getNetworkCapabilities(network)
	val isInternetAvailable = cap?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
		|| cap?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
		|| cap?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
		|| cap?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) == true
		|| cap?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true

	if (!isInternetAvailable && !isSilent) {
		showToasty(R.string.alert_no_internet)
	}

	return !isInternetAvailable
}

@JvmName("isNoInternetIn") fun isNoInternet(context: Context, isSilent: Boolean = false) = context.isNoInternet(isSilent)

fun Context.showToasty(resId: Int, type: Int = TOASTY_ERROR) {
	showToasty(getString(resId), type)
}

@JvmName("showToastyIn") fun showToasty(context: Context, resId: Int, type: Int = TOASTY_ERROR) = context.showToasty(resId, type)

/**
 * It shares the JvmName with the resId twin, which is legal because the second parameter type
 * differs (String vs Int).
 */
@JvmName("showToastyIn") fun showToasty(context: Context, message: String, type: Int = TOASTY_ERROR) = context.showToasty(message, type)

/**
 * Only NORMAL, SUCCESS and ERROR are matched; any other code, TOASTY_INFO included, falls to the
 * info style. Exceptions are printed and swallowed, so a failing toast never reaches the caller.
 */
fun Context.showToasty(message: String, type: Int = TOASTY_ERROR) {
	try {
		when (type) {
			TOASTY_NORMAL -> Toasty.normal(this, message, Toast.LENGTH_LONG).show()
			TOASTY_SUCCESS -> Toasty.success(this, message, Toast.LENGTH_LONG).show()
			TOASTY_ERROR -> Toasty.error(this, message, Toast.LENGTH_LONG).show()
			else -> Toasty.info(this, message, Toast.LENGTH_LONG).show()
		}
	} catch (e: Exception) {
		e.printStackTrace()
	}
}

/**
 * Does nothing unless the receiver is a BaseActivity. The HUD is skipped if the activity is
 * finishing or destroyed, or if it is already showing, so repeated calls do not stack. An empty
 * label keeps whatever label was set before.
 */
fun Context.showProgressDialog(label: String = "") {
	if (this is BaseActivity<*>) {
		this.runOnUiThread {
			try {
				if (!this.isFinishing && !this.isDestroyed && !this.mKProgressHUD.isShowing) {
					if (label.isNotEmpty()) this.mKProgressHUD.setLabel(label)
					this.mKProgressHUD.setCancellable(false)
					this.mKProgressHUD.show()
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}

		}
	}
}

fun showProgressDialog(context: Context) = context.showProgressDialog()

/**
 * isShowing is read on the calling thread, and only the dismiss is posted to the UI thread.
 */
fun Context.hideProgressDialog() {
	try {
		if (this is BaseActivity<*>) {
			if (this.mKProgressHUD.isShowing) {
				this.runOnUiThread {
					this.mKProgressHUD.dismiss()
				}
			}
		}
	} catch (e: Exception) {
		e.printStackTrace()
	}
}

@JvmName("hideProgressDialogIn") fun hideProgressDialog(context: Context) = context.hideProgressDialog()

/**
 * An empty string returns without touching the view. The error image defaults to the logo and is
 * swapped for a colour image on the first name match, in the listed order. For example,
 * "blue_green.png" gets img_green because green is checked before blue. Non-string paths never
 * count as web URLs.
 */
fun ImageView.showImage(path: Any) {
	var options = RequestOptions().error(R.drawable.ic_logo)
	var isWebUrl = false

	if (path is String) {
		if (path.isEmpty())
			return

		isWebUrl = path.startsWith("http://") || path.startsWith("https://")

		if (path.contains("vivid")) {
			options = options.error(R.drawable.img_vivid)
		} else if (path.contains("green")) {
			options = options.error(R.drawable.img_green)
		} else if (path.contains("blue")) {
			options = options.error(R.drawable.img_blue)
		} else if (path.contains("purple")) {
			options = options.error(R.drawable.img_purple)
		}
	}

	val circularProgressDrawable = CircularProgressDrawable(context)
	// API 29+ tints with progress_color through BlendModeColorFilter, while older versions use
	// colorAccent through PorterDuff, so the spinner colour differs by version.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
		circularProgressDrawable.setColorFilter(
			BlendModeColorFilter(
				ContextCompat.getColor(
					context,
					R.color.progress_color
				), BlendMode.SRC_ATOP
			)
		)
	else
		circularProgressDrawable.setColorFilter(
			ContextCompat.getColor(context, R.color.colorAccent),
			PorterDuff.Mode.SRC_ATOP
		)
	circularProgressDrawable.strokeWidth = 8f
	circularProgressDrawable.centerRadius = 40f

	// Web URLs get the spinning placeholder and full disk caching. Other paths skip the disk cache
	// and use a time-based signature, so each load has a fresh cache key and rereads the source.
	options = if (isWebUrl) {
		circularProgressDrawable.start()
		options.placeholder(circularProgressDrawable)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
	} else {
		options.diskCacheStrategy(DiskCacheStrategy.NONE)
			.signature(ObjectKey(System.currentTimeMillis()))
	}

	try {
		// The image is requested at half the view's size via sizeMultiplier(0.5f).
		GlideApp.with(this)
			.setDefaultRequestOptions(options)
			.load(path)
			.listener(object : RequestListener<Drawable> {
				// Both callbacks only stop the spinner animation. Returning false leaves Glide to
				// set the error drawable or the loaded resource itself.
				override fun onLoadFailed(
					e: GlideException?,
					model: Any?,
					target: Target<Drawable>,
					isFirstResource: Boolean
				): Boolean {
					circularProgressDrawable.stop()
					return false
				}

				override fun onResourceReady(
					resource: Drawable,
					model: Any,
					target: Target<Drawable>?,
					dataSource: DataSource,
					isFirstResource: Boolean
				): Boolean {
					circularProgressDrawable.stop()
					return false
				}
			}).sizeMultiplier(0.5f)
			.into(this)
	} catch (e: Exception) {
		e.printStackTrace()
	}
}

@JvmName("showImageIn") fun showImage(view: ImageView, path: Any) = view.showImage(path)

/**
 * Like local images in showImage, the resource skips the disk cache and gets a time-based
 * signature.
 */
fun ImageView.showGif(resId: Int) {
	val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
		.signature(ObjectKey(System.currentTimeMillis()))

	try {
		GlideApp.with(this).setDefaultRequestOptions(options)
			.load(resId)
			.into(this)
	} catch (e: Exception) {
		e.printStackTrace()
	}
	Log.e("show", "show gif yes")
}

/**
 * Only Int, String, Boolean, Long, Float, Double and array values become extras; any other value,
 * null included, is silently dropped.
 */
fun <T : AppCompatActivity> Context.gotoActivity(activity: Class<T>, vararg args: Pair<String, Any?>) {
	val intent = Intent(this, activity)
	args.forEach {
		when(val value = it.second){
			is Int -> intent.putExtra(it.first, value)
			is String -> intent.putExtra(it.first, value)
			is Boolean -> intent.putExtra(it.first, value)
			is Long -> intent.putExtra(it.first, value)
			is Float -> intent.putExtra(it.first, value)
			is Double -> intent.putExtra(it.first, value)
			is Array<*> -> intent.putExtra(it.first, value as Serializable)
			else -> {}
		}
	}
	startActivity(intent)
}

@JvmName("gotoActivityFrom") fun <T : AppCompatActivity> gotoActivity(context: Context, activity: Class<T>, vararg args: Pair<String, Any?>) = context.gotoActivity(activity, *args)

fun <T : AppCompatActivity> Context.gotoActivityClear(activity: Class<T>, vararg args: Pair<String, Any?>) {
	val intent = Intent(this, activity)
	args.forEach {
		when(val value = it.second){
			is Int -> intent.putExtra(it.first, value)
			is String -> intent.putExtra(it.first, value)
			is Boolean -> intent.putExtra(it.first, value)
			is Long -> intent.putExtra(it.first, value)
			is Float -> intent.putExtra(it.first, value)
			is Double -> intent.putExtra(it.first, value)
			is Array<*> -> intent.putExtra(it.first, value as Serializable)
			else -> {}
		}
	}
	// CLEAR_TASK together with NEW_TASK empties the back stack, leaving the started activity as
	// the task's only screen.
	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
	startActivity(intent)
}

/**
 * Stored user data is removed before WelcomeActivity starts in a cleared task, so Back cannot
 * return to signed-in screens.
 */
fun Context.doLogout(){
	FirebaseAuth.getInstance().signOut()

	paperDelete("PAPER_LAST_USED_TIME")
	paperDelete("PAPER_HOME_SWIPE_COUNT")
	paperDelete("PAPER_STORY_SWIPE_COUNT")
	paperDelete("PAPER_MY_INFO")
	paperDelete("PAPER_JOURNAL_LIST")

	gotoActivityClear(WelcomeActivity::class.java)
}

fun myLog(message: String, vararg args: Any?) {
}
