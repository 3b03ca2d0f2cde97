/*
 * Supplies a RetryRequestInterceptor from RetrofitBuilderModule for injection. get() goes through
 * provideInstance to proxyProvideRetryRequestInterceptor, which calls the module's no-argument
 * method and throws NullPointerException with a fixed message if the result is null. Nothing is
 * cached, and the module constructs a new interceptor per call.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.module.interceptors.RetryRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitBuilderModule_ProvideRetryRequestInterceptorFactory
    implements Factory<RetryRequestInterceptor> {
  private final RetrofitBuilderModule module;

  public RetrofitBuilderModule_ProvideRetryRequestInterceptorFactory(
      RetrofitBuilderModule module) {
    this.module = module;
  }

  @Override
  public RetryRequestInterceptor get() {
    return provideInstance(module);
  }

  public static RetryRequestInterceptor provideInstance(RetrofitBuilderModule module) {
    return proxyProvideRetryRequestInterceptor(module);
  }

  public static RetrofitBuilderModule_ProvideRetryRequestInterceptorFactory create(
      RetrofitBuilderModule module) {
    return new RetrofitBuilderModule_ProvideRetryRequestInterceptorFactory(module);
  }

  public static RetryRequestInterceptor proxyProvideRetryRequestInterceptor(
      RetrofitBuilderModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRetryRequestInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
