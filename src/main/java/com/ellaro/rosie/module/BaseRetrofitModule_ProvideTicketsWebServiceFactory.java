/*
 * Dagger factory for TicketsWebService: every get() takes the current Config from its provider,
 * passes it to BaseRetrofitModule.provideTicketsWebService, and turns a null result into
 * NullPointerException with the given message.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.tickets.service.TicketsWebService;
import com.typesafe.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRetrofitModule_ProvideTicketsWebServiceFactory implements Factory<TicketsWebService> {
  private final BaseRetrofitModule module;
  private final Provider<Config> configProvider;
  
  public BaseRetrofitModule_ProvideTicketsWebServiceFactory(BaseRetrofitModule module, Provider<Config> configProvider) {  
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public TicketsWebService get() {  
    // No instance is kept, so each call goes back to the module, and any sharing of the web
    // service has to come from the module method or a wrapper.
    return Preconditions.checkNotNull(module.provideTicketsWebService(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketsWebService> create(BaseRetrofitModule module, Provider<Config> configProvider) {  
    return new BaseRetrofitModule_ProvideTicketsWebServiceFactory(module, configProvider);
  }
}
