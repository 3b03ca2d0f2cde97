/*
 * Starts TrustlyActivity for a payment URL sent from JavaScript and turns its activity result into
 * a bridge event. The launcher is registered in init because AndroidX requires
 * registerForActivityResult before the activity reaches STARTED, so this helper must be built
 * early in the activity's lifecycle. handle accepts only "trustlyReviewBridge.pay" and passes its
 * data map to pay. When TrustlyActivity finishes, RESULT_OK becomes a "success" event and any
 * other code becomes "canceled". Both events are wrapped the same way as PayPal's, but under the
 * "ellaroOnTrustlyUpdate" function name.
 */
package com.ellaro.rosie.react.payments

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.modules.GEEventEmitter

import java.util.function.Supplier

class TrustlyInterceptorHelper(
    private val activity: BaseActivity,
    private val logger: LoggerService,
    private val eventEmitter: Supplier<GEEventEmitter?>,
) {
  /**
   * Assigned once in init and reused for every pay call.
   */
  private val launcher: ActivityResultLauncher<Intent>

  init {
    launcher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
          val eventType = if (result.resultCode == Activity.RESULT_OK) "success" else "canceled"
          postBridgeEvent(eventType)
        }
  }

  /**
   * Read only by logErrorToKibana, which throws if this was never set.
   */
  private lateinit var bookingTransactionId: String

  private fun pay(data: ReadableMap) {
    Intent(activity, TrustlyActivity::class.java).also {
      // A missing url becomes an empty string, and TrustlyActivity still starts with it.
      it.putExtra("EXTRA_URL", data.getString("url") ?: "")
      launcher.launch(it)
    }
  }

  private fun postBridgeEvent(eventState: String) {
    // A null emitter drops the event without notice.
    eventEmitter.get()?.run {
      val eventName = AppEventDispatcher.Event.paymentBridgeEventCallBack.toString()
      val paymentEvent =
          Arguments.createMap().apply {
            putString("type", eventState)
          }

      this.sendEvent(eventName, getPayload(paymentEvent))
    }
  }

  /**
   * Builds {functionName: "ellaroOnTrustlyUpdate", data: <event>} around the event map.
   */
  private fun getPayload(data: WritableMap) =
      Arguments.createMap().also {
        it.putString(PAYMENT_FUNCTION_NAME_KEY, PAYMENT_TRUSTLY_UPDATE_KEY)
        it.putMap(PAYMENT_TRUSTLY_DATA, data)
      }

  fun setBookingTransactionId(id: String) {
    bookingTransactionId = id
  }

  fun handle(payload: ReadableMap) {
    if (payload.getString(PAYMENT_FUNCTION_NAME_KEY) == PAYMENT_TRUSTLY_PAY) {
      // A missing data map is ignored without any event or log.
      payload.getMap(PAYMENT_TRUSTLY_DATA)?.let { data ->
        pay(data)
      }
    } else {
      logErrorToKibana("wrong payment method ${payload.getString(PAYMENT_FUNCTION_NAME_KEY)}")
    }
  }

  /**
   * Logs under the "localPaymentReviewBridge" source label, tagged with the booking transaction
   * id.
   */
  private fun logErrorToKibana(logMessage: String) {
    val kibanaErrorModel =
        KibanaErrorLoggerModel(
            KibanaErrorLoggerModel.ERROR_TYPE.WEBVIEW,
            KibanaErrorLoggerModel.MODULE.BOOKING,
            "localPaymentReviewBridge",
        )
    kibanaErrorModel.message = logMessage
    kibanaErrorModel.setBooking_session_id(bookingTransactionId)
    logger.sendLog(kibanaErrorModel)
  }

  companion object {
    const val TAG = "TrustlyInterceptorHelper"
    const val PAYMENT_TRUSTLY_UPDATE_KEY = "ellaroOnTrustlyUpdate"
    const val PAYMENT_TRUSTLY_PAY = "trustlyReviewBridge.pay"
    const val PAYMENT_TRUSTLY_DATA = "data"
    const val PAYMENT_FUNCTION_NAME_KEY = "functionName"
  }
}
