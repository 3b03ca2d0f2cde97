/*
 * Bridges a JavaScript payment screen to Braintree PayPal vaulting. handlePayPalEvents reads a
 * client token and a display name, and pay registers this helper as the listener and calls
 * tokenizePayPalAccount. The PayPalListener methods then report the outcome. Results reach
 * JavaScript under one event name, carrying a wrapped map whose type is success or canceled. Error
 * logging reads the lateinit booking id, so setBookingTransactionId must be called before any
 * failure can occur.
 */
package com.ellaro.rosie.react.util

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.ClientTokenCallback
import com.braintreepayments.api.ClientTokenProvider
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.braintreepayments.api.PayPalVaultRequest
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.modules.GEEventEmitter

import java.util.function.Supplier

import timber.log.Timber

class PayPalInterceptorHelper(
    private val activity: BaseActivity,
    private val logger: LoggerService,
    private val eventEmitter: Supplier<GEEventEmitter?>
) : PayPalListener {

    private lateinit var braintreeClient: BraintreeClient
    private lateinit var payPalClient: PayPalClient
    private lateinit var bookingTransactionId: String

    private lateinit var clientToken: String

    init {
        // The token is read lazily when Braintree requests it, so the value set by the latest pay
        // call is the one used.
        braintreeClient = BraintreeClient(activity, object : ClientTokenProvider {
            override fun getClientToken(callback: ClientTokenCallback) = callback.onSuccess(clientToken)
        })
        payPalClient = PayPalClient(activity, braintreeClient)
    }

    override fun onPayPalSuccess(paymentMethodNonce: PayPalAccountNonce) {
        Timber.d("$TAG paymentMethodNonce received")
        // The nonce string goes to JavaScript as a success event; unlike the local payment flow,
        // no start event precedes it.
        postPayPalSuccess(paymentMethodNonce.string)
    }

    override fun onPayPalFailure(e: Exception) {
        logErrorToKibana("$TAG ${e.message}")
        Timber.e(e, "$TAG onPayPalFailure")
        postPayPalFailed()
    }

    /**
     * @initiate paypal on paypal's pay button
     */
    private fun pay(token: String?, displayName: String?) {
        // Assigned before tokenizing because the token provider reads this field; a null token
        // becomes an empty string.
        clientToken = token ?: ""
        try {
            val request = PayPalVaultRequest().apply {
                this.displayName = displayName
            }
            // The listener is set before tokenizing so that the result reaches onPayPalSuccess or
            // onPayPalFailure.
            payPalClient.setListener(this)
            payPalClient.tokenizePayPalAccount(activity, request)
        } catch (e: Exception) {
            // Only exceptions thrown synchronously while starting tokenization are caught here.
            logErrorToKibana("$TAG ${e.message}")
            Timber.e(e, "$TAG Pay error")
            postPayPalFailed()
        }
    }

    /**
     * @post nonce on success
     */
    private fun postPayPalSuccess(nonce: String?) {
        // A null emitter from the supplier drops the event without error.
        eventEmitter.get()?.sendEvent(
            AppEventDispatcher.Event.paymentBridgeEventCallBack.toString(),
            getPayload(Arguments.createMap().apply {
                putString("type", "success")
                nonce?.let { putString("nonce", it) }
            })
        )
    }

    /**
     * @post canceled on error or user canceled page
     */
    private fun postPayPalFailed() {
        eventEmitter.get()?.sendEvent(
            AppEventDispatcher.Event.paymentBridgeEventCallBack.toString(),
            getPayload(Arguments.createMap().apply {
                putString("type", "canceled")
            })
        )
    }


    /**
     * Produces, for example, functionName ellaroOnPayPalUpdate with data holding type canceled.
     */
    private fun getPayload(data: WritableMap): WritableMap =
        Arguments.createMap().apply {
            putString(PAYMENT_FUNCTION_NAME_KEY, PAYMENT_PAYPAL_UPDATE_KEY)
            putMap(PAYMENT_PAYPAL_DATA, data)
        }

    fun setBookingTransactionId(id: String) {
        bookingTransactionId = id
    }

    fun handlePayPalEvents(payload: ReadableMap) {
        when (payload.getString(PAYMENT_FUNCTION_NAME_KEY)) {
            PAYMENT_PAYPAL_PAY -> {
                // Without a data map, a pay command does nothing and posts no event; null fields
                // inside the map are passed through to pay.
                payload.getMap(PAYMENT_PAYPAL_DATA)?.run {
                    pay(
                        this.getString("clientToken"),
                        this.getString("displayName")
                    )
                }
            }
            else -> {
                logErrorToKibana("wrong payment method ${payload.getString(PAYMENT_FUNCTION_NAME_KEY)}")
            }
        }
    }

    private fun logErrorToKibana(logMessage: String?) {
        val kibanaErrorLoggerModel = KibanaErrorLoggerModel(
            KibanaErrorLoggerModel.ERROR_TYPE.WEBVIEW,
            KibanaErrorLoggerModel.MODULE.BOOKING,
            "payPalBridge"
        )
        kibanaErrorLoggerModel.message = logMessage
        // Throws if setBookingTransactionId has not run, since the field is lateinit.
        kibanaErrorLoggerModel.booking_session_id = bookingTransactionId
        logger.sendLog(kibanaErrorLoggerModel)

    }

    companion object {
        const val TAG = "PayPalInterceptorHelper"
        const val PAYMENT_PAYPAL_UPDATE_KEY = "ellaroOnPayPalUpdate"
        const val PAYMENT_PAYPAL_DATA = "data"
        const val PAYMENT_PAYPAL_PAY = "payPalBridge.pay"
        const val PAYMENT_FUNCTION_NAME_KEY = "functionName"
    }
}
