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
            // A URL with no host is treated as omio.com, which passes the domain check below.
            val host = uri.host ?: "omio.com"
            val isQA = DataUtil.isQA()
            // Cookies go only to hosts containing ".omio.", or to localhost on QA builds.
            if (host.contains(".omio.") || (isQA && host.contains("localhost"))) {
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
