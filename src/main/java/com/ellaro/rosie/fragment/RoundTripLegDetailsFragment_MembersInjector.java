/*
 * Dagger member injector for RoundTripLegDetailsFragment: create passes thirteen providers to the
 * constructor, which keeps them in final fields, and injectMembers later writes into the
 * fragment's fields from them. There is no caching between calls, so each injectMembers call
 * queries the providers again. Whether the fragment receives a shared or a fresh object therefore
 * depends on how each provider is scoped.
 */
package com.ellaro.rosie.fragment;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.service.SearchServiceV5Interface;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.util.BaseAnalyticsUtil;
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class RoundTripLegDetailsFragment_MembersInjector implements MembersInjector<RoundTripLegDetailsFragment> {
  private final Provider<DefaultEventBus> eventBusProvider;

  private final Provider<Config> mConfigProvider;

  private final Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider;

  private final Provider<BaseHelloJni> jniSupportProvider;

  private final Provider<SharedPreferenceService> sharedPreferencesServiceProvider;

  private final Provider<BaseAnalyticsUtil> analyticsUtilProvider;

  private final Provider<EventsAware> mEventsAwareProvider;

  private final Provider<SearchServiceV5Interface> searchServiceV5Provider;

  private final Provider<Currency> currencyProvider;

  private final Provider<LoggerService> loggerProvider;

  private final Provider<ConfigService> mConfigServiceProvider;

  private final Provider<Locale> mLocaleProvider;

  /**
   * This provider has the same type as mLocaleProvider, so only parameter position tells them
   * apart; swapping the two arguments in create or the constructor would compile and silently swap
   * mLocale with mCurrencyLocale.
   */
  private final Provider<Locale> mCurrencyLocaleProvider;

  /**
   * The assert checks run only when the JVM has assertions enabled. With them off, a null provider
   * is stored without complaint and fails later as a NullPointerException inside injectMembers.
   */
  public RoundTripLegDetailsFragment_MembersInjector(Provider<DefaultEventBus> eventBusProvider, Provider<Config> mConfigProvider, Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider, Provider<BaseHelloJni> jniSupportProvider, Provider<SharedPreferenceService> sharedPreferencesServiceProvider, Provider<BaseAnalyticsUtil> analyticsUtilProvider, Provider<EventsAware> mEventsAwareProvider, Provider<SearchServiceV5Interface> searchServiceV5Provider, Provider<Currency> currencyProvider, Provider<LoggerService> loggerProvider, Provider<ConfigService> mConfigServiceProvider, Provider<Locale> mLocaleProvider, Provider<Locale> mCurrencyLocaleProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert mConfigProvider != null;
    this.mConfigProvider = mConfigProvider;  
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;  
    assert jniSupportProvider != null;
    this.jniSupportProvider = jniSupportProvider;  
    assert sharedPreferencesServiceProvider != null;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;  
    assert analyticsUtilProvider != null;
    this.analyticsUtilProvider = analyticsUtilProvider;  
    assert mEventsAwareProvider != null;
    this.mEventsAwareProvider = mEventsAwareProvider;  
    assert searchServiceV5Provider != null;
    this.searchServiceV5Provider = searchServiceV5Provider;  
    assert currencyProvider != null;
    this.currencyProvider = currencyProvider;  
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;  
    assert mConfigServiceProvider != null;
    this.mConfigServiceProvider = mConfigServiceProvider;  
    assert mLocaleProvider != null;
    this.mLocaleProvider = mLocaleProvider;  
    assert mCurrencyLocaleProvider != null;
    this.mCurrencyLocaleProvider = mCurrencyLocaleProvider;
  }

  /**
   * Static factory that forwards its arguments in the same order to the constructor, so this
   * parameter order is what ties each provider to its field.
   */
  public static MembersInjector<RoundTripLegDetailsFragment> create(Provider<DefaultEventBus> eventBusProvider, Provider<Config> mConfigProvider, Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider, Provider<BaseHelloJni> jniSupportProvider, Provider<SharedPreferenceService> sharedPreferencesServiceProvider, Provider<BaseAnalyticsUtil> analyticsUtilProvider, Provider<EventsAware> mEventsAwareProvider, Provider<SearchServiceV5Interface> searchServiceV5Provider, Provider<Currency> currencyProvider, Provider<LoggerService> loggerProvider, Provider<ConfigService> mConfigServiceProvider, Provider<Locale> mLocaleProvider, Provider<Locale> mCurrencyLocaleProvider) {  
      return new RoundTripLegDetailsFragment_MembersInjector(eventBusProvider, mConfigProvider, sharedPreferencesProvider, jniSupportProvider, sharedPreferencesServiceProvider, analyticsUtilProvider, mEventsAwareProvider, searchServiceV5Provider, currencyProvider, loggerProvider, mConfigServiceProvider, mLocaleProvider, mCurrencyLocaleProvider);
  }

  @Override
  public void injectMembers(RoundTripLegDetailsFragment instance) {
    // A null fragment is rejected before any field is written, so this failure never leaves a
    // half-injected instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one after another with no rollback; if a provider throws partway, the
    // fields before it are already set and the rest keep their old values.
    instance.eventBus = eventBusProvider.get();
    ((BaseFragment) instance).mConfig = mConfigProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.jniSupport = jniSupportProvider.get();
    instance.sharedPreferencesService = sharedPreferencesServiceProvider.get();
    // The provider is typed as BaseAnalyticsUtil but the field needs AnalyticsUtil, so this cast
    // throws ClassCastException during injection if the bound object is any other subclass.
    instance.analyticsUtil = (com.ellaro.rosie.util.AnalyticsUtil) analyticsUtilProvider.get();
    instance.mEventsAware = mEventsAwareProvider.get();
    instance.searchServiceV5 = searchServiceV5Provider;
    instance.currency = currencyProvider.get();
    // mConfigProvider is queried a second time here, after the write through the BaseFragment cast
    // above; unless that provider is scoped, the two writes may receive different Config
    // instances.
    instance.mConfig = mConfigProvider.get();
    instance.logger = loggerProvider.get();
    instance.mConfigService = mConfigServiceProvider.get();
    instance.mLocale = mLocaleProvider.get();
    instance.mCurrencyLocale = mCurrencyLocaleProvider.get();
  }
}
