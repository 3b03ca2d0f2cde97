// Stand-in for the Trustly checkout web view of the Trustly Android SDK (not on Maven Central).
package com.trustlyAndroidLibrary

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * Shows the Trustly checkout page and tells the host how the checkout ended: the page calls
 * onTrustlyCheckoutSuccess, onTrustlyCheckoutError or onTrustlyCheckoutAbort on the "TrustlyAndroid"
 * object, and the matching handler runs on the main thread.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class TrustlyWebView(context: Context, url: String) : WebView(context), TrustlyCheckoutSuccessHandler,
    TrustlyCheckoutErrorHandler, TrustlyCheckoutAbortHandler {

    var successHandler: () -> Unit = {}
    var errorHandler: () -> Unit = {}
    var abortHandler: () -> Unit = {}

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.setSupportMultipleWindows(true)
        webChromeClient = TrustlyWebChromeClient()
        addJavascriptInterface(this, "TrustlyAndroid")
        loadUrl(url)
    }

    @JavascriptInterface
    override fun onTrustlyCheckoutSuccess() {
        post { successHandler() }
    }

    @JavascriptInterface
    override fun onTrustlyCheckoutError() {
        post { errorHandler() }
    }

    @JavascriptInterface
    override fun onTrustlyCheckoutAbort() {
        post { abortHandler() }
    }
}
