/*
 * Dagger factory for SearchServiceV5Interface. It holds an ActivityModule and six providers, and
 * on every get() it pulls one value from each provider and passes them to
 * ActivityModule.provideSearchServiceV5. Nothing is cached here, so whether the service is shared
 * depends on the providers and on whatever wraps this factory.
 */
package com.ellaro.rosie.module;

import android.content.res.Resources;

import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SearchServiceV5Interface;
import com.ellaro.rosie.wsclient.ws.SearchWebServiceAPI5;
import com.typesafe.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class ActivityModule_ProvideSearchServiceV5Factory implements Factory<SearchServiceV5Interface> {
  private final ActivityModule module;
  private final Provider<Resources> resourcesProvider;
  private final Provider<Locale> localeProvider;
  private final Provider<Config> configProvider;
  private final Provider<Currency> currencyProvider;
  private final Provider<SearchWebServiceAPI5> searchWebServiceProvider;
  private final Provider<EventsAware> eventsAwareProvider;
  
  /**
   * Each assert fires only when assertions are enabled, so in a normal run a null provider would
   * surface later as a NullPointerException inside get().
   */
  public ActivityModule_ProvideSearchServiceV5Factory(ActivityModule module, Provider<Resources> resourcesProvider, Provider<Locale> localeProvider, Provider<Config> configProvider, Provider<Currency> currencyProvider, Provider<SearchWebServiceAPI5> searchWebServiceProvider, Provider<EventsAware> eventsAwareProvider) {  
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert currencyProvider != null;
    this.currencyProvider = currencyProvider;
    assert searchWebServiceProvider != null;
    this.searchWebServiceProvider = searchWebServiceProvider;
    assert eventsAwareProvider != null;
    this.eventsAwareProvider = eventsAwareProvider;
  }

  @Override
  public SearchServiceV5Interface get() {  
    // Java evaluates arguments left to right, so the providers are queried in the order resources,
    // locale, config, currency, web service, events; a provider that throws stops the later ones
    // from being called. A null service raises NullPointerException carrying the message.
    return Preconditions.checkNotNull(module.provideSearchServiceV5(resourcesProvider.get(), localeProvider.get(), configProvider.get(), currencyProvider.get(), searchWebServiceProvider.get(), eventsAwareProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchServiceV5Interface> create(ActivityModule module, Provider<Resources> resourcesProvider, Provider<Locale> localeProvider, Provider<Config> configProvider, Provider<Currency> currencyProvider, Provider<SearchWebServiceAPI5> searchWebServiceProvider, Provider<EventsAware> eventsAwareProvider) {  
    return new ActivityModule_ProvideSearchServiceV5Factory(module, resourcesProvider, localeProvider, configProvider, currencyProvider, searchWebServiceProvider, eventsAwareProvider);
  }
}
