/*
 * Derives a Retrofit.Builder for each API from the shared OkHttpClient. newBuilder keeps the
 * shared client's interceptors, cookie jar and connection pool, and each flag changes only the
 * derived client: an isolated cookie store, no redirects, a modern-TLS restriction for https,
 * extra retry interceptors and shorter timeouts. Each builder gets an RxJava2 call adapter and a
 * Gson converter.
 */
package com.ellaro.rosie.data.networking

import com.ellaro.rosie.model.UserProfileDto
import com.google.gson.GsonBuilder
import java.net.CookieManager
import java.net.CookiePolicy
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class RetrofitBuilderProvider(
  private val okHttpClient: OkHttpClient,
  private val retryRequestInterceptor: RetryRequestInterceptor,
  private val smartRetryRequestInterceptor: SmartRetryRequestInterceptor,
  private val coroutinesSmartRetryRequestInterceptor: CoroutinesSmartRetryRequestInterceptor,
) {

  fun createRestAdapterBuilderFromBaseURL(
    base_url: String,
    retryPolicy: Boolean = false,
    disableRedirects: Boolean = false,
    serializeNulls: Boolean = false,
    smartRetries: Boolean = false,
    coroutinesSmartRetries: Boolean = false,
    supportCookies: Boolean = true,
    limitedCallTimeout: Boolean = false
  ): Retrofit.Builder {

    // MODERN_TLS allows only modern TLS versions and cipher suites. It is applied only to https
    // bases, because a list without CLEARTEXT would reject plain http.
    val spec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).build()
    val newClientBuilder = okHttpClient.newBuilder()

    // Replaces OmioCookiesJar with a new CookieManager on each call, so this client neither sends
    // the app's stored cookies nor adds to them.
    if (!supportCookies) {
      val cookieHandler = CookieManager()
      cookieHandler.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
      newClientBuilder.cookieJar(JavaNetCookieJar(cookieHandler))
    }

    if (disableRedirects) {
      newClientBuilder.followRedirects(false)
      newClientBuilder.followSslRedirects(false)
    }
    if (base_url.startsWith("https")) {
      newClientBuilder.connectionSpecs(listOf(spec))
      // Any failure here is logged, and the client is built with its other settings.
      try {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        val trustManagers: Array<TrustManager> = factory.trustManagers
        // check throws IllegalStateException, which the catch below logs.
        check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { ("Unexpected default trust managers:" + Arrays.toString(trustManagers)) }
        val trustManager: X509TrustManager = trustManagers[0] as X509TrustManager
        val sslContext: SSLContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), null)
        val sslSocketFactory: SSLSocketFactory = SSLContext.getDefault().getSocketFactory()

        newClientBuilder.sslSocketFactory(sslSocketFactory, trustManager)
      } catch (e : Exception) {
        Timber.e(e)
      }
    }


    // Appended after the inherited interceptors in this order. Each one wraps those added after
    // it.
    if (retryPolicy) newClientBuilder.addInterceptor(retryRequestInterceptor)
    if (smartRetries) newClientBuilder.addInterceptor(smartRetryRequestInterceptor)
    if (coroutinesSmartRetries) newClientBuilder.addInterceptor(coroutinesSmartRetryRequestInterceptor)
    if (limitedCallTimeout) {
      // Caps the whole call at 2.8 seconds, including redirects and any retries made inside
      // interceptors.
      newClientBuilder.readTimeout(2800L, TimeUnit.MILLISECONDS)
      newClientBuilder.callTimeout(2800L, TimeUnit.MILLISECONDS)
    }

    // Always replaces the inherited 30-second connect timeout with 2 seconds.
    newClientBuilder.connectTimeout(2000L, TimeUnit.MILLISECONDS)

    return Retrofit.Builder()
      .client(newClientBuilder.build())
      .baseUrl(base_url)
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addConverterFactory(getDefaultGsonConverter(serializeNulls))
  }

  /**
   * With serializeNulls, null fields are written as JSON null instead of being left out.
   * UserProfileDto always uses its own serializer.
   */
  private fun getDefaultGsonConverter(serializeNulls: Boolean): GsonConverterFactory {
    val gsonBuilder = GsonBuilder()
    if (serializeNulls) {
      gsonBuilder.serializeNulls()
    }
    gsonBuilder.registerTypeAdapter(UserProfileDto::class.java, UserProfileDtoSerializer())
    return GsonConverterFactory.create(gsonBuilder.create())
  }
}
