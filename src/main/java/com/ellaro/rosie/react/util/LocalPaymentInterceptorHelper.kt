/*
 * Bridges a JavaScript payment screen to the Braintree local payment flow.
 * handleLocalPaymentEvents receives a command map, and pay builds a LocalPaymentRequest from its
 * fields and starts the payment. Results come back through the startPayment callback and then
 * through the LocalPaymentListener methods. Every outcome reaches JavaScript under one event name,
 * carrying a wrapped map whose type is start, success or canceled. Error logging reads the
 * lateinit booking id, so setBookingTransactionId must run before any failure path.
 */
package com.ellaro.rosie.react.util

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.ClientTokenCallback
import com.braintreepayments.api.ClientTokenProvider
import com.braintreepayments.api.LocalPaymentClient
import com.braintreepayments.api.LocalPaymentListener
import com.braintreepayments.api.LocalPaymentNonce
import com.braintreepayments.api.LocalPaymentRequest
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

class LocalPaymentInterceptorHelper(
    private val activity: BaseActivity,
    private val logger: LoggerService,
    private val eventEmitter: Supplier<GEEventEmitter?>
) : LocalPaymentListener {

    private lateinit var braintreeClient: BraintreeClient
    private lateinit var localPaymentClient: LocalPaymentClient
    private lateinit var bookingTransactionId: String

    private lateinit var clientToken: String

    init {
        // The provider reads clientToken only when Braintree asks for it, so the token from the
        // latest pay call is the one used; a request made before any pay would read the unset
        // lateinit field.
        braintreeClient = BraintreeClient(activity, object : ClientTokenProvider {
            override fun getClientToken(callback: ClientTokenCallback) = callback.onSuccess(clientToken)
        })
        localPaymentClient = LocalPaymentClient(activity, braintreeClient)
    }

    /**
     * Reached after approveLocalPayment once approval completes; the nonce string is forwarded to
     * JavaScript as the success event.
     */
    override fun onLocalPaymentSuccess(paymentMethodNonce: LocalPaymentNonce) {
        Timber.d("$TAG paymentMethodNonce received")
        postLocalPaymentSuccess(paymentMethodNonce.string)
    }


    /**
     * Failures after approval are logged to both Kibana and Timber, and then JavaScript receives a
     * canceled event.
     */
    override fun onLocalPaymentFailure(e: Exception) {
        logErrorToKibana("$TAG ${e.message}")
        Timber.e(e, "$TAG onLocalPaymentFailure")
        postLocalPaymentFailed()
    }

    /**
     * @initiate local payment on local payment pay button
     */
    private fun pay(data: ReadableMap?) {
        // Set before the client is used because the token provider reads this field; a null data
        // map or a null value yields an empty string.
        clientToken = data?.getString("clientToken") ?: ""
        try {
            val request = LocalPaymentRequest()
            request.amount = data?.getString("amount")
            request.bic = data?.getString("bic")
            request.currencyCode = data?.getString("currencyCode")
            request.email = data?.getString("email")
            request.givenName = data?.getString("givenName")
            request.merchantAccountId = data?.getString("merchantAccountId")
            request.paymentType = data?.getString("paymentType")
            request.paymentTypeCountryCode = data?.getString("paymentTypeCountryCode")
            request.surname = data?.getString("surname")

            // Registering this helper before startPayment routes the approval result to
            // onLocalPaymentSuccess or onLocalPaymentFailure.
            localPaymentClient.setListener(this)
            localPaymentClient.startPayment(request) { localPaymentResult, error ->
                if (localPaymentResult != null) {
                    // The start event carries the paymentId, which is omitted when null, and it is
                    // posted before approval begins, so JavaScript gets the id ahead of the
                    // success or canceled event.
                    postLocalPaymentId(localPaymentResult.paymentId)
                    localPaymentClient.approveLocalPayment(activity, localPaymentResult)
                } else {
                    // When startPayment fails, the error is logged and a canceled event is sent
                    // to the JS side.
                    logErrorToKibana("$TAG ${error?.message}")
                    Timber.e(error, "$TAG startPayment")
                    postLocalPaymentFailed()
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while building or starting the request land here;
            // asynchronous failures arrive through the callback or the listener.
            logErrorToKibana("$TAG ${e.message}")
            Timber.e(e, "$TAG Pay error")
            postLocalPaymentFailed()
        }
    }

    /**
     * @post payment ID if available
     */
    private fun postLocalPaymentId(paymentId: String?) {
        // The emitter is fetched anew on each send; when the supplier returns null, the event is
        // silently dropped.
        eventEmitter.get()?.sendEvent(
            AppEventDispatcher.Event.paymentBridgeEventCallBack.toString(),
            getPayload(Arguments.createMap().apply {
                putString("type", "start")
                paymentId?.let { putString("paymentId", it) }
            })
        )
    }

    /**
     * @post nonce on success
     */
    private fun postLocalPaymentSuccess(nonce: String?) {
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
    private fun postLocalPaymentFailed() {
        eventEmitter.get()?.sendEvent(
            AppEventDispatcher.Event.paymentBridgeEventCallBack.toString(),
            getPayload(Arguments.createMap().apply {
                putString("type", "canceled")
            })
        )
    }


    /**
     * Wraps the inner map so that JavaScript sees, for example, functionName
     * ellaroOnLocalPaymentUpdate with data holding type success and a nonce.
     */
    private fun getPayload(data: WritableMap): WritableMap =
        Arguments.createMap().apply {
            putString(PAYMENT_FUNCTION_NAME_KEY, PAYMENT_LOCAL_PAYMENT_UPDATE_KEY)
            putMap(PAYMENT_LOCAL_PAYMENT_DATA, data)
        }

    fun setBookingTransactionId(id: String) {
        bookingTransactionId = id
    }

    fun handleLocalPaymentEvents(payload: ReadableMap) {
        when (payload.getString(PAYMENT_FUNCTION_NAME_KEY)) {
            PAYMENT_LOCAL_PAYMENT_PAY -> {
                // A pay command without a data map does nothing and posts no event.
                payload.getMap(PAYMENT_LOCAL_PAYMENT_DATA)?.run {
                    pay(this)
                }
            }
            else -> {
                // Any other function name is only logged, and no event is posted.
                logErrorToKibana("wrong payment method ${payload.getString(PAYMENT_FUNCTION_NAME_KEY)}")
            }
        }
    }

    private fun logErrorToKibana(logMessage: String?) {
        val kibanaErrorLoggerModel = KibanaErrorLoggerModel(
            KibanaErrorLoggerModel.ERROR_TYPE.WEBVIEW,
            KibanaErrorLoggerModel.MODULE.BOOKING,
            "localPaymentReviewBridge"
        )
        kibanaErrorLoggerModel.message = logMessage
        // Reading the lateinit booking id here throws if setBookingTransactionId was never called.
        kibanaErrorLoggerModel.booking_session_id = bookingTransactionId
        logger.sendLog(kibanaErrorLoggerModel)

    }

    companion object {
        const val TAG = "LocalPaymentInterceptorHelper"
        const val PAYMENT_LOCAL_PAYMENT_UPDATE_KEY = "ellaroOnLocalPaymentUpdate"
        const val PAYMENT_LOCAL_PAYMENT_DATA = "data"
        const val PAYMENT_LOCAL_PAYMENT_PAY = "localPaymentReviewBridge.pay"
        const val PAYMENT_FUNCTION_NAME_KEY = "functionName"
    }
}
