/*
 * Dagger members injector that fills CountryPickerActivity's injected fields from ten providers.
 * create or the constructor stores one Provider per field. injectMembers then calls get on each
 * provider and writes the result straight into the matching field of the given activity, in a
 * fixed order. Because the fields are written directly, none of them can be private. The locale
 * written here is what the activity later uses to pick its country asset.
 */
package com.ellaro.rosie.activity;

import com.ellaro.Session;
import com.ellaro.rosie.HelloJni;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.module.TypedConfig;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.service.SharedPreferenceService;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class CountryPickerActivity_MembersInjector
    implements MembersInjector<CountryPickerActivity> {
  /**
   * One provider per injected field, kept for the injector's lifetime; each injectMembers call
   * asks them for values again.
   */
  private final Provider<TypedConfig> mTypedConfigProvider;

  private final Provider<LoggerService> loggerProvider;

  private final Provider<DefaultEventBus> eventBusProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<HelloJni> jniSupportProvider;

  private final Provider<Session> mSessionProvider;

  private final Provider<EventsAware> mEventsAwareProvider;

  private final Provider<SharedPreferenceService> sharedPreferencesProvider;

  private final Provider<ConfigService> mConfigServiceProvider;

  private final Provider<Locale> localeProvider;

  public CountryPickerActivity_MembersInjector(
      Provider<TypedConfig> mTypedConfigProvider,
      Provider<LoggerService> loggerProvider,
      Provider<DefaultEventBus> eventBusProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<HelloJni> jniSupportProvider,
      Provider<Session> mSessionProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<SharedPreferenceService> sharedPreferencesProvider,
      Provider<ConfigService> mConfigServiceProvider,
      Provider<Locale> localeProvider) {
    // Java assert statements only run when assertions are enabled. With them off, a null provider
    // is stored silently and later causes a NullPointerException when injectMembers calls get on
    // it.
    assert mTypedConfigProvider != null;
    this.mTypedConfigProvider = mTypedConfigProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert jniSupportProvider != null;
    this.jniSupportProvider = jniSupportProvider;
    assert mSessionProvider != null;
    this.mSessionProvider = mSessionProvider;
    assert mEventsAwareProvider != null;
    this.mEventsAwareProvider = mEventsAwareProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mConfigServiceProvider != null;
    this.mConfigServiceProvider = mConfigServiceProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  /**
   * Static factory that forwards its ten arguments unchanged to the constructor in the same order.
   */
  public static MembersInjector<CountryPickerActivity> create(
      Provider<TypedConfig> mTypedConfigProvider,
      Provider<LoggerService> loggerProvider,
      Provider<DefaultEventBus> eventBusProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<HelloJni> jniSupportProvider,
      Provider<Session> mSessionProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<SharedPreferenceService> sharedPreferencesProvider,
      Provider<ConfigService> mConfigServiceProvider,
      Provider<Locale> localeProvider) {
    return new CountryPickerActivity_MembersInjector(
        mTypedConfigProvider,
        loggerProvider,
        eventBusProvider,
        settingsServiceProvider,
        jniSupportProvider,
        mSessionProvider,
        mEventsAwareProvider,
        sharedPreferencesProvider,
        mConfigServiceProvider,
        localeProvider);
  }

  @Override
  public void injectMembers(CountryPickerActivity instance) {
    // A null activity is rejected up front with a NullPointerException instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns at this moment. Whether that is a shared or a
    // new object depends on the binding, not on this class.
    instance.mTypedConfig = mTypedConfigProvider.get();
    instance.logger = loggerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.settingsService = settingsServiceProvider.get();
    instance.jniSupport = jniSupportProvider.get();
    instance.mSession = mSessionProvider.get();
    instance.mEventsAware = mEventsAwareProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.mConfigService = mConfigServiceProvider.get();
    // locale is written last; CountryPickerActivity.onCreate uses its language to choose the
    // countries JSON file.
    instance.locale = localeProvider.get();
  }
}
