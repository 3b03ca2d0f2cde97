/*
 * Supplies a BookingService by passing the Config from its provider into
 * RetrofitModule.provideBookinService. The Config is fetched each time get() is called, and the
 * module method runs on every call, since the factory stores no result.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.wsclient.ws.BookingService;
import com.typesafe.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideBookinServiceFactory
    implements Factory<BookingService> {
  private final RetrofitModule module;

  private final Provider<Config> configProvider;

  public RetrofitModule_ProvideBookinServiceFactory(
      RetrofitModule module, Provider<Config> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public BookingService get() {
    // A null BookingService is rejected here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideBookinService(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookingService> create(
      RetrofitModule module, Provider<Config> configProvider) {
    return new RetrofitModule_ProvideBookinServiceFactory(module, configProvider);
  }
}
