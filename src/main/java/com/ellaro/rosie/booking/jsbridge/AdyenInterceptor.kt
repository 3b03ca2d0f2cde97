/*
 * Passes the Adyen redirect return URL from the host app to the page in the WebView. The page
 * calls getReturnURL through the JavaScript interface. The host looks the URL up on the UI thread
 * and sends it back by running window.triggerAdyenRedirectBridgeEvent in the activity's WebView.
 * postPaymentDetails sends a paymentDetails event the same way and clears the waiting flag.
 */
package com.ellaro.rosie.booking.jsbridge

import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.adyen.checkout.redirect.RedirectComponent
import com.ellaro.rosie.booking.BookingWebViewActivity
import com.ellaro.rosie.logging.kibana.LoggerService

import timber.log.Timber

/**
 * JavaScript interceptor for managing payment flow between the WebView JS code and this host app.
 *
 * Results are posted back from this interceptor to the WebView via the
 * `window.triggerAdyenRedirectBridgeEvent()` call.
 */
class AdyenInterceptor(
    private val context: BookingWebViewActivity,
    private val logger: LoggerService
) {

    companion object {
        const val TAG = "AdyenInterceptor"
    }

    /**
     * Set back to false whenever payment details are posted to the page.
     */
    private var isPaymentBridgeWaiting = false

    @JavascriptInterface
    fun getPaymentDetails(action: String) {
    }

    @JavascriptInterface
    fun getReturnURL() {
        Timber.d("AdyenInterceptor getReturnURL() called")
        // JavascriptInterface calls arrive off the main thread, and WebView.loadUrl must run on
        // the UI thread, so both the lookup and the callback are posted there.
        context.runOnUiThread {
            val returnUrl = RedirectComponent.getReturnUrl(context)
            // If the activity has no WebView, nothing is sent. The URL is placed inside single
            // quotes in a JS object literal.
            context.webView?.loadUrl(
                "javascript: " +
                    "window.triggerAdyenRedirectBridgeEvent(" +
                    "{ type: 'returnURL', url: '$returnUrl' }" +
                    ");"
            )
        }
    }

    fun handleRedirectResult(
        intent: Intent,
        bookingTransactionId: String
    ) {
    }

    fun onActivityResumed() {
    }

    private fun postPaymentDetails(payload: String) {
        isPaymentBridgeWaiting = false
        context.webView?.loadUrl(
            "javascript: " +
                "window.triggerAdyenRedirectBridgeEvent(" +
                "{ type: 'paymentDetails', details: '$payload' }" +
                ");"
        )
    }
}
