/*
 * Supplies DeeplinkService instances to Dagger by delegating to
 * RetrofitModule.provideDeeplinkService. Each get() pulls a fresh RetrofitBuilderProvider from its
 * Provider and hands it to the module. Nothing is cached here, so whether callers share one
 * service depends on any scoping wrapped around this factory.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.booking.service.DeeplinkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideDeeplinkServiceFactory implements Factory<DeeplinkService> {
  private final RetrofitModule module;

  /**
   * Resolved only when get() runs, not at construction, so the builder is created no earlier than
   * the first request.
   */
  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  public RetrofitModule_ProvideDeeplinkServiceFactory(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public DeeplinkService get() {
    return provideInstance(module, retrofitBuilderProvider);
  }

  public static RetrofitModule_ProvideDeeplinkServiceFactory create(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return new RetrofitModule_ProvideDeeplinkServiceFactory(module, retrofitBuilderProvider);
  }

  public static DeeplinkService provideInstance(RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return proxyProvideDeeplinkService(module, retrofitBuilderProvider.get());
  }

  public static DeeplinkService proxyProvideDeeplinkService(RetrofitModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider) {
    // Throws NullPointerException with this message if the module method returns null, so callers
    // never receive null.
    return Preconditions.checkNotNull(instance.provideDeeplinkService(retrofitBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
