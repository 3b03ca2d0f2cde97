/*
 * Fills the injectable fields of a LegDetailsFragment from thirteen providers. They are stored by
 * the constructor or by create, and each injectMembers call asks them for values. Besides the
 * shared fragment fields, it supplies a currency, a logger, a config service and two Locale
 * values. The two Locale providers have the same type, so only their position tells them apart:
 * swapping mLocaleProvider and mCurrencyLocaleProvider in a call to create or the constructor
 * still compiles but exchanges the two locales.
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

public final class LegDetailsFragment_MembersInjector implements
    MembersInjector<LegDetailsFragment> {
  private final Provider<DefaultEventBus> eventBusProvider;

  private final Provider<Config> mConfigProvider;

  private final Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider;

  private final Provider<BaseHelloJni> jniSupportProvider;

  private final Provider<SharedPreferenceService> sharedPreferencesServiceProvider;

  /**
   * Typed as BaseAnalyticsUtil, but injectMembers casts its value to AnalyticsUtil. It must
   * therefore return an AnalyticsUtil, or injection throws ClassCastException partway through,
   * after the earlier fields are already set.
   */
  private final Provider<BaseAnalyticsUtil> analyticsUtilProvider;

  private final Provider<EventsAware> mEventsAwareProvider;

  private final Provider<SearchServiceV5Interface> searchServiceV5Provider;

  private final Provider<Currency> currencyProvider;

  private final Provider<LoggerService> loggerProvider;

  private final Provider<ConfigService> mConfigServiceProvider;

  private final Provider<Locale> mLocaleProvider;

  /**
   * Second of the two Locale providers. It must stay last in both parameter lists to reach
   * mCurrencyLocale.
   */
  private final Provider<Locale> mCurrencyLocaleProvider;

  public LegDetailsFragment_MembersInjector(
      Provider<DefaultEventBus> eventBusProvider,
      Provider<Config> mConfigProvider,
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<BaseAnalyticsUtil> analyticsUtilProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<SearchServiceV5Interface> searchServiceV5Provider,
      Provider<Currency> currencyProvider,
      Provider<LoggerService> loggerProvider,
      Provider<ConfigService> mConfigServiceProvider,
      Provider<Locale> mLocaleProvider,
      Provider<Locale> mCurrencyLocaleProvider) {  
    // Each check runs only with Java assertions enabled. Without them, a null provider is kept and
    // fails later at get().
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
   * Equivalent to the constructor, with the same positional order, which matters most for the two
   * Locale providers at the end.
   */
  public static MembersInjector<LegDetailsFragment> create(
      Provider<DefaultEventBus> eventBusProvider,
      Provider<Config> mConfigProvider,
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<BaseAnalyticsUtil> analyticsUtilProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<SearchServiceV5Interface> searchServiceV5Provider,
      Provider<Currency> currencyProvider,
      Provider<LoggerService> loggerProvider,
      Provider<ConfigService> mConfigServiceProvider,
      Provider<Locale> mLocaleProvider,
      Provider<Locale> mCurrencyLocaleProvider) {  
    return new LegDetailsFragment_MembersInjector(eventBusProvider, mConfigProvider, sharedPreferencesProvider, jniSupportProvider, sharedPreferencesServiceProvider, analyticsUtilProvider, mEventsAwareProvider, searchServiceV5Provider, currencyProvider, loggerProvider, mConfigServiceProvider, mLocaleProvider, mCurrencyLocaleProvider);
  }

  @Override
  public void injectMembers(LegDetailsFragment instance) {
    // Fails before any provider is touched, so a null target leaves every provider unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    ((BaseFragment)instance).mConfig = mConfigProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.jniSupport = jniSupportProvider.get();
    instance.sharedPreferencesService = sharedPreferencesServiceProvider.get();
    // The cast throws ClassCastException if the provider yields a BaseAnalyticsUtil that is not an
    // AnalyticsUtil. Fields assigned above stay set, while the ones below are left untouched.
    instance.analyticsUtil = (com.ellaro.rosie.util.AnalyticsUtil) analyticsUtilProvider.get();
    instance.mEventsAware = mEventsAwareProvider.get();
    // Stores the provider object itself, so no search service is created while injecting.
    instance.searchServiceV5 = searchServiceV5Provider;
    instance.currency = currencyProvider.get();
    // mConfig is written twice. The cast assignment above targets the field declared in
    // BaseFragment, because Java resolves fields by static type, and this line targets the field
    // named mConfig as LegDetailsFragment sees it. mConfigProvider.get() runs once for each write.
    instance.mConfig = mConfigProvider.get();
    instance.logger = loggerProvider.get();
    instance.mConfigService = mConfigServiceProvider.get();
    // mLocale and mCurrencyLocale come from separate providers of the same type, matched only by
    // the order of the last two constructor arguments.
    instance.mLocale = mLocaleProvider.get();
    instance.mCurrencyLocale = mCurrencyLocaleProvider.get();
  }
}
