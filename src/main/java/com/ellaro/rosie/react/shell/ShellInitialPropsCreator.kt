package com.ellaro.rosie.react.shell

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.networking.OmioCookiesJar
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.react.modules.auth.toReactBundle
import com.ellaro.rosie.tracking.analytics.BigBrother
import java.net.URL
import java.util.Locale

/**
 * Builds the initial props every shell screen shares: the screen's url and route, the locale, the
 * backend base path, the signed-in user, the launch deep link, the A/B assignments and the
 * tracking ids, plus the plain values of the intent's extras under "extras".
 */
class ShellInitialPropsCreator(private val locale: Locale, private val context: Context) {

    lateinit var configService: ConfigService

    lateinit var oAuthTokenProvider: OAuthTokenProvider

    lateinit var bigBrother: BigBrother

    lateinit var envURLService: EnvironmentURLsService

    lateinit var omioCookiesJar: OmioCookiesJar

    lateinit var sharedPreferencesService: EncryptedSharedPreferenceService

    lateinit var prefService: SharedPreferencesService

    /** The url the JavaScript side knows the screen by: the shell link itself. */
    fun getUrl(uri: Uri): String = uri.toString()

    fun create(uri: Uri?, extras: Bundle? = null): Bundle = Bundle().apply {
        uri?.let {
            putString("url", getUrl(it))
            // the route is the link's path without its leading slash, e.g. "trip-experience/1/outbound"
            putString("route", it.path?.removePrefix("/"))
        }
        putString("locale", locale.toLanguageTag())
        putString("basePath", basePath())
        sharedPreferencesService.userProfile?.let { putBundle("userData", it.toReactBundle()) }
        putString(
            "initialActiveUrl",
            prefService.getPreferenceString("app-launch-deeplink")
                ?: prefService.getPreferenceString("default-app-launch-deeplink")
        )
        putBundle("assignments", configService.assignmentsAsProps)
        putBundle("tracking", Bundle().apply {
            putString("subSessionId", UserUUIDHelper.userUUID)
            putString("clientId", DataUtil.getClientId())
            putString("sessionId", omioCookiesJar.getCookies().lastOrNull { it.name == "_go_session_id" }?.value ?: "")
            putString("nativeSnowplowContexts", bigBrother.getSnowplowSessionContexts())
        })
        extras?.let { putBundle("extras", plainValues(it)) }
    }

    private fun basePath(): String {
        val url = URL(envURLService.getEnv().userProfileURL)
        return URL(url.protocol, url.host, url.port, "").toString()
    }

    /** The extras the JavaScript side can read: strings, numbers, booleans and bundles of them. */
    private fun plainValues(extras: Bundle): Bundle = Bundle().apply {
        for (key in extras.keySet()) {
            when (val value = extras.get(key)) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putDouble(key, value.toDouble())
                is Double -> putDouble(key, value)
                is Boolean -> putBoolean(key, value)
                is Bundle -> putBundle(key, plainValues(value))
            }
        }
    }
}
