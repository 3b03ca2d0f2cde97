package com.ellaro.rosie.data.networking

import android.net.Uri
import android.webkit.CookieManager
import com.ellaro.rosie.data.flagr.AssignmentsResponse
import com.ellaro.rosie.data.flagr.OmioRemoteConfig
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.data.util.SharedPreferencesService
import timber.log.Timber

class WebViewCookieHelper(
    private val omioRemoteConfig: OmioRemoteConfig,
    private val sharedPreferencesService: SharedPreferencesService
) {

    fun setOmioCookies(url: String?) {
        url?.also {
            val uri = Uri.parse(it)
            // A URL with no host falls back to the bare domain, which the subdomain check below
            // does not pass.
            val host = uri.host ?: "omio.com"
            val isQA = DataUtil.isQA()
            // Cookies go only to subdomains of the app's own domain (its name followed by nothing but
            // a top-level domain, such as .com or .co.uk), or to localhost on QA builds.
            if (host.matches(Regex(".+\\.omio\\.(co\\.[a-z]{2}|[a-z]{2,})")) || (isQA && host == "localhost")) {
                setClientIdCookies(host)
                setExperimentsCookie(host)
            }
        }
    }

    private fun setExperimentsCookie(domain: String) {
        // Remote config comes first; the stored assignments are used only when it has no value,
        // and with neither no experiments cookie is set.
        val cookie: String? = omioRemoteConfig.getAssignmentsCookieValueV2()
            ?: omioRemoteConfig.getAssignmentsCookieValueV2()
            ?: sharedPreferencesService.getObject(
                "key_omio_experiments",
                AssignmentsResponse::class.java
            )?.let { DataUtil.formatAssignmentForCookies(it) }
        cookie?.also {
            "_omio_exp_v2=$it; Domain= $domain".also { experimentsCookie ->
                Timber.d("adding experiments cookie to webview %s", experimentsCookie)
                CookieManager.getInstance().setCookie(domain, experimentsCookie)
            }
        }
    }

    private fun setClientIdCookies(host: String) {
        "_go_client_id=${DataUtil.clientId}; Domain=${host}".also {
            Timber.d("adding client id cookie to webview %s", it)
            CookieManager.getInstance().setCookie(host, it)
        }
    }
}
