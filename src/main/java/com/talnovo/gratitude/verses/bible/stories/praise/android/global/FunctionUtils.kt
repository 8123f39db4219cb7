/*
 * Calls a named Firebase callable function with the params serialized to a JSON string by Gson,
 * and reduces the reply to a success flag plus the raw data for the listener. Unless silent, a
 * progress dialog is shown before the call and hidden on completion. Integer replies, prefixed
 * string replies and transport errors are turned into toasts or log lines here, so callers only
 * act on the flag.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.global

import android.content.Context

import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.talnovo.gratitude.verses.bible.stories.praise.android.R

const val RESULT_UNKNOWN_ERROR = -1
const val RESULT_INVALID_PARAM = -1000
const val RESULT_DOES_NOT_EXIST = -1100

const val PREFIX_FROM_SYSTEM = "FromSystem:"

const val FUNC_SET_SUBSCRIPTION = "setSubscription"
const val FUNC_UPDATE_USER = "updateUser"
const val FUNC_SET_JOURNAL_INFO = "setJournalInfo"
const val FUNC_REGISTER_LOGIN = "registerLogin"

const val FUNC_CREATE_STRIPE_CHECKOUT_SESSION = "createStripeCheckoutSession"
const val FUNC_CHECK_SUBSCRIPTION = "checkSubscription"

const val FUNC_GET_BRAINTREE_TOKEN = "getBraintreeToken"

fun Context.callFunctionTask(functionName: String, params: Any, isSilent: Boolean = false, listener: ((Boolean, Any?) -> Unit)? = null) {
    // With no connection the listener gets (false, null) and no call is made; the elvis to Unit
    // keeps the return type Unit when listener is null.
    if (isNoInternet(this, isSilent)) return listener?.invoke(false, null) ?: Unit

    if (!isSilent) {
        showProgressDialog()
    }
    FirebaseFunctions.getInstance().getHttpsCallable(functionName).call(Gson().toJson(params)).addOnCompleteListener {
        hideProgressDialog(this)

        var isSuccess = false
        var result: Any? = null

        if (it.isSuccessful && it.result != null) {
            result = it.result!!.data
            // Positive integers mean success: 1 succeeds, while 0 fails with no message. The codes
            // -1, -1000 and -1100 fail with a toast or a log line, and any other negative fails
            // silently.
            if (result is Int) {
                isSuccess = (result > 0)
                when (result) {
                    RESULT_UNKNOWN_ERROR -> {
                        showToasty(R.string.alert_unknown_error)
                    }
                    RESULT_INVALID_PARAM -> {
                        myLog("Call Functions [%s] - Invalid Param", functionName)
                    }
                    RESULT_DOES_NOT_EXIST -> {
                        myLog("Call Functions [%s] - Not exist", functionName)
                    }
                }
            } else if (result is String) {
                // A reply such as "FromSystem:Expired" fails and shows "Expired"; any other string
                // counts as success.
                if (result.startsWith(PREFIX_FROM_SYSTEM)) {
                    val msg = result.substring(PREFIX_FROM_SYSTEM.length)
                    showToasty(msg)
                } else {
                    isSuccess = true
                }
            } else {
                isSuccess = true
            }
        } else {
            val msg = it.exception?.localizedMessage ?: getString(R.string.alert_unexpected_server_error)
            showToasty(msg, TOASTY_ERROR)
        }

        listener?.invoke(isSuccess, result) ?: Unit
    }
}

/**
 * Lets callers pass the Context as an argument. The JvmName is needed because this function and
 * the extension above compile to the same JVM signature.
 */
@JvmName("callFunctionTaskIn") fun callFunctionTask(context: Context, functionName: String, params: Any, isSilent: Boolean = false, listener: ((Boolean, Any?) -> Unit)? = null) = context.callFunctionTask(functionName, params, isSilent, listener)
