/*
 * Wraps the module's provideHTTPLoggingInterceptor method as a Factory of HttpLoggingInterceptor;
 * the factory holds only the module instance and needs no providers.
 */
package com.ellaro.rosie.data.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitBuilderModule_ProvideHTTPLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final RetrofitBuilderModule module;

  public RetrofitBuilderModule_ProvideHTTPLoggingInterceptorFactory(
      RetrofitBuilderModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHTTPLoggingInterceptor(module);
  }

  public static RetrofitBuilderModule_ProvideHTTPLoggingInterceptorFactory create(
      RetrofitBuilderModule module) {
    return new RetrofitBuilderModule_ProvideHTTPLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHTTPLoggingInterceptor(
      RetrofitBuilderModule instance) {
    // Each call asks the module again. A null result fails here with a NullPointerException and is
    // never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideHTTPLoggingInterceptor());
  }
}
