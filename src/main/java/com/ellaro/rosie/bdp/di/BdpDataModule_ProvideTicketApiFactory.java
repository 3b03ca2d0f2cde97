/*
 * Supplies TicketApi through BdpDataModule.provideTicketApi, passing a Retrofit builder provider
 * and an environment URL service resolved at each get call. The module instance is fixed at
 * construction, while the provider values are fetched anew each time. A null return from the
 * module throws instead of being injected.
 */
package com.ellaro.rosie.bdp.di;

import com.ellaro.rosie.bdp.data.api.TicketApi;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BdpDataModule_ProvideTicketApiFactory implements Factory<TicketApi> {
  private final BdpDataModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public BdpDataModule_ProvideTicketApiFactory(BdpDataModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public TicketApi get() {
    // Both providers are resolved before the module is called, so a failing dependency stops the
    // call before any API is built.
    return provideTicketApi(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static BdpDataModule_ProvideTicketApiFactory create(BdpDataModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new BdpDataModule_ProvideTicketApiFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static TicketApi provideTicketApi(BdpDataModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider, EnvironmentURLsService envURLsService) {
    // Returns the module's value unchanged when it is not null.
    return Preconditions.checkNotNullFromProvides(instance.provideTicketApi(retrofitBuilderProvider, envURLsService));
  }
}
