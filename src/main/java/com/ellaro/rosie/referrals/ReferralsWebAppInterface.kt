/*
 * Lets WebView JavaScript call share, which passes the text to share on the held activity.
 */
package com.ellaro.rosie.referrals

import android.app.Activity
import android.webkit.JavascriptInterface

import com.ellaro.rosie.search.share

class ReferralsWebAppInterface(private val activity: Activity) {
    @JavascriptInterface
    fun share(content: String) {
        activity.share(content)
    }
}
