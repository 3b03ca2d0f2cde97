/*
 * Fills the injectable fields of a CurrencyFragment with values from ten Dagger providers. The
 * providers are handed in once, through the constructor or the static create factory, and kept for
 * the injector's lifetime. Each injectMembers call asks every provider for a value and writes it
 * into the matching field of the given fragment. The injector holds no state beyond the providers,
 * so one instance can inject any number of fragments in turn.
 */
package com.ellaro.rosie.fragment;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.module.TypedConfig;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class CurrencyFragment_MembersInjector
    implements MembersInjector<CurrencyFragment> {
  /**
   * Each provider is final and set only in the constructor; whether get() hands back a new or a
   * shared object depends on how the component binds that type.
   */
  private final Provider<DefaultEventBus> eventBusProvider;

  private final Provider<Config> mConfigProvider;

  private final Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider;

  private final Provider<BaseHelloJni> jniSupportProvider;

  private final Provider<SharedPreferenceService> sharedPreferencesServiceProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<EventsAware> mEventsAwareProvider;

  private final Provider<TypedConfig> mTypedConfigProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<Locale> mLocaleProvider;

  public CurrencyFragment_MembersInjector(
      Provider<DefaultEventBus> eventBusProvider,
      Provider<Config> mConfigProvider,
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<TypedConfig> mTypedConfigProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<Locale> mLocaleProvider) {
    // These checks run only when the JVM has assertions enabled; without them a null provider is
    // stored as is and only fails when injectMembers calls get() on it.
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
    assert mTypedConfigProvider != null;
    this.mTypedConfigProvider = mTypedConfigProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert mLocaleProvider != null;
    this.mLocaleProvider = mLocaleProvider;
  }

  /**
   * Does the same as the constructor. The arguments are positional, but all ten provider types
   * differ, so passing two in swapped order fails to compile instead of filling the wrong field.
   */
  public static MembersInjector<CurrencyFragment> create(
      Provider<DefaultEventBus> eventBusProvider,
      Provider<Config> mConfigProvider,
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<TypedConfig> mTypedConfigProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<Locale> mLocaleProvider) {
    return new CurrencyFragment_MembersInjector(
        eventBusProvider,
        mConfigProvider,
        sharedPreferencesProvider,
        jniSupportProvider,
        sharedPreferencesServiceProvider,
        analyticsUtilProvider,
        mEventsAwareProvider,
        mTypedConfigProvider,
        settingsServiceProvider,
        mLocaleProvider);
  }

  @Override
  public void injectMembers(CurrencyFragment instance) {
    // A null fragment is rejected before any provider is asked for a value, so no get() call is
    // spent on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per field on every call, so injecting the same fragment again replaces all ten
    // fields with fresh provider values; no field is read while another is set.
    instance.eventBus = eventBusProvider.get();
    instance.mConfig = mConfigProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.jniSupport = jniSupportProvider.get();
    instance.sharedPreferencesService = sharedPreferencesServiceProvider.get();
    instance.analyticsUtil = analyticsUtilProvider.get();
    instance.mEventsAware = mEventsAwareProvider.get();
    // These last three fields, mTypedConfig, settingsService and mLocale, come on top of the seven
    // that the FiltersFragment injector also sets.
    instance.mTypedConfig = mTypedConfigProvider.get();
    instance.settingsService = settingsServiceProvider.get();
    instance.mLocale = mLocaleProvider.get();
  }
}
