/*
 * Bridges payment requests from the React Native side to the Adyen redirect component and reports
 * the results back as events. handleAdyenPaymentEvents dispatches on the functionName key. A
 * return-URL request is answered at once. A payment-details request turns the JSON action into a
 * RedirectAction, launches the redirect and marks the bridge as waiting. When the redirect comes
 * back, handleRedirectResult passes the intent URI to the component, whose observer posts the
 * details and clears the waiting flag. Every outgoing event uses paymentBridgeEventCallBack and
 * the envelope built by getPayload.
 */
package com.ellaro.rosie.react.util

import android.content.Intent
import com.adyen.checkout.base.model.payments.response.RedirectAction
import com.adyen.checkout.redirect.RedirectComponent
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
import timber.log.Timber

class AdyenInterceptorHelper(
        private val activity: BaseActivity,
        private val logger: LoggerService,
        private val eventEmitter: Supplier<GEEventEmitter?>) {

    /**
     * Answers immediately with the URL the redirect component expects as its return target, tagged
     * with type "returnURL".
     */
    private fun getReturnURL() {
        Timber.d("AdyenInterceptorHelper getReturnURL() called")

        val returnURL = RedirectComponent.getReturnUrl(activity)

        val returnURLMap = Arguments.createMap().apply {
            putString("type", "returnURL")
            putString("url", returnURL)
        }

        // The emitter is fetched at send time; if the supplier yields null, no event is sent.
        eventEmitter.get()?.sendEvent(AppEventDispatcher.Event.paymentBridgeEventCallBack.toString(), getPayload(returnURLMap))
    }

    /**
     * Set when a redirect is launched and cleared whenever details are posted;
     * onShellActivityResumed reads it.
     */
    private var isPaymentBridgeWaiting = false

    private fun getPaymentDetails(action: String) {
        isPaymentBridgeWaiting = true
        Timber.d("AdyenInterceptorHelper getPaymentDetails() called $action")

        // JSONObject throws JSONException on malformed text, and neither this method nor its
        // caller catches it.
        val redirectAction = RedirectAction.SERIALIZER.deserialize(JSONObject(action))
        RedirectComponent.makeRedirect(activity, redirectAction)
    }

    /**
     * Produces {functionName: triggerAdyenRedirectBridgeEvent, data: <map>}.
     */
    private fun getPayload(data: WritableMap): WritableMap {
        return Arguments.createMap().also {
            it.putString(PAYMENT_FUNCTION_NAME_KEY, PAYMENT_ADYEN_UPDATE_KEY)
            it.putMap(PAYMENT_DATA, data)
        }
    }

    /**
     * payload is either the component's details JSON, an empty string when they could not be read,
     * or the cancellation object.
     */
    private fun postPaymentDetails(payload: String?) {
        isPaymentBridgeWaiting = false
        val paymentDetailsMap = Arguments.createMap().apply {
            putString("type", "paymentDetails")
            putString("details", payload)
        }

        eventEmitter.get()?.sendEvent(AppEventDispatcher.Event.paymentBridgeEventCallBack.toString(), getPayload(paymentDetailsMap))
    }

    private fun logBookingURLToKibana(lowerCaseURL: String, logMessage: String, bookingUUID: String?) {
        val loggerModel = KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.LOG, KibanaErrorLoggerModel.MODULE.BOOKING, lowerCaseURL)
        loggerModel.message = logMessage
        loggerModel.booking_session_id = bookingUUID
        logger.sendLog(loggerModel)
    }

    /**
     * Unknown function names are ignored, and a details request without a data map or an action
     * string does nothing.
     */
    fun handleAdyenPaymentEvents(payload: ReadableMap) {
        when (payload.getString(PAYMENT_FUNCTION_NAME_KEY)) {
            PAYMENT_ADYEN_RETURN_URL -> getReturnURL()
            PAYMENT_ADYEN_PAYMENT_DETAILS -> {
                val data = payload.getMap(PAYMENT_DATA)
                val action = data?.getString("action")
                action?.let {
                    getPaymentDetails(it)
                }
            }
        }

    }

    /**
     * The observer is attached only once per helper, so it reads the transaction id from this
     * field rather than from the call that attached it; each new redirect overwrites the field.
     */
    private var isRedirectObserverRegistered = false
    private var redirectBookingTransactionId: String? = null

    fun handleRedirectResult(intent: Intent, bookingTransactionId: String) {
        // Logs the incoming redirect URI first, so it is recorded even when handling fails below.
        logBookingURLToKibana(
                intent.data.toString(),
                "adyenRedirectComponent redirect URL",
                bookingTransactionId)

        try {
            val redirectComponent = RedirectComponent.PROVIDER.get(activity)
            redirectBookingTransactionId = bookingTransactionId

            if (!isRedirectObserverRegistered) {
                isRedirectObserverRegistered = true
                redirectComponent.observe(activity, {
                    // If the "details" object is missing, the error is logged and an empty string
                    // is still posted, so the JS side always gets an answer.
                    val details: String = try {
                        it.details.getJSONObject("details").toString()
                    } catch (e: Exception) {
                        logBookingURLToKibana("", "adyenRedirectComponent error", redirectBookingTransactionId)
                        ""
                    }
                    postPaymentDetails(details)
                })
            }

            // Feeding the URI to the component is what fires the observer above.
            redirectComponent.handleRedirectResponse(intent.data!!)

        } catch (e: IllegalStateException) {
            // On this path nothing is posted and the waiting flag stays set, so a later resume
            // reports a cancellation.
            logBookingURLToKibana(
                    intent.data.toString(),
                    "adyenRedirectComponent error IllegalStateException URL",
                    bookingTransactionId)
        }
    }


    companion object {
        const val TAG = "AdyenInterceptorHelper"

        const val PAYMENT_FUNCTION_NAME_KEY = "functionName"
        const val PAYMENT_DATA = "data"
        const val PAYMENT_ADYEN_UPDATE_KEY = "triggerAdyenRedirectBridgeEvent"

        const val PAYMENT_ADYEN_PAYMENT_DETAILS = "adyenRedirectBridge.getPaymentDetails"
        const val PAYMENT_ADYEN_RETURN_URL = "adyenRedirectBridge.getReturnURL"
    }

    // Reports a cancelled payment if a redirect was still pending when the activity resumed.
    fun onShellActivityResumed() {
        if (isPaymentBridgeWaiting) {
            val result = JSONObject().apply {
                put("cancelled", true)
            }
            postPaymentDetails(result.toString())
        }
    }
}
