/*
 * Shows subscription plans in a picker and starts payment either through a server-created Stripe
 * checkout page or through the Braintree Drop-in UI, depending on the selected radio button. For
 * Braintree, the client token comes from getBraintreeTokenTask. The chosen plan id is held in
 * mPlanId until onDropInSuccess passes the nonce to setSubscriptionTask. The same
 * setSubscriptionTask, called without a nonce, cancels an active subscription. A main-thread
 * handler runs a countdown for a special offer, and refreshPage re-renders the current plan
 * whenever mApp reports updated user info.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.braintreepayments.api.ClientTokenCallback
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.UserCanceledException
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivitySubscriptionBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogs.AlertDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogs.ConfirmDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.*
import java.util.Locale

/**
 * Receives Drop-in results directly as its DropInListener, registered in initView.
 */
class SubscriptionActivity :
    BaseActivity<ActivitySubscriptionBinding>({
        ActivitySubscriptionBinding.inflate(
            it
        )
    }), DropInListener {

    // Bound to the main looper so mRunnable runs on the UI thread, where it may update views.
    private val mHandler = Handler(Looper.getMainLooper())
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            // The remaining time is treated as seconds: 3725 gives hour 1, minute 2, second 5,
            // shown as "01 : 02 : 05". Hours are not wrapped at 24, so 90000 shows "25 : 00 : 00".
            val remainTime = specialOfferRemainTime
            if (remainTime > 0) {
                val second = remainTime % 60
                val minute = remainTime / 60 % 60
                val hour = remainTime / 3600
                mBinding.txtRemainTime.text =
                    String.format(Locale.ENGLISH, "%02d : %02d : %02d", hour, minute, second)
                // Re-posts itself every 500 ms while time remains. The chain stops only when the
                // offer expires or when onDestroy removes the callback.
                mHandler.postDelayed(this, 500)
            } else {
                // Once the offer runs out, the special layout is swapped back for the normal plan
                // list.
                mBinding.layoutSpecial.setVisibility(View.GONE)
                mBinding.layoutNormal.setVisibility(View.VISIBLE)
            }
        }
    }
    // Assigned in initView, so it must run before any braintreeDropInRequest call.
    private lateinit var mDropInClient: DropInClient
    // Written by braintreeDropInRequest and read by setSubscriptionTask when a nonce is sent. It
    // stays empty until Drop-in is launched.
    private var mPlanId: String = ""

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so background settings changed in other screens show up on
        // return.
        mBinding.imgBackground.setImageResource(backgroundImage)
        mBinding.layoutRoot.setBackgroundColor(
            ContextCompat.getColor(
                this,
                backgroundMaskColor
            )
        )
    }

    override fun onDestroy() {
        try {
            // Drops any pending countdown post so the runnable cannot touch views after the
            // activity is gone.
            mHandler.removeCallbacks(mRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Unhooks the refresh callback so mApp stops calling refreshPage on a destroyed activity.
        mApp.mMyInfoListener = null
        super.onDestroy()
    }

    override fun initView() {
        // Drop-in asks this lambda for a client token, which is fetched from the server by
        // getBraintreeTokenTask.
        mDropInClient = DropInClient(this) { callback -> getBraintreeTokenTask(callback) }
        mDropInClient.setListener(this)
        // on below line we are setting vales for picker.
        mBinding.numberPicker.minValue = 0
        // Picker positions are row indexes into SUBSCRIPTION_ID_LIST, 0 to 5 for its six rows.
        mBinding.numberPicker.maxValue = SUBSCRIPTION_ID_LIST.size - 1
        mBinding.numberPicker.wrapSelectorWheel = false
        // Displays the label column, index 0, instead of the raw number.
        mBinding.numberPicker.setFormatter(
            NumberPicker.Formatter { value -> SUBSCRIPTION_ID_LIST[value][0] })
        // on below line we are clearing the input filters of the picker's text field.
        mBinding.numberPicker.children.forEach {
            if (it is EditText) {
                it.filters = arrayOf()
            }
        }

        // Column 2 holds the Stripe price id and column 1 the Braintree plan id for the selected
        // row.
        mBinding.btnContinue.setOnClickListener {
            if (mBinding.radioCreditCard.isChecked) {
                createStripeCheckoutSessionTask(SUBSCRIPTION_ID_LIST[mBinding.numberPicker.value][2])
            } else {
                braintreeDropInRequest(SUBSCRIPTION_ID_LIST[mBinding.numberPicker.value][1])
            }
        }
        mBinding.txtCancelSubscription.setOnClickListener {
            // The status is compared case-insensitively. Any other status shows an alert with the
            // next billing date instead of offering cancellation.
            if (gMyInfo.subscriptionStatus.equals("active", true)) {
                ConfirmDialog(R.string.cancel_subscription) {
                    // Called with no nonce, which makes it send a cancel request.
                    setSubscriptionTask()
                }.apply { show(supportFragmentManager, tag) }
            } else {
                AlertDialog.newInstance(
                    String.format(
                        Locale.ENGLISH,
                        getString(R.string.you_have_canceled_subscription_),
                        getDateFromTimestamp(gMyInfo.subscriptionNextBillingAt, MMM_D_YYYY)
                    )
                ).apply { show(supportFragmentManager, tag) }
            }
        }

        // refreshPage at the end renders the current gMyInfo right away, and this listener renders
        // it again when mApp reports new info.
        mApp.checkSubscriptionTask()
        mApp.mMyInfoListener = {
            refreshPage()
        }

        // The special offer uses a fixed Stripe price and the Braintree plan "yearly_24_99", which
        // is not in SUBSCRIPTION_ID_LIST.
        if (specialOfferRemainTime > 0) {
            mBinding.txtUserName.text = gMyInfo.name
            mBinding.layoutSpecial.setVisibility(View.VISIBLE)
            mBinding.layoutNormal.setVisibility(View.GONE)
            mBinding.btnSpecialOffer.setOnClickListener {
                if (mBinding.radioCreditCardSpecial.isChecked) {
                    createStripeCheckoutSessionTask("price_1M9BqBGDVsJT8bIBbmOG13i4")
                } else {
                    braintreeDropInRequest("yearly_24_99")
                }
            }
            mHandler.post(mRunnable)
        }

        refreshPage()
    }

    private fun refreshPage() {
        // Default picker position 2 is the "$29.99/Year" row. It is kept when the user is not
        // subscribed or no row matches.
        var index = 2
        if (isSubscribed().not()) {
            mBinding.txtCurrentSubscription.text = getString(R.string.suggested_subscription)
            mBinding.layoutPay.setVisibility(View.VISIBLE)
            mBinding.txtCancelSubscription.setVisibility(View.INVISIBLE)
        } else {
            var planLabel = ""
            // This plan has no row in the list, so its label is written here and index stays 2.
            if (gMyInfo.subscriptionId == "yearly_24_99") {
                planLabel = "\$24.99/Year"
            } else {
                // The subscription id format decides which column is compared with
                // subscriptionPlanId. For example, an id starting with "sub_" and a plan id equal
                // to row 0's Stripe price gives the label "$99.99/Year" and index 0. With no
                // match, the label stays empty.
                SUBSCRIPTION_ID_LIST.forEachIndexed { i, ids ->
                    // Braintree subscription ids have 6 characters, Stripe ones start with "sub_"
                    if (gMyInfo.subscriptionId.length == 6 &&
                        ids[1] == gMyInfo.subscriptionPlanId
                    ) {
                        planLabel = ids[0]
                        index = i
                    } else if (gMyInfo.subscriptionId.startsWith("sub_") &&
                        ids[2] == gMyInfo.subscriptionPlanId
                    ) {
                        planLabel = ids[0]
                        index = i
                    }
                }
            }

            mBinding.txtCurrentSubscription.text = String.format(
                Locale.ENGLISH, "You have subscribed %s at\n%s", planLabel,
                getDateFromTimestamp(
                    gMyInfo.subscribedAt, MMM_D_YYYY
                )
            )
            mBinding.layoutPay.setVisibility(View.GONE)
            mBinding.txtCancelSubscription.setVisibility(View.VISIBLE)
        }
        // Applied in both branches so the picker always reflects the current or suggested plan.
        mBinding.numberPicker.value = index
    }


    private fun braintreeDropInRequest(planID: String) {
        // Stored before launching because onDropInSuccess receives only the nonce, not the plan.
        mPlanId = planID
        val dropInRequest = DropInRequest()
        // Only PayPal and card are offered; Google Pay and Venmo are hidden.
        dropInRequest.isPayPalDisabled = false
        dropInRequest.isCardDisabled = false
        dropInRequest.isGooglePayDisabled = true
        dropInRequest.isVenmoDisabled = true
        try {
            mDropInClient.launchDropIn(dropInRequest)
            Log.e("here", "yesss ${planID}")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("here", "exception ${e.message}")
        }
    }

    override fun activityFinish() {
        finish()
        // The activity finishes either way, and StartActivity opens afterwards only when the
        // launching intent set this flag.
        if (intent.getBooleanExtra(EXTRA_OPEN_START_ACTIVITY, false)) {
            gotoActivity(this, StartActivity::class.java)
        }
    }

    override fun onDropInSuccess(dropInResult: DropInResult) {
        Log.e("error", "drop")
        // let also runs when the nonce is null. The null-or-empty check sends both cases to the
        // unknown-error toast.
        dropInResult.paymentMethodNonce?.string.let {
            if (it.isNullOrEmpty().not()) {
                setSubscriptionTask(it.orEmpty())
            } else {
                showToasty(R.string.alert_unknown_error)
            }
        }
    }

    override fun onDropInFailure(error: java.lang.Exception) {
        Log.e("error", "drop ${error.message}")
        // A user cancellation shows an info toast. Other errors show their localized message, or a
        // generic one when there is none.
        if (error is UserCanceledException) {
            showToasty(
                R.string.alert_cancelled_by_user,
                TOASTY_INFO
            )
        } else {
            showToasty(
                error.localizedMessage ?: getString(R.string.alert_unknown_error)
            )
        }
    }

    private fun createStripeCheckoutSessionTask(priceID: String) {
        val data = hashMapOf<String, Any>()
        data["priceId"] = priceID
        // The server function is expected to return the checkout URL as a String, which opens in
        // StripeCheckoutActivity. Any other result opens nothing.
        callFunctionTask(
            FUNC_CREATE_STRIPE_CHECKOUT_SESSION,
            data
        ) { success: Boolean, result: Any? ->
            if (success && result is String) {
                gotoActivity(
                    this@SubscriptionActivity,
                    StripeCheckoutActivity::class.java,
                    EXTRA_URL to result
                )
            }
        }
    }

    private fun getBraintreeTokenTask(callback: ClientTokenCallback) {
        val data = hashMapOf<String, Any>()
        callFunctionTask(
            FUNC_GET_BRAINTREE_TOKEN,
            data
        ) { success: Boolean, result: Any? ->
            Log.e("here", "yess $success")
            // Only a successful String result is passed to callback.onSuccess.
            if (success && result is String) {
                callback.onSuccess(result)
            }
        }
    }

    private fun setSubscriptionTask(nonce: String = "") {
        val data = hashMapOf<String, Any>()
        // An empty nonce means cancel; a non-empty nonce subscribes to the plan in mPlanId. On
        // failure, no toast is shown here.
        if (nonce.isNotEmpty()) {
            data["nonce"] = nonce
            data["planId"] = mPlanId
        } else {
            data["isCancel"] = true
        }
        callFunctionTask(
            FUNC_SET_SUBSCRIPTION,
            data
        ) { success: Boolean, result: Any? ->
            if (success) {
                if (nonce.isNotEmpty()) {
                    showToasty(
                        R.string.alert_subscribed_successfully,
                        TOASTY_SUCCESS
                    )
                } else {
                    showToasty(
                        R.string.alert_subscription_is_cancelled,
                        TOASTY_INFO
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Each row holds the label, the Braintree plan id and the Stripe price id. The row order
         * defines the picker positions and the default index used in refreshPage.
         */
        val SUBSCRIPTION_ID_LIST = arrayOf(
            arrayOf("\$99.99/Year", "yearly_99_99", "price_1M9BkPGDVsJT8bIBVY3BUNAa"),
            arrayOf("\$44.99/Year", "yearly_44_99", "price_1M9Bl4GDVsJT8bIBXfkHZ3aC"),
            arrayOf("\$29.99/Year", "yearly_29_99", "price_1M9BolGDVsJT8bIBEYJcajnc"),
            arrayOf("\$9.99/Month", "monthly_9_99", "price_1M9BqgGDVsJT8bIB6kjh6T8Y"),
            arrayOf("\$5.99/Month", "monthly_5_99", "price_1M9Br1GDVsJT8bIBXdJE8mrN"),
            arrayOf("\$2.99/Month", "monthly_2_99", "price_1M9BrSGDVsJT8bIBWnIJFx3r")
        )

    }
}
