/*
 * Creates RetrofitBuilderProvider from an OkHttpClient and three retry interceptors: a plain one,
 * a smart one and a coroutine-based smart one. The constructor and create() keep the four
 * providers. get() resolves each provider once and forwards the values through newInstance to the
 * RetrofitBuilderProvider constructor.
 */
package com.ellaro.rosie.data.networking;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitBuilderProvider_Factory implements Factory<RetrofitBuilderProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RetryRequestInterceptor> retryRequestInterceptorProvider;

  private final Provider<SmartRetryRequestInterceptor> smartRetryRequestInterceptorProvider;

  private final Provider<CoroutinesSmartRetryRequestInterceptor> coroutinesSmartRetryRequestInterceptorProvider;

  public RetrofitBuilderProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<RetryRequestInterceptor> retryRequestInterceptorProvider,
      Provider<SmartRetryRequestInterceptor> smartRetryRequestInterceptorProvider,
      Provider<CoroutinesSmartRetryRequestInterceptor> coroutinesSmartRetryRequestInterceptorProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retryRequestInterceptorProvider = retryRequestInterceptorProvider;
    this.smartRetryRequestInterceptorProvider = smartRetryRequestInterceptorProvider;
    this.coroutinesSmartRetryRequestInterceptorProvider = coroutinesSmartRetryRequestInterceptorProvider;
  }

  @Override
  public RetrofitBuilderProvider get() {
    // Every call resolves the client and all three interceptors again. If these providers are this
    // package's no-argument interceptor factories, whose get() builds a new object each time, then
    // each RetrofitBuilderProvider gets its own interceptor instances.
    return newInstance(okHttpClientProvider.get(), retryRequestInterceptorProvider.get(), smartRetryRequestInterceptorProvider.get(), coroutinesSmartRetryRequestInterceptorProvider.get());
  }

  public static RetrofitBuilderProvider_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RetryRequestInterceptor> retryRequestInterceptorProvider,
      Provider<SmartRetryRequestInterceptor> smartRetryRequestInterceptorProvider,
      Provider<CoroutinesSmartRetryRequestInterceptor> coroutinesSmartRetryRequestInterceptorProvider) {
    return new RetrofitBuilderProvider_Factory(okHttpClientProvider, retryRequestInterceptorProvider, smartRetryRequestInterceptorProvider, coroutinesSmartRetryRequestInterceptorProvider);
  }

  /**
   * Parameters map to the constructor by position: the client first, then the retry, smart retry
   * and coroutine smart retry interceptors.
   */
  public static RetrofitBuilderProvider newInstance(OkHttpClient okHttpClient,
      RetryRequestInterceptor retryRequestInterceptor,
      SmartRetryRequestInterceptor smartRetryRequestInterceptor,
      CoroutinesSmartRetryRequestInterceptor coroutinesSmartRetryRequestInterceptor) {
    return new RetrofitBuilderProvider(okHttpClient, retryRequestInterceptor, smartRetryRequestInterceptor, coroutinesSmartRetryRequestInterceptor);
  }
}
