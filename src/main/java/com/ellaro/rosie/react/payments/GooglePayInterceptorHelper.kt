/*
 * Bridges Google Pay between the JS side and Braintree. handle reads a message's functionName: a
 * client-token message builds the GooglePayClient and reports whether Google Pay is available, and
 * a pay message builds a GooglePayRequest, opens the Google Pay sheet through the launcher and
 * tokenizes what it returns. Results go back to JS as paymentBridgeEventCallBack events whose data
 * type is availability, success (with the nonce) or canceled. The client-token message has to
 * arrive before pay, because pay and the launcher callback both read the lateinit client. Errors
 * are logged with the id given to setBookingTransactionId.
 */
package com.ellaro.rosie.react.payments

import com.braintreepayments.api.googlepay.GooglePayClient
import com.braintreepayments.api.googlepay.GooglePayLauncher
import com.braintreepayments.api.googlepay.GooglePayPaymentAuthRequest
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import com.braintreepayments.api.googlepay.GooglePayRequest
import com.braintreepayments.api.googlepay.GooglePayResult
import com.braintreepayments.api.googlepay.GooglePayTotalPriceStatus
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.modules.GEEventEmitter
import java.util.function.Supplier
import org.json.JSONObject

@Suppress("DEPRECATION")
class GooglePayInterceptorHelper(
    private val activity: BaseActivity,
    private val logger: LoggerService,
    private val eventEmitter: Supplier<GEEventEmitter?>
) {

    /**
     * functionName values: PAYMENT_GOOGLE_PAY_TOKEN and PAYMENT_GOOGLE_PAY_PAY are matched on
     * incoming messages, and PAYMENT_GOOGLE_PAY_UPDATE_KEY is put on every outgoing event.
     */
    companion object {
        const val TAG = "GooglePayInterceptorHelper"

        const val PAYMENT_GOOGLE_PAY_UPDATE_KEY: String =
            "ellaroOnGooglePayUpdate"

        const val PAYMENT_GOOGLE_PAY_TOKEN: String =
            "googlePayBridge.sendClientToken"

        const val PAYMENT_GOOGLE_PAY_PAY: String =
            "googlePayBridge.pay"

        const val PAYMENT_GOOGLE_PAY_DATA: String = "data"
        const val PAYMENT_FUNCTION_NAME_KEY: String =
            "functionName"
    }

    /**
     * Created along with the helper, so it exists before any pay call. Its callback receives the
     * sheet's result and has the current googlePayClient tokenize it into a nonce.
     */
    private val googlePayLauncher: GooglePayLauncher = GooglePayLauncher(activity) { paymentAuthResult ->
        googlePayClient.tokenize(paymentAuthResult) { googlePayResult ->
            when (googlePayResult) {
                is GooglePayResult.Failure -> {
                    // A failed tokenization and a user cancel both reach JS as the same "canceled"
                    // event.
                    postGooglePayFailed()
                }

                is GooglePayResult.Cancel -> {
                    postGooglePayFailed()
                }

                is GooglePayResult.Success -> {
                    postGooglePaySuccess(googlePayResult.nonce.string)
                }
            }
        }
    }

    /**
     * Read by logErrorToKibana, so setBookingTransactionId must run before any error is logged.
     */
    private lateinit var bookingTransactionId : String
    /**
     * The currency and amount are force-unwrapped, so a message missing either one throws inside
     * the try and JS receives "canceled". Calling pay before sendClientToken also ends there,
     * because reading the uninitialized client throws.
     */
    private fun pay(currencyCode: String?, amount: String?, merchantId: String?, parameters: ReadableMap?){

        try {
            // The price status is fixed as final and a billing address is always requested. The
            // merchantDescriptor value from JS is used as the merchant name.
            val googlePayRequest = GooglePayRequest(
                currencyCode = currencyCode!!,
                totalPrice = amount!!,
                totalPriceStatus = GooglePayTotalPriceStatus.TOTAL_PRICE_STATUS_FINAL,
                isBillingAddressRequired = true,
                googleMerchantName = merchantId
            )

            // Each map-valued entry of "parameters" becomes an allowed payment method keyed by its
            // entry name. For example, {CARD: {...}} adds a CARD method built from the inner map's
            // string form parsed as a JSONObject. Entries whose values are not maps are skipped.
            parameters?.
            entryIterator?.
            let { iterator ->
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (entry.value is ReadableMap) {

                        googlePayRequest.setAllowedPaymentMethod(
                            entry.key,
                            JSONObject(entry.value.toString())
                        )
                    }
                }
            }
            // Only a ReadyToLaunch request opens the sheet. The result then comes back
            // asynchronously through googlePayLauncher's callback, not here.
            googlePayClient.createPaymentAuthRequest(googlePayRequest) { paymentAuthRequest ->
                when (paymentAuthRequest) {
                    is GooglePayPaymentAuthRequest.ReadyToLaunch -> {
                        googlePayLauncher.launch(paymentAuthRequest)
                    }
                    is GooglePayPaymentAuthRequest.Failure -> {
                        postGooglePayFailed()
                    }
                }
            }

        }catch (e : java.lang.Exception){
            // Covers the force-unwraps, JSONObject parsing errors and the uninitialized client.
            // Each of these is logged and then reported to JS as "canceled".
            logErrorToKibana("$TAG ${e.message}")
            postGooglePayFailed()
        }



    }

    /**
     * Replaced on every client-token message, so later pay calls use the most recent token.
     */
    private lateinit var googlePayClient : GooglePayClient

    /**
     * The readiness check is asynchronous, and its answer reaches JS as an "availability" event.
     */
    private fun sendClientToken(token : String?){
        googlePayClient = GooglePayClient(activity, token!!)

        try {
            // Check if user can pay with Google Pay
            googlePayClient.isReadyToPay(activity) { isReadyToPay ->
                when (isReadyToPay) {
                    is GooglePayReadinessResult.ReadyToPay -> {
                        postGooglePaySupported(true)
                    }
                    is GooglePayReadinessResult.NotReadyToPay -> {
                        postGooglePaySupported(false)
                    }
                    else -> {
                        // Any other readiness result is also reported as unavailable.
                        postGooglePaySupported(false)
                    }
                }
            }
        }catch (e : java.lang.Exception){
            logErrorToKibana("$TAG ${e.message}")
            postGooglePayFailed()
        }
    }

    /**
     * Leaves out the "nonce" key entirely when the nonce is null.
     */
    private fun postGooglePaySuccess(nonce : String?){
        // Nothing is sent when no emitter is available, and the event is not queued for later.
        eventEmitter.get()?.let { emitter ->
            emitter.sendEvent(
                AppEventDispatcher.Event.paymentBridgeEventCallBack.toString(),
                getPayload(Arguments.createMap().apply {
                    putString("type", "success")
                    nonce?.let {
                        putString("nonce", it)
                    }
                })
            )
        }
    }

    private fun postGooglePayFailed(){
        eventEmitter.get()?.let { emitter ->
            emitter.sendEvent(
                AppEventDispatcher.Event.paymentBridgeEventCallBack.toString(),
                getPayload(Arguments.createMap().apply {
                    putString("type", "canceled")
                })
            )
        }
    }

    private fun postGooglePaySupported(supported : Boolean){
        eventEmitter.get()?.let { emitter ->
            emitter.sendEvent(
                AppEventDispatcher.Event.paymentBridgeEventCallBack.toString(),
                getPayload(Arguments.createMap().apply {
                    putString("type", "availability")
                    putBoolean("available", supported)
                })
            )
        }
    }

    /**
     * Wraps the event data as {functionName: "ellaroOnGooglePayUpdate", data: ...}, the same shape
     * the incoming messages use.
     */
    private fun getPayload(data: WritableMap): WritableMap {
        return Arguments.createMap().apply {
            putString(
                PAYMENT_FUNCTION_NAME_KEY,
                PAYMENT_GOOGLE_PAY_UPDATE_KEY
            )
            putMap(PAYMENT_GOOGLE_PAY_DATA, data)
        }
    }

    /**
     * Supplies the booking session id that is attached to every error log.
     */
    fun setBookingTransactionId(id: String){
        this.bookingTransactionId = id
    }
    fun handle(payload: ReadableMap) {

        // A message without a "data" map is ignored without any event or log. Any functionName
        // other than the two bridge calls is logged as an error.
        when (payload.getString(PAYMENT_FUNCTION_NAME_KEY)) {
            PAYMENT_GOOGLE_PAY_TOKEN -> {
                payload.getMap(PAYMENT_GOOGLE_PAY_DATA)?.let {
                    sendClientToken(it.getString("clientToken"))
                }
            }

            PAYMENT_GOOGLE_PAY_PAY -> {
                payload.getMap(PAYMENT_GOOGLE_PAY_DATA)?.let {
                    pay(
                        it.getString("currency"),
                        it.getString("amount"),
                        it.getString("merchantDescriptor"),
                        it.getMap("parameters")
                    )
                }
            }

            else -> {
                // Shows the unknown name in the log message, which reads "null" when the key is
                // absent.
                logErrorToKibana("wrong payment method ${payload.getString(PAYMENT_FUNCTION_NAME_KEY)}")
            }
        }
    }

    /**
     * Tags each log as a WEBVIEW error in the BOOKING module under the name googlePayBridge.
     */
    private fun logErrorToKibana(logMessage: String) {
        val kibanaErrorLoggerModel =
            KibanaErrorLoggerModel(
                KibanaErrorLoggerModel.ERROR_TYPE.WEBVIEW,
                KibanaErrorLoggerModel.MODULE.BOOKING,
                "googlePayBridge"
            )
        kibanaErrorLoggerModel.message = logMessage
        kibanaErrorLoggerModel.booking_session_id = bookingTransactionId
        logger.sendLog(kibanaErrorLoggerModel)
    }
}
