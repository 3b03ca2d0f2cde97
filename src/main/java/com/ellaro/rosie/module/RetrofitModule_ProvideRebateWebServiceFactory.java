/*
 * Provides RebateWebService to Dagger by calling RetrofitModule.provideRebateWebService. On each
 * get(), the RetrofitBuilderProvider is taken from its Provider and passed through provideInstance
 * and the proxy method into the module. The factory itself keeps no instance, so repeated requests
 * reach the module each time.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.rebateCards.RebateWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideRebateWebServiceFactory implements Factory<RebateWebService> {
  private final RetrofitModule module;

  /**
   * Consulted once per get(), not when the factory is built.
   */
  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  public RetrofitModule_ProvideRebateWebServiceFactory(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public RebateWebService get() {
    return provideInstance(module, retrofitBuilderProvider);
  }

  public static RetrofitModule_ProvideRebateWebServiceFactory create(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return new RetrofitModule_ProvideRebateWebServiceFactory(module, retrofitBuilderProvider);
  }

  public static RebateWebService provideInstance(RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return proxyProvideRebateWebService(module, retrofitBuilderProvider.get());
  }

  public static RebateWebService proxyProvideRebateWebService(RetrofitModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider) {
    // A null module result triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRebateWebService(retrofitBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
