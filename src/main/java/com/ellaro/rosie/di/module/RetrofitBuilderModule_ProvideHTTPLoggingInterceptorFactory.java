/*
 * Supplies HttpLoggingInterceptor from RetrofitBuilderModule. The module method is unscoped, so
 * each get() builds a new interceptor that logs to Timber under the tag OkHttp at BODY level. The
 * factory has no dependencies besides the module and stores nothing between calls.
 */
package com.ellaro.rosie.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitBuilderModule_ProvideHTTPLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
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
    // Since the binding is not @Nullable, a null interceptor raises a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideHTTPLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
