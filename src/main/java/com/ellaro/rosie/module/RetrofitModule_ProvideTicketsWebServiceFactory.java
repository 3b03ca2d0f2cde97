/*
 * Builds a TicketsWebService from the Config supplied by its provider via
 * RetrofitModule.provideTicketsWebService. This is the type the TicketsService factory takes as
 * input, and each get() repeats both the Config lookup and the module call.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.tickets.service.TicketsWebService;
import com.typesafe.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideTicketsWebServiceFactory
    implements Factory<TicketsWebService> {
  private final RetrofitModule module;

  private final Provider<Config> configProvider;

  public RetrofitModule_ProvideTicketsWebServiceFactory(
      RetrofitModule module, Provider<Config> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public TicketsWebService get() {
    // A null TicketsWebService from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTicketsWebService(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketsWebService> create(
      RetrofitModule module, Provider<Config> configProvider) {
    return new RetrofitModule_ProvideTicketsWebServiceFactory(module, configProvider);
  }
}
