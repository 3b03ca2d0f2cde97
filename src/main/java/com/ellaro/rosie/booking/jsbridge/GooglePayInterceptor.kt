/*
 * Bridges a booking web page to Google Pay through Braintree, with the page calling the
 * JavaScript-exposed methods. sendClientToken must run first: it creates the BraintreeFragment,
 * attaches the three result listeners and reports readiness to the hosting activity. pay then
 * builds a final-price request with a required billing address and sends it through that fragment.
 * Results reach the activity only through the listeners, and any exception from either entry point
 * is logged to Kibana and reported as a failure.
 */
package com.ellaro.rosie.booking.jsbridge

import android.webkit.JavascriptInterface

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.GooglePayment
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.GooglePaymentRequest
import com.ellaro.rosie.booking.BookingWebViewActivity
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.WalletConstants

import timber.log.Timber

class GooglePayInterceptor(val context: BookingWebViewActivity?,
                           private val logger: LoggerService) {

    companion object {
        const val TAG = "GooglePayInterceptor"
    }

    /**
     * Set only by sendClientToken and replaced on each call, so pay uses the fragment from the
     * latest token and its listeners.
     */
    private var mBraintreeFragment: BraintreeFragment? = null

    /**
     * Tags the entry as a booking WebView error named googlePayBridge and attaches the booking id,
     * which is null when context is null.
     */
    private fun logErrorToKibana(logMessage: String?) {
        val loggerModel = KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.WEBVIEW,
                KibanaErrorLoggerModel.MODULE.BOOKING,
                "googlePayBridge")
        loggerModel.message = logMessage
        loggerModel.booking_session_id = context?.bookingId
        logger.sendLog(loggerModel)
    }

    interface GooglePayInterceptorInterface {
        fun postGooglePaySuccess(nonce: String?)
        fun postGooglePaySupported()
        fun postGooglePayNotSupported()
        fun postGooglePayFailed()
    }

    @Suppress("unused")
    @JavascriptInterface
    fun pay(currency: String?, amount: String?, merchantId: String?) {
        try {
            val googlePaymentRequest = GooglePaymentRequest()
                .transactionInfo(TransactionInfo.newBuilder()
                        .setTotalPrice(amount!!)
                        .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                        .setCurrencyCode(currency!!)
                        .build())
                .billingAddressRequired(true)
                .googleMerchantId(merchantId)

            // Does not return a nonce; the outcome arrives later through the nonce, cancel or
            // error listener registered in sendClientToken.
            GooglePayment.requestPayment(mBraintreeFragment, googlePaymentRequest)

            Timber.d(TAG + " Pay " + amount + " " + currency + " by merchantId " + merchantId)
        } catch (e: Exception) {
            logErrorToKibana(e.message)
            Timber.e(e, TAG + " ")
            context?.postGooglePayFailed()
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun sendClientToken(token: String?) {
        try {
            // A new fragment per token means the listeners below must be attached again each time,
            // which these three calls do.
            mBraintreeFragment = BraintreeFragment.newInstance(context, token)
            mBraintreeFragment?.addListener(mPaymentNonceListener)
            mBraintreeFragment?.addListener(mPaymentCancelListener)
            mBraintreeFragment?.addListener(mPaymentErrorListener)
            // The readiness check reports through the callback, so the page hears
            // postGooglePaySupported or postGooglePayNotSupported after this method may already
            // have returned.
            GooglePayment.isReadyToPay(mBraintreeFragment) { isReadyToPay ->
                if (isReadyToPay)
                    context?.postGooglePaySupported()
                else
                    context?.postGooglePayNotSupported()
                Timber.d(TAG + " isReadyToPay(" + isReadyToPay + ")")
            }
            Timber.d(TAG + " sendClientToken")
        } catch (e: Exception) {
            logErrorToKibana(e.message)
            Timber.e(e, TAG + " ")
            context?.postGooglePayFailed()
        }
    }

    /**
     * Property initialisers run during construction, so these listeners exist before any
     * JavaScript call can reach sendClientToken.
     */
    private val mPaymentNonceListener = PaymentMethodNonceCreatedListener {
        val nonce = it.nonce
        context?.postGooglePaySuccess(nonce)
        Timber.d(TAG + " paymentMethodNonce : $nonce")
    }

    /**
     * A user cancel is reported the same way as an error, so the page cannot tell the two apart
     * from these calls.
     */
    private val mPaymentCancelListener = BraintreeCancelListener {
        context?.postGooglePayFailed()
        Timber.d(TAG + " mPaymentCancelListener called")
    }

    private val mPaymentErrorListener = BraintreeErrorListener {
        context?.postGooglePayFailed()
        Timber.e(it, TAG + " ")
    }
}
