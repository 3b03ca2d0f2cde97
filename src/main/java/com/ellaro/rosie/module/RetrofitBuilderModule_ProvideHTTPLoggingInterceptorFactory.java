/*
 * Supplies the HttpLoggingInterceptor from RetrofitBuilderModule. get() delegates through
 * provideInstance to proxyProvideHTTPLoggingInterceptor, which calls the module and throws
 * NullPointerException if the result is null. No instance is kept here, and the module builds a
 * new interceptor, with its Timber logger and BODY level, on every call.
 */
package com.ellaro.rosie.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitBuilderModule_ProvideHTTPLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final RetrofitBuilderModule module;

  public RetrofitBuilderModule_ProvideHTTPLoggingInterceptorFactory(RetrofitBuilderModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(RetrofitBuilderModule module) {
    return proxyProvideHTTPLoggingInterceptor(module);
  }

  public static RetrofitBuilderModule_ProvideHTTPLoggingInterceptorFactory create(
      RetrofitBuilderModule module) {
    return new RetrofitBuilderModule_ProvideHTTPLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyProvideHTTPLoggingInterceptor(
      RetrofitBuilderModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHTTPLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
