/*
 * Supplies PartnerApi by calling BdpDataModule.providePartnerApi with a Retrofit builder provider
 * and an environment URL service, the same pair of inputs the module's other API factories here
 * take. get fetches both values from their providers on each call, and the module builds the API
 * from them. A null result throws NullPointerException.
 */
package com.ellaro.rosie.bdp.di;

import com.ellaro.rosie.bdp.data.api.PartnerApi;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BdpDataModule_ProvidePartnerApiFactory implements Factory<PartnerApi> {
  private final BdpDataModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public BdpDataModule_ProvidePartnerApiFactory(BdpDataModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public PartnerApi get() {
    // Nothing is cached here, so each call reaches the module method again.
    return providePartnerApi(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static BdpDataModule_ProvidePartnerApiFactory create(BdpDataModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new BdpDataModule_ProvidePartnerApiFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static PartnerApi providePartnerApi(BdpDataModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider, EnvironmentURLsService envURLsService) {
    // The static form lets a caller with its own module and dependencies get the same null-checked
    // result without any providers.
    return Preconditions.checkNotNullFromProvides(instance.providePartnerApi(retrofitBuilderProvider, envURLsService));
  }
}
