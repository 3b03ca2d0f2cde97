package com.ellaro.rosie.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ellaro.rosie.activity.WebViewActivity

/**
 * Opens a web page the app does not show natively: in the app's own web view when inApp is set,
 * else in the device's browser (a new task, so any context may start it).
 */
class BrowserUtil {

    fun startWebIntent(context: Context, url: String, inApp: Boolean) {
        val intent = if (inApp) {
            Intent(context, WebViewActivity::class.java).putExtra(WebViewActivity.PARAM_URL, url)
                .putExtra(WebViewActivity.PARAM_TITLE, "")
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
