/*
 * Opens the refer-a-friend web page in WebViewActivity, titled from a string resource, with a URL
 * built from the host-prefix resource, a fixed path and the app locale.
 */
package com.ellaro.rosie.referrals

import android.content.Context

import com.ellaro.rosie.activity.WebViewActivity
import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.lib.R

class ReferralsWebViewService(
    private val context: Context,
    private val appLocale: OmioLocale
) {

    private val protocol = "https"
    private val hostnameSuffix = ""
    private val travelBonusUri = "/account/refer-a-friend"

    fun startWebView() {
        val title = context.getString(R.string.user_account_referrals_title_rename)
        val uri = getWebViewUri()
        return context.startActivity(WebViewActivity.createIntent(context, title, uri))
    }

    private fun getWebViewUri(): String {
        // appLocale is inserted through its toString(), so the locale query value depends on that
        // class's string form.
        return "$protocol://${context.getString(R.string.web_host_prefix)}$hostnameSuffix$travelBonusUri?locale=$appLocale"
    }
}
