/*
 * Produces the OkHttpClient through RetrofitBuilderModule.provideOkHttpClient, passing it a
 * FirebaseConfig, the headers interceptor, the logging interceptor and the cookie jar. The module
 * instance is given at construction, while the other four inputs come as providers and are
 * resolved only when get() runs. The returned client is checked for null before it is handed out.
 */
package com.ellaro.rosie.data.networking;

import com.ellaro.rosie.data.config.FirebaseConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitBuilderModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The module is held directly, not behind a provider, so every get() calls provideOkHttpClient
   * on that one module object.
   */
  private final RetrofitBuilderModule module;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  private final Provider<EllaRoHeadersInterceptor> ellaRoHeadersInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<OmioCookiesJar> omioCookiesJarProvider;

  public RetrofitBuilderModule_ProvideOkHttpClientFactory(RetrofitBuilderModule module,
      Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<EllaRoHeadersInterceptor> ellaRoHeadersInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<OmioCookiesJar> omioCookiesJarProvider) {
    this.module = module;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.ellaRoHeadersInterceptorProvider = ellaRoHeadersInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.omioCookiesJarProvider = omioCookiesJarProvider;
  }

  @Override
  public OkHttpClient get() {
    // All four providers are resolved before the module method runs, so a failure in any of them
    // stops client creation.
    return provideOkHttpClient(module, firebaseConfigProvider.get(), ellaRoHeadersInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), omioCookiesJarProvider.get());
  }

  public static RetrofitBuilderModule_ProvideOkHttpClientFactory create(
      RetrofitBuilderModule module, Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<EllaRoHeadersInterceptor> ellaRoHeadersInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<OmioCookiesJar> omioCookiesJarProvider) {
    return new RetrofitBuilderModule_ProvideOkHttpClientFactory(module, firebaseConfigProvider, ellaRoHeadersInterceptorProvider, httpLoggingInterceptorProvider, omioCookiesJarProvider);
  }

  public static OkHttpClient provideOkHttpClient(RetrofitBuilderModule instance,
      FirebaseConfig firebaseConfig, EllaRoHeadersInterceptor ellaRoHeadersInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor, OmioCookiesJar omioCookiesJar) {
    // A null client from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(firebaseConfig, ellaRoHeadersInterceptor, httpLoggingInterceptor, omioCookiesJar));
  }
}
