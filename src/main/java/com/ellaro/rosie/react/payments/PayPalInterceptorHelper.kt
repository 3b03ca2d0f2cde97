/*
 * Connects a PayPal vault payment requested from the JavaScript side to the Braintree PayPal SDK
 * and reports the outcome back as a bridge event. handle checks the function name and passes the
 * client token and display name to pay. pay builds a client, creates an auth request and launches
 * the browser flow, keeping the started request in pendingRequest. The host must then pass the
 * returning Intent to handleReturnToApp, which uses pendingRequest once and, on success, tokenizes
 * the result into a nonce. Each failure, no-result or cancel in that flow emits the same
 * "canceled" event, and setBookingTransactionId must run before any error is logged.
 */
package com.ellaro.rosie.react.payments

import android.content.Intent
import android.net.Uri

import com.braintreepayments.api.paypal.PayPalClient
import com.braintreepayments.api.paypal.PayPalLauncher
import com.braintreepayments.api.paypal.PayPalPaymentAuthRequest
import com.braintreepayments.api.paypal.PayPalPaymentAuthResult
import com.braintreepayments.api.paypal.PayPalPendingRequest
import com.braintreepayments.api.paypal.PayPalResult
import com.braintreepayments.api.paypal.PayPalVaultRequest
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.modules.GEEventEmitter

import java.util.function.Supplier

