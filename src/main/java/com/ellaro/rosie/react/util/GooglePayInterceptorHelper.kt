/*
 * Connects Google Pay requests from the React Native side to Braintree's GooglePayClient and
 * reports every outcome as a paymentBridgeEventCallBack event. The JS side sends
 * googlePayBridge.sendClientToken first. That stores the token that the BraintreeClient's token
 * provider hands out and starts a readiness check, which answers with an availability event.
 * googlePayBridge.pay then builds a final-price request and opens the payment sheet with this
 * object as listener. A nonce is posted as "success", and listener failures and caught exceptions
 * are posted as "canceled". setBookingTransactionId supplies the id that is attached to every log
 * entry.
 */
package com.ellaro.rosie.react.util

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.ClientTokenCallback
import com.braintreepayments.api.ClientTokenProvider
import com.braintreepayments.api.GooglePayClient
import com.braintreepayments.api.GooglePayListener
import com.braintreepayments.api.GooglePayRequest
import com.braintreepayments.api.PaymentMethodNonce
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.modules.GEEventEmitter
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.WalletConstants
import java.util.function.Supplier
import timber.log.Timber

class GooglePayInterceptorHelper(
        private val activity: BaseActivity,
        private val logger: LoggerService,
        private val eventEmitter: Supplier<GEEventEmitter?>) : GooglePayListener {

    /**
     * Set only by sendClientToken; the provider created in init reads it when Braintree asks for a
     * token, so a token must be sent before that happens.
     */
    private lateinit var clientToken: String
    /**
     * lateinit: it must be set through setBookingTransactionId before logErrorToKibana runs, or
     * reading it throws.
     */
    private lateinit var bookingTransactionId: String
    private var braintreeClient: BraintreeClient
    private var googlePayClient: GooglePayClient


    init {
        // The provider reads the clientToken field at call time, which lets the client be built
        // before any token exists.
        braintreeClient = BraintreeClient(activity, object : ClientTokenProvider {
            override fun getClientToken(callback: ClientTokenCallback) = callback.onSuccess(clientToken)
        })
        googlePayClient = GooglePayClient(activity, braintreeClient)

    }

    /**
     * Called by GooglePayClient after requestPayment succeeds; the nonce string is forwarded under
     * type "success".
     */
    override fun onGooglePaySuccess(paymentMethodNonce: PaymentMethodNonce) {
        val nonce: String = paymentMethodNonce.string
        Timber.d("$TAG paymentMethodNonce : $nonce")
        postGooglePaySuccess(nonce)
    }

    /**
     * Failures reported by the client take the same path as local exceptions: logged, then posted
     * as type "canceled".
     */
    override fun onGooglePayFailure(e: Exception) {
        logErrorToKibana("$TAG ${e.message}")
        Timber.e(e, "$TAG onGooglePayFailure")

        postGooglePayFailed()
    }

    private fun sendClientToken(clientToken: String?) {
        // A null token fails at !! before the try block, so it is not caught or reported here.
        this.clientToken = clientToken!!
        try {
            // The result arrives asynchronously: true posts available=true and false posts
            // available=false.
            googlePayClient.isReadyToPay(activity) { isReadyToPay: Boolean, error: Exception? ->
                if (isReadyToPay) postGooglePaySupported() else postGooglePayNotSupported()
                Timber.d("$TAG isReadyToPay($isReadyToPay)")
            }
            Timber.d("$TAG sendClientToken")
        } catch (e: Exception) {
            logErrorToKibana("$TAG ${e.message}")
            Timber.e(e, "$TAG sendClientToken")
            postGooglePayFailed()
        }

    }

    /**
     * amount and currency must be non-null; a null throws inside the try and ends as a "canceled"
     * event, while a null merchantId is passed through.
     */
    private fun pay(currency: String?, amount: String?, merchantId: String?) {
        try {
            val googlePayRequest = GooglePayRequest()

            // The amount string goes in unchanged: for example, amount "12.50" with currency "EUR"
            // gives a final total of 12.50 EUR.
            googlePayRequest.transactionInfo = TransactionInfo.newBuilder()
                    .setTotalPrice(amount!!)
                    .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                    .setCurrencyCode(currency!!)
                    .build()

            googlePayRequest.isBillingAddressRequired = true

            googlePayRequest.googleMerchantId = merchantId

            // The listener is set before each request, so the result reaches onGooglePaySuccess or
            // onGooglePayFailure on this object.
            googlePayClient.setListener(this)

            googlePayClient.requestPayment(activity, googlePayRequest)
            Timber.d("$TAG Pay $amount $currency by merchantId $merchantId")
        } catch (e: Exception) {
            logErrorToKibana("$TAG ${e.message}")
            Timber.e(e, "$TAG Pay error")
            postGooglePayFailed()
        }
    }

    /**
     * The nonce key is left out of the map when nonce is null.
     */
    private fun postGooglePaySuccess(nonce: String?) {
        val googlePayMap = Arguments.createMap().apply {
            putString("type", "success")
            nonce?.let {
                putString("nonce", it)
            }
        }

        eventEmitter.get()?.sendEvent(AppEventDispatcher.Event.paymentBridgeEventCallBack.toString(), getPayload(googlePayMap))
    }

    fun setBookingTransactionId(id: String) {
        this.bookingTransactionId = id
    }

    /**
     * Both known functions need a data map and silently do nothing without one; any other name is
     * logged as an error.
     */
    fun handleGooglePayEvents(payload: ReadableMap) {
        when (payload.getString(PAYMENT_FUNCTION_NAME_KEY)) {
            PAYMENT_GOOGLE_PAY_TOKEN -> payload.getMap(PAYMENT_GOOGLE_PAY_DATA)?.let { sendClientToken(it.getString("clientToken")) }
            PAYMENT_GOOGLE_PAY_PAY -> payload.getMap(PAYMENT_GOOGLE_PAY_DATA)?.let {
                pay(it.getString("currency"), it.getString("amount"), it.getString("merchantId"))
            }
            else -> logErrorToKibana("wrong payment method ${payload.getString(PAYMENT_FUNCTION_NAME_KEY)}")
        }
    }

    /**
     * The shared failure event for every error path, including failures inside pay,
     * sendClientToken and the listener.
     */
    private fun postGooglePayFailed() {
        val googlePayMap = Arguments.createMap().apply {
            putString("type", "canceled")
        }

        eventEmitter.get()?.sendEvent(AppEventDispatcher.Event.paymentBridgeEventCallBack.toString(), getPayload(googlePayMap))
    }

    /**
     * Posted when the readiness check returns true.
     */
    private fun postGooglePaySupported() {
        val googlePayMap = Arguments.createMap().apply {
            putString("type", "availability")
            putBoolean("available", true)
        }

        eventEmitter.get()?.sendEvent(AppEventDispatcher.Event.paymentBridgeEventCallBack.toString(), getPayload(googlePayMap))
    }

    /**
     * Posted when the readiness check returns false; uses the same shape as the supported case.
     */
    private fun postGooglePayNotSupported() {
        val googlePayMap = Arguments.createMap().apply {
            putString("type", "availability")
            putBoolean("available", false)
        }

        eventEmitter.get()?.sendEvent(AppEventDispatcher.Event.paymentBridgeEventCallBack.toString(), getPayload(googlePayMap))
    }

    /**
     * Same envelope as the Adyen helper but keyed ellaroOnGooglePayUpdate, so listeners can tell
     * the two bridges apart.
     */
    private fun getPayload(data: WritableMap): WritableMap {
        return Arguments.createMap().also {
            it.putString(PAYMENT_FUNCTION_NAME_KEY, PAYMENT_GOOGLE_PAY_UPDATE_KEY)
            it.putMap(PAYMENT_GOOGLE_PAY_DATA, data)
        }
    }

    /**
     * Logged as WEBVIEW type in the BOOKING module, with "googlePayBridge" in the URL field and
     * the stored transaction id as the session.
     */
    private fun logErrorToKibana(logMessage: String) {
        val loggerModel = KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.WEBVIEW, KibanaErrorLoggerModel.MODULE.BOOKING, "googlePayBridge")
        loggerModel.message = logMessage
        loggerModel.booking_session_id = bookingTransactionId
        logger.sendLog(loggerModel)
    }

    companion object {
        const val TAG = "GooglePayInterceptorHelper"

        const val PAYMENT_FUNCTION_NAME_KEY = "functionName"
        const val PAYMENT_GOOGLE_PAY_DATA = "data"
        const val PAYMENT_GOOGLE_PAY_TOKEN = "googlePayBridge.sendClientToken"
        const val PAYMENT_GOOGLE_PAY_PAY = "googlePayBridge.pay"
        const val PAYMENT_GOOGLE_PAY_UPDATE_KEY = "ellaroOnGooglePayUpdate"
    }

}
