/*
 * Assembles a RetrofitBuilderProvider for injection from RetrofitBuilderModule and five dependency
 * providers: the headers, retry, content-type and logging interceptors plus FirebaseHelper. The
 * constructor stores the module and the five providers. get() passes them to the static
 * provideInstance, which resolves each provider once and hands the values to
 * proxyProvideRetrofitBuilderProvider. That method calls the module and throws
 * NullPointerException on a null result. Because create and the proxy method are static, the same
 * path can be used with either providers or values that are already resolved.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.error.ContentTypeAcceptsRequestInterceptor;
import com.ellaro.rosie.module.interceptors.EllaRoHeadersInterceptor;
import com.ellaro.rosie.module.interceptors.RetryRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory
    implements Factory<RetrofitBuilderProvider> {
  private final RetrofitBuilderModule module;

  /**
   * Stored as a provider rather than a value, so each get() obtains the interceptor according to
   * that binding's scope.
   */
  private final Provider<EllaRoHeadersInterceptor> ellaRoHeadersInterceptorProvider;

  private final Provider<RetryRequestInterceptor> retryRequestInterceptorProvider;

  private final Provider<ContentTypeAcceptsRequestInterceptor>
      contentTypeAcceptsRequestInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<FirebaseHelper> firebaseHelperProvider;

  public RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory(
      RetrofitBuilderModule module,
      Provider<EllaRoHeadersInterceptor> ellaRoHeadersInterceptorProvider,
      Provider<RetryRequestInterceptor> retryRequestInterceptorProvider,
      Provider<ContentTypeAcceptsRequestInterceptor> contentTypeAcceptsRequestInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    this.module = module;
    this.ellaRoHeadersInterceptorProvider = ellaRoHeadersInterceptorProvider;
    this.retryRequestInterceptorProvider = retryRequestInterceptorProvider;
    this.contentTypeAcceptsRequestInterceptorProvider = contentTypeAcceptsRequestInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
  }

  @Override
  public RetrofitBuilderProvider get() {
    return provideInstance(
        module,
        ellaRoHeadersInterceptorProvider,
        retryRequestInterceptorProvider,
        contentTypeAcceptsRequestInterceptorProvider,
        httpLoggingInterceptorProvider,
        firebaseHelperProvider);
  }

  public static RetrofitBuilderProvider provideInstance(
      RetrofitBuilderModule module,
      Provider<EllaRoHeadersInterceptor> ellaRoHeadersInterceptorProvider,
      Provider<RetryRequestInterceptor> retryRequestInterceptorProvider,
      Provider<ContentTypeAcceptsRequestInterceptor> contentTypeAcceptsRequestInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    // All five providers are resolved in this order (headers, retry, content type, logging,
    // Firebase) before the module is called. If any provider throws, no builder provider is
    // created.
    return proxyProvideRetrofitBuilderProvider(
        module,
        ellaRoHeadersInterceptorProvider.get(),
        retryRequestInterceptorProvider.get(),
        contentTypeAcceptsRequestInterceptorProvider.get(),
        httpLoggingInterceptorProvider.get(),
        firebaseHelperProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory create(
      RetrofitBuilderModule module,
      Provider<EllaRoHeadersInterceptor> ellaRoHeadersInterceptorProvider,
      Provider<RetryRequestInterceptor> retryRequestInterceptorProvider,
      Provider<ContentTypeAcceptsRequestInterceptor> contentTypeAcceptsRequestInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    return new RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory(
        module,
        ellaRoHeadersInterceptorProvider,
        retryRequestInterceptorProvider,
        contentTypeAcceptsRequestInterceptorProvider,
        httpLoggingInterceptorProvider,
        firebaseHelperProvider);
  }

  /**
   * Entry point for callers that already hold resolved values. It forwards them to the module in
   * the same parameter order and rejects a null result with the fixed message below.
   */
  public static RetrofitBuilderProvider proxyProvideRetrofitBuilderProvider(
      RetrofitBuilderModule instance,
      EllaRoHeadersInterceptor headersInterceptor,
      RetryRequestInterceptor retryRequestInterceptor,
      ContentTypeAcceptsRequestInterceptor contentTypeAcceptsRequestInterceptor,
      HttpLoggingInterceptor loggingInterceptor,
      FirebaseHelper firebaseHelper) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitBuilderProvider(
            headersInterceptor,
            retryRequestInterceptor,
            contentTypeAcceptsRequestInterceptor,
            loggingInterceptor,
            firebaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
