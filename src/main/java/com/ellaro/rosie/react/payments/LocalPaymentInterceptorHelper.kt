/*
 * Runs a Braintree local payment started from JS and reports its progress back as events. A pay
 * message builds a LocalPaymentClient and a LocalPaymentRequest from the message data. Once
 * Braintree has prepared the request, the helper sends a "start" event with the payment id and
 * launches the flow, keeping the Started pending request. When the user comes back, the host must
 * call handleReturnToApp with the returning Intent; an approved result is tokenized into a
 * "success" event with the nonce, and any other outcome becomes "canceled". Errors are logged with
 * the id given to setBookingTransactionId.
 */
package com.ellaro.rosie.react.payments

import android.content.Intent
import com.braintreepayments.api.localpayment.LocalPaymentAuthRequest
import com.braintreepayments.api.localpayment.LocalPaymentAuthResult
import com.braintreepayments.api.localpayment.LocalPaymentClient
import com.braintreepayments.api.localpayment.LocalPaymentLauncher
import com.braintreepayments.api.localpayment.LocalPaymentPendingRequest
import com.braintreepayments.api.localpayment.LocalPaymentRequest
import com.braintreepayments.api.localpayment.LocalPaymentResult
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.modules.GEEventEmitter
import java.util.function.Supplier

