/*
 * A Dagger members injector that fills four fields of an InboundResultsPresenterImpl: the currency
 * Locale, the DefaultEventBus, the typesafe Config and EventsAware. The providers are captured
 * once, through create or the constructor. Each injectMembers call then asks every provider for a
 * value with get() and writes it straight into the instance, so whether instances are shared
 * between presenters depends on the providers' scopes.
 */
package com.ellaro.rosie.ui.inbound_results_list;

import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.service.EventsAware;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class InboundResultsPresenterImpl_MembersInjector implements MembersInjector<InboundResultsPresenterImpl> {
  private final Provider<Locale> currencyLocaleProvider;
  private final Provider<DefaultEventBus> eventBusProvider;
  private final Provider<Config> mConfigProvider;
  private final Provider<EventsAware> mEventsAwareProvider;

  /**
   * The assert checks run only when assertions are enabled; otherwise a null provider is stored
   * and fails with a NullPointerException at its get() call in injectMembers.
   */
  public InboundResultsPresenterImpl_MembersInjector(Provider<Locale> currencyLocaleProvider, Provider<DefaultEventBus> eventBusProvider, Provider<Config> mConfigProvider, Provider<EventsAware> mEventsAwareProvider) {  
    assert currencyLocaleProvider != null;
    this.currencyLocaleProvider = currencyLocaleProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mConfigProvider != null;
    this.mConfigProvider = mConfigProvider;
    assert mEventsAwareProvider != null;
    this.mEventsAwareProvider = mEventsAwareProvider;
  }

  public static MembersInjector<InboundResultsPresenterImpl> create(Provider<Locale> currencyLocaleProvider, Provider<DefaultEventBus> eventBusProvider, Provider<Config> mConfigProvider, Provider<EventsAware> mEventsAwareProvider) {  
      return new InboundResultsPresenterImpl_MembersInjector(currencyLocaleProvider, eventBusProvider, mConfigProvider, mEventsAwareProvider);
  }

  @Override
  public void injectMembers(InboundResultsPresenterImpl instance) {  
    // A null target is rejected before any provider is asked for a value, so no provider work is
    // wasted on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly rather than through setters, so they must stay visible to
    // this package; renaming or hiding them breaks this injector.
    instance.currencyLocale = currencyLocaleProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.mConfig = mConfigProvider.get();
    instance.mEventsAware = mEventsAwareProvider.get();
  }
}
