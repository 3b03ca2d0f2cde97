/*
 * Builds SearchServiceV5 instances for Dagger. Each get() call takes one value from each of seven
 * providers, passes them to the SearchServiceV5 constructor in a fixed order, and then runs the
 * members injector to fill the remaining injected fields. The factory holds only providers and
 * does no caching itself, so whether callers share one instance depends on the providers and on
 * how the factory is wrapped. The static create method simply wraps the constructor.
 */
package com.ellaro.rosie.service;

import android.app.Application;
import android.content.res.Resources;

import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.wsclient.ws.SearchWebServiceAPI5;
import com.typesafe.config.Config;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class SearchServiceV5_Factory implements Factory<SearchServiceV5> {
  private final MembersInjector<SearchServiceV5> searchServiceV5MembersInjector;

  private final Provider<Application> applicationProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Currency> currencyProvider;

  private final Provider<Config> configProvider;

  private final Provider<SearchWebServiceAPI5> webServiceProvider;

  private final Provider<EventsAware> mEventsAwareProvider;

  /**
   * Each provider is stored without being resolved, so dependencies are looked up only when get()
   * runs. The asserts reject null providers only when the JVM runs with assertions enabled.
   */
  public SearchServiceV5_Factory(
      MembersInjector<SearchServiceV5> searchServiceV5MembersInjector,
      Provider<Application> applicationProvider,
      Provider<Resources> resourcesProvider,
      Provider<Locale> localeProvider,
      Provider<Currency> currencyProvider,
      Provider<Config> configProvider,
      Provider<SearchWebServiceAPI5> webServiceProvider,
      Provider<EventsAware> mEventsAwareProvider) {
    assert searchServiceV5MembersInjector != null;
    this.searchServiceV5MembersInjector = searchServiceV5MembersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
    assert currencyProvider != null;
    this.currencyProvider = currencyProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert webServiceProvider != null;
    this.webServiceProvider = webServiceProvider;
    assert mEventsAwareProvider != null;
    this.mEventsAwareProvider = mEventsAwareProvider;
  }

  @Override
  public SearchServiceV5 get() {
    // Each get() call resolves every provider again, so a provider that is not scoped supplies
    // fresh dependencies for each new instance.
    SearchServiceV5 instance =
        new SearchServiceV5(
            applicationProvider.get(),
            resourcesProvider.get(),
            localeProvider.get(),
            currencyProvider.get(),
            configProvider.get(),
            webServiceProvider.get(),
            mEventsAwareProvider.get());
    // Constructor injection happens first, so the fields set by the members injector, such as the
    // logger, are still unset while the SearchServiceV5 constructor runs and become available only
    // after this call returns.
    searchServiceV5MembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchServiceV5> create(
      MembersInjector<SearchServiceV5> searchServiceV5MembersInjector,
      Provider<Application> applicationProvider,
      Provider<Resources> resourcesProvider,
      Provider<Locale> localeProvider,
      Provider<Currency> currencyProvider,
      Provider<Config> configProvider,
      Provider<SearchWebServiceAPI5> webServiceProvider,
      Provider<EventsAware> mEventsAwareProvider) {
    return new SearchServiceV5_Factory(
        searchServiceV5MembersInjector,
        applicationProvider,
        resourcesProvider,
        localeProvider,
        currencyProvider,
        configProvider,
        webServiceProvider,
        mEventsAwareProvider);
  }
}
