/*
 * Dagger module that builds the app's shared OkHttpClient. It sets 30-second read and connect
 * timeouts, connection retries, the header interceptor and OmioCookiesJar as the cookie jar, and
 * adds body and curl logging only in dev mode. The finished client is also registered with React
 * Native's OkHttpClientProvider, so JavaScript requests share its interceptors and cookies.
 */
package com.ellaro.rosie.data.networking

import com.facebook.react.modules.network.OkHttpClientProvider
import com.ellaro.rosie.data.config.FirebaseConfig
import com.moczul.ok2curl.CurlInterceptor
import com.moczul.ok2curl.logger.Logger
import dagger.Module
import dagger.Provides
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

@Module
class RetrofitBuilderModule {

  companion object {
    /**
     * In seconds. Applied to both the read and the connect timeout.
     */
    const val SERVER_TIMEOUT = 30
  }

  @Provides
  fun provideOkHttpClient(
    firebaseConfig: FirebaseConfig,
    ellaRoHeadersInterceptor: EllaRoHeadersInterceptor,
    httpLoggingInterceptor: HttpLoggingInterceptor,
    omioCookiesJar: OmioCookiesJar
  ): OkHttpClient {

    val builder = OkHttpClient.Builder()
    builder.readTimeout(SERVER_TIMEOUT.toLong(), TimeUnit.SECONDS)
      .connectTimeout(SERVER_TIMEOUT.toLong(), TimeUnit.SECONDS)
    builder.retryOnConnectionFailure(true)
    // Interceptors run in the order they are added, so the logging interceptors added later see
    // the headers this one sets.
    builder.addInterceptor(ellaRoHeadersInterceptor)

    val cookieManager = CookieManager()
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
    builder.cookieJar(omioCookiesJar)

    if (firebaseConfig.isDevModeOn) {
      builder.addInterceptor(httpLoggingInterceptor)
      builder.addInterceptor(CurlInterceptor(object : Logger { override fun log(message: String) = Timber.v("CurlInterceptor $message") }))
    }

    val okHttpClient = builder.build()
    // The factory returns the same instance every time, so React Native and native code share
    // connections and cookies.
    OkHttpClientProvider.setOkHttpClientFactory {
      okHttpClient
    }

    return okHttpClient
  }

  @Provides
  fun provideHTTPLoggingInterceptor(): HttpLoggingInterceptor {
    val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
      Timber.v("OkHttp $message")
    })
    // BODY logs headers and full bodies. It is attached only when dev mode is on.
    interceptor.level = HttpLoggingInterceptor.Level.BODY
    return interceptor
  }

  /**
   * A snapshot taken at injection time. It holds every unexpired stored cookie with no URL
   * filtering.
   */
  @Provides
  fun getCookies(
    cookiesJar: OmioCookiesJar
  ): List<Cookie> {
    return cookiesJar.getCookies()
  }

}
