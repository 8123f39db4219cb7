// Stand-in for Braintree Drop-in (com.braintreepayments.api): billing is not rebuilt, so Drop-in never produces a nonce.
package com.braintreepayments.api

import androidx.fragment.app.FragmentActivity

interface ClientTokenCallback {
    fun onSuccess(clientToken: String)
    fun onFailure(error: Exception)
}

fun interface ClientTokenProvider {
    fun getClientToken(callback: ClientTokenCallback)
}

interface DropInListener {
    fun onDropInSuccess(dropInResult: DropInResult)
    fun onDropInFailure(error: Exception)
}

class DropInRequest {
    var isPayPalDisabled = false
    var isCardDisabled = false
    var isGooglePayDisabled = false
    var isVenmoDisabled = false
}

class PaymentMethodNonce(val string: String)

class DropInResult {
    val paymentMethodNonce: PaymentMethodNonce? = null
}

class UserCanceledException(message: String) : Exception(message)

class DropInClient(private val activity: FragmentActivity, private val clientTokenProvider: ClientTokenProvider) {
    private var listener: DropInListener? = null

    fun setListener(listener: DropInListener?) {
        this.listener = listener
    }

    // Asks for a client token; any answer ends in a failure, as no payment can be made here.
    fun launchDropIn(request: DropInRequest) {
        clientTokenProvider.getClientToken(object : ClientTokenCallback {
            override fun onSuccess(clientToken: String) = onFailure(Exception("Payments are not available."))
            override fun onFailure(error: Exception) {
                activity.runOnUiThread { listener?.onDropInFailure(error) }
            }
        })
    }
}
