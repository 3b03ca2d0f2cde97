/*
 * Dagger factory for SearchWebServiceAPI5: every get() takes the current Config from its provider
 * and passes it to RetrofitModule.provideSearchV5WebService, rejecting a null result with
 * NullPointerException carrying the message.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.wsclient.ws.SearchWebServiceAPI5;
import com.typesafe.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideSearchV5WebServiceFactory implements Factory<SearchWebServiceAPI5> {
  private final RetrofitModule module;
  private final Provider<Config> configProvider;
  
  public RetrofitModule_ProvideSearchV5WebServiceFactory(RetrofitModule module, Provider<Config> configProvider) {  
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public SearchWebServiceAPI5 get() {  
    // Nothing is stored between calls, so each get() goes back to the module and the config
    // provider; any reuse of the web service must come from the module or a wrapper.
    return Preconditions.checkNotNull(module.provideSearchV5WebService(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchWebServiceAPI5> create(RetrofitModule module, Provider<Config> configProvider) {  
    return new RetrofitModule_ProvideSearchV5WebServiceFactory(module, configProvider);
  }
}