class PayPalInterceptorHelper(
    private val activity: BaseActivity,
    private val logger: LoggerService,
    private val eventEmitter: Supplier<GEEventEmitter?>,
) {
  /**
   * Holds the started browser flow between pay and handleReturnToApp; null means no flow is
   * waiting for a return Intent.
   */
  private var pendingRequest: PayPalPendingRequest.Started? = null

  private val payPalLauncher = PayPalLauncher()
  /**
   * Read only by logErrorToKibana; reading it before setBookingTransactionId throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var bookingTransactionId: String
  /**
   * Replaced by each pay call, so completePayPalFlow tokenizes with the client from the most
   * recent pay.
   */
  private lateinit var payPalClient: PayPalClient

  private fun pay(
      clientToken: String? = "",
      displayName: String?,
  ) {
    // A null token is passed to the client as an empty string.
    val clientTokenSafe = clientToken ?: ""
    // The return scheme is the package name plus ".braintree", e.g. package a.b gives
    // "a.b.braintree". It is passed both as the return Uri and as the last constructor argument.
    val returnUrlAppSchema = "${activity.baseContext.applicationContext.packageName}.braintree"
    payPalClient =
        PayPalClient(
            activity,
            clientTokenSafe,
            Uri.parse(returnUrlAppSchema),
            returnUrlAppSchema,
        )

    try {
      val payPalVaultRequest = PayPalVaultRequest(false, displayName = displayName)
      payPalClient.createPaymentAuthRequest(activity, payPalVaultRequest) { paymentAuthRequest ->
        when (paymentAuthRequest) {
          is PayPalPaymentAuthRequest.Failure -> postPayPalFailed()
          is PayPalPaymentAuthRequest.ReadyToLaunch -> {
            // Only a Started result is kept, because handleReturnToApp needs it to read the return
            // Intent.
            val result = payPalLauncher.launch(activity, paymentAuthRequest)
            when (result) {
              is PayPalPendingRequest.Started -> {
                pendingRequest = result
              }

              is PayPalPendingRequest.Failure -> postPayPalFailed()
            }
          }
        }
      }
    } catch (exception: Exception) {
      // The exception is logged with the class tag before the JavaScript side is told the payment
      // was canceled.
      logErrorToKibana("$TAG ${exception.message}")
      postPayPalFailed()
    }
  }

  fun handleReturnToApp(intent: Intent) {
    // The request is cleared before it is handled, so a second delivery of the same Intent does
    // nothing.
    pendingRequest?.let { request ->
      pendingRequest = null
      when (val result = payPalLauncher.handleReturnToApp(request, intent)) {
        is PayPalPaymentAuthResult.Success -> completePayPalFlow(result)
        is PayPalPaymentAuthResult.NoResult -> {
          // Returning without a PayPal result is reported the same way as a failure.
          postPayPalFailed()
        }

        is PayPalPaymentAuthResult.Failure -> {
          postPayPalFailed()
        }
      }
    }
  }

  private fun completePayPalFlow(paymentAuthResult: PayPalPaymentAuthResult.Success) {
    // Exchanges the browser result for a payment nonce; this step runs only after a Success from
    // handleReturnToApp.
    payPalClient.tokenize(paymentAuthResult) { result ->
      when (result) {
        is PayPalResult.Success -> {
          postPayPalSuccess(result.nonce.string)
        }

        is PayPalResult.Failure -> {
          postPayPalFailed()
        }

        is PayPalResult.Cancel -> {
          postPayPalFailed()
        }
      }
    }
  }

  private fun postPayPalSuccess(nonce: String?) {
    // If the supplier returns null, the event is dropped without notice.
    eventEmitter.get()?.run {
      val eventName = AppEventDispatcher.Event.paymentBridgeEventCallBack.toString()
      val paymentEvent =
          Arguments.createMap().apply {
            putString("type", "success")
            // The nonce key is left out when the nonce is null.
            nonce?.let { putString("nonce", it) }
          }
      sendEvent(eventName, getPayload(paymentEvent))
    }
  }

  private fun postPayPalFailed() {
    eventEmitter.get()?.run {
      val eventName = AppEventDispatcher.Event.paymentBridgeEventCallBack.toString()
      val paymentEvent =
          Arguments.createMap().apply {
            // Errors, missing results and user cancels all arrive on the JavaScript side as
            // "canceled".
            putString("type", "canceled")
          }

      this.sendEvent(eventName, getPayload(paymentEvent))
    }
  }

  /**
   * Builds {functionName: "ellaroOnPayPalUpdate", data: <event>} around the event map.
   */
  private fun getPayload(data: WritableMap) =
      Arguments.createMap().also {
        it.putString(PAYMENT_FUNCTION_NAME_KEY, PAYMENT_PAYPAL_UPDATE_KEY)
        it.putMap(PAYMENT_PAYPAL_DATA, data)
      }

  fun setBookingTransactionId(id: String) {
    bookingTransactionId = id
  }

  fun handle(payload: ReadableMap) {
    // Only "payPalBridge.pay" starts a payment; a missing data map is ignored without any event or
    // log.
    if (payload.getString(PAYMENT_FUNCTION_NAME_KEY) == PAYMENT_PAYPAL_PAY) {
      val data = payload.getMap(PAYMENT_PAYPAL_DATA)
      data?.let {
        val clientToken = it.getString("clientToken")
        val displayName = it.getString("displayName")
        pay(clientToken, displayName)
      }
    } else {
      // Logging here needs bookingTransactionId to be set, or it throws.
      logErrorToKibana("wrong payment method ${payload.getString(PAYMENT_FUNCTION_NAME_KEY)}")
    }
  }

  private fun logErrorToKibana(logMessage: String) {
    val kibanaErrorModel =
        KibanaErrorLoggerModel(
            KibanaErrorLoggerModel.ERROR_TYPE.WEBVIEW,
            KibanaErrorLoggerModel.MODULE.BOOKING,
            "payPalBridge",
        )
    kibanaErrorModel.message = logMessage
    kibanaErrorModel.setBooking_session_id(bookingTransactionId)
    logger.sendLog(kibanaErrorModel)
  }

  companion object {
    const val PAYMENT_PAYPAL_UPDATE_KEY = "ellaroOnPayPalUpdate"
    const val PAYMENT_PAYPAL_PAY = "payPalBridge.pay"
    const val PAYMENT_PAYPAL_DATA = "data"
    const val PAYMENT_FUNCTION_NAME_KEY = "functionName"

    const val TAG = "PayPalInterceptorHelper"
  }
}