@Suppress("DEPRECATION")
class LocalPaymentInterceptorHelper(
    private val activity: BaseActivity,
    private val logger: LoggerService,
    private val eventEmitter: Supplier<GEEventEmitter?>
) {

    /**
     * PAYMENT_LOCAL_PAYMENT_PAY is the only functionName that handle accepts, and
     * PAYMENT_LOCAL_PAYMENT_UPDATE_KEY is the functionName put on every outgoing event.
     */
    companion object {
        const val TAG = "LocalPaymentInterceptorHelper"

        const val PAYMENT_LOCAL_PAYMENT_UPDATE_KEY: String =
            "ellaroOnLocalPaymentUpdate"

        const val PAYMENT_LOCAL_PAYMENT_PAY: String =
            "localPaymentReviewBridge.pay"

        const val PAYMENT_LOCAL_PAYMENT_DATA: String = "data"
        const val PAYMENT_FUNCTION_NAME_KEY: String =
            "functionName"
    }

    /**
     * One launcher serves every payment, while the client is rebuilt by each pay call.
     */
    private val localPaymentLauncher: LocalPaymentLauncher = LocalPaymentLauncher()
    private lateinit var localPaymentClient: LocalPaymentClient

    // Keeps the launched local payment until the user returns to the app, so the result can be
    // completed (completeLocalPaymentFlow) or reported as failed (postLocalPaymentFailed)
    private var pendingLocalPaymentRequest : LocalPaymentPendingRequest.Started? = null

    /**
     * Does nothing unless a launched payment is waiting, so an Intent that arrives with no payment
     * pending is ignored.
     */
    fun handleReturnToApp(intent: Intent){
        pendingLocalPaymentRequest?.let {

            // Clearing the field before handling means a second return for the same launch finds
            // nothing, so the result is handled only once.
            pendingLocalPaymentRequest = null
            when (val result = localPaymentLauncher.handleReturnToApp(it, intent)) {
                is LocalPaymentAuthResult.Success -> {
                    // The customer approved the payment. You can now tokenize the result.
                    completeLocalPaymentFlow(result)
                }

                is LocalPaymentAuthResult.NoResult -> {
                    // The customer did not approve the payment.
                    postLocalPaymentFailed()
                }

                is LocalPaymentAuthResult.Failure -> {
                    // Something went wrong.
                    postLocalPaymentFailed()
                }
            }
        }
    }

    /**
    * Tokenizes the approved payment and sends the resulting nonce to JS.
    */
    private fun completeLocalPaymentFlow(paymentAuthResult: LocalPaymentAuthResult.Success) {
        // Uses the client built by the latest pay call, which is the one that launched the pending
        // request.
        localPaymentClient.tokenize(activity, paymentAuthResult) { tokenizeResult ->

            when (tokenizeResult) {
                is LocalPaymentResult.Success -> {
                    postLocalPaymentSuccess(tokenizeResult.nonce.string)
                }

                is LocalPaymentResult.Failure -> {
                    // Handle tokenize failure.
                    postLocalPaymentFailed()
                }

                is LocalPaymentResult.Cancel -> {
                    // Handle canceled tokenize operation.
                    postLocalPaymentFailed()
                }
            }
        }
    }


    /**
     * Every field of the request comes straight from the JS data map by key. Missing keys are
     * passed through as null, and a missing clientToken is replaced by an empty string. Errors
     * thrown while the client or request is built are logged and reported as "canceled".
     */
    private fun pay(data :  ReadableMap){
        localPaymentClient = LocalPaymentClient(activity.baseContext, data.getString("clientToken") ?: "", null)

        try {
            val localPaymentRequest = LocalPaymentRequest(
                false,
                amount = data.getString("amount"),
                bic = data.getString("bic"),
                currencyCode = data.getString("currencyCode"),
                email = data.getString("email"),
                givenName = data.getString("givenName"),
                paymentType = data.getString("paymentType"),
                paymentTypeCountryCode = data.getString("paymentTypeCountryCode"),
                merchantAccountId = data.getString("merchantAccountId"),
                surname = data.getString("surname")
            )

            // The callback can lead to two events: "start" as soon as the request is ready, then
            // "canceled" straight away if the launch fails. Otherwise the final result arrives
            // only through handleReturnToApp.
            localPaymentClient.createPaymentAuthRequest(localPaymentRequest) { request ->
                when (request) {
                    is LocalPaymentAuthRequest.ReadyToLaunch -> {
                        // postLocalPaymentId lets JS know the payment ID
                        postLocalPaymentId(request.requestParams.paymentId)

                        val localPaymentPendingRequest =
                            localPaymentLauncher.launch(activity, request)
                        // Only a Started request is kept. If a second payment launches before the
                        // first returns, it overwrites the first in pendingLocalPaymentRequest.
                        when (localPaymentPendingRequest) {
                            is LocalPaymentPendingRequest.Started -> {
                                // Keep the request until the user returns to the app
                                pendingLocalPaymentRequest = localPaymentPendingRequest

                            }

                            is LocalPaymentPendingRequest.Failure -> {
                                // There was a problem launching the payment
                                postLocalPaymentFailed()
                            }
                        }
                    }

                    is LocalPaymentAuthRequest.Failure -> {
                        // No "start" event was sent on this path, so JS receives only "canceled".
                        postLocalPaymentFailed()
                    }
                }
            }
        }catch (e : java.lang.Exception){
            // Only exceptions thrown while pay itself runs are caught here, not ones thrown later
            // inside the asynchronous callbacks.
            logErrorToKibana("$TAG ${e.message}")
            postLocalPaymentFailed()
        }
    }


    /**
     * Sends a "start" event carrying the payment id. The id can be null, in which case it is put
     * into the map as null.
     */
    private fun postLocalPaymentId(receivedId : String?){

        eventEmitter.get()?.let { emitter ->
            emitter.sendEvent(
                AppEventDispatcher.Event.paymentBridgeEventCallBack.toString(),
                getPayload(Arguments.createMap().apply {
                    putString("type", "start")
                    putString("paymentId", receivedId)
                })
            )
        }
    }
    /**
     * Leaves out the "nonce" key entirely when the nonce is null.
     */
    private fun postLocalPaymentSuccess(nonce : String?){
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

    /**
     * Used for every non-success outcome, including a declined approval, a launch failure, a
     * tokenize failure or cancel, and a caught exception.
     */
    private fun postLocalPaymentFailed(){

        // Nothing is sent when no emitter is available, and the event is not queued for later.
        eventEmitter.get()?.let { emitter ->
            emitter.sendEvent(
                AppEventDispatcher.Event.paymentBridgeEventCallBack.toString(),
                getPayload(Arguments.createMap().apply {
                    putString("type", "canceled")
                })
            )
        }

    }

    /**
     * Wraps the event data as {functionName: "ellaroOnLocalPaymentUpdate", data: ...}.
     */
    private fun getPayload(data: WritableMap): WritableMap {
        return Arguments.createMap().apply {
            putString(
                PAYMENT_FUNCTION_NAME_KEY,
                PAYMENT_LOCAL_PAYMENT_UPDATE_KEY
            )
            putMap(PAYMENT_LOCAL_PAYMENT_DATA, data)
        }
    }


    /**
     * Read by logErrorToKibana, so setBookingTransactionId must be called before any error is
     * logged.
     */
    private lateinit var bookingTransactionId : String

    fun setBookingTransactionId(id: String){
        this.bookingTransactionId = id
    }

    /**
     * A pay message without a "data" map is ignored without any event or log. Any other
     * functionName is logged as an error.
     */
    fun handle(payload: ReadableMap) {

        when (payload.getString(PAYMENT_FUNCTION_NAME_KEY)) {

            PAYMENT_LOCAL_PAYMENT_PAY -> {
                payload.getMap(PAYMENT_LOCAL_PAYMENT_DATA)?.let {
                    pay(it)
                }
            }
            else -> {
                logErrorToKibana("wrong payment method ${payload.getString(PAYMENT_FUNCTION_NAME_KEY)}")
            }
        }
    }

    /**
     * Tags each log as a WEBVIEW error in the BOOKING module under the name
     * localPaymentReviewBridge, and attaches the current booking session id.
     */
    private fun logErrorToKibana(logMessage: String) {
        val kibanaErrorLoggerModel =
            KibanaErrorLoggerModel(
                KibanaErrorLoggerModel.ERROR_TYPE.WEBVIEW,
                KibanaErrorLoggerModel.MODULE.BOOKING,
                "localPaymentReviewBridge"
            )
        kibanaErrorLoggerModel.message = logMessage
        kibanaErrorLoggerModel.booking_session_id = bookingTransactionId
        logger.sendLog(kibanaErrorLoggerModel)
    }
}
