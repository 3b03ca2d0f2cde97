/*
 * Builds GrowthWebService through RetrofitModule.provideGrowthWebService for Dagger. A call to
 * get() goes through provideInstance, which resolves the RetrofitBuilderProvider, and then through
 * the proxy method, which calls the module. Each call reaches the module again, because this class
 * keeps no instance of its own.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.service.GrowthWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideGrowthWebServiceFactory implements Factory<GrowthWebService> {
  private final RetrofitModule module;

  /**
   * Queried once per get() call rather than held as a resolved value.
   */
  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  public RetrofitModule_ProvideGrowthWebServiceFactory(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public GrowthWebService get() {
    return provideInstance(module, retrofitBuilderProvider);
  }

  public static RetrofitModule_ProvideGrowthWebServiceFactory create(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return new RetrofitModule_ProvideGrowthWebServiceFactory(module, retrofitBuilderProvider);
  }

  public static GrowthWebService provideInstance(RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return proxyProvideGrowthWebService(module, retrofitBuilderProvider.get());
  }

  public static GrowthWebService proxyProvideGrowthWebService(RetrofitModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideGrowthWebService(retrofitBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
