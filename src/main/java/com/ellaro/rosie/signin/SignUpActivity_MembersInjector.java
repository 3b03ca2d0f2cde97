/*
 * Copies dependencies from nine providers into a SignUpActivity: fields declared on BaseActivity
 * plus the activity's own mLocale. The providers are fixed at construction through create, and
 * injectMembers then reads them and writes the results into the instance.
 */
package com.ellaro.rosie.signin;

import com.ellaro.Session;
import com.ellaro.rosie.HelloJni;
import com.ellaro.rosie.activity.BaseActivity_MembersInjector;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.module.TypedConfig;
import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Fills the injected fields of SignUpActivity from its providers, each called once per injection.
 */
@SuppressWarnings("all")
public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<TypedConfig> mTypedConfigProvider;

  private final Provider<Config> mConfigProvider;

  private final Provider<Locale> mLocaleProvider;

  private final Provider<DefaultEventBus> eventBusProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<HelloJni> jniSupportProvider;

  private final Provider<Session> mSessionProvider;

  private final Provider<SharedPreferenceService> sharedPreferencesProvider;

  private final Provider<LoggerService> loggerProvider;

  /**
   * The parameter order differs from the field order, and create forwards arguments in this same
   * order. The asserts reject null providers only when the runtime has assertions enabled.
   */
  public SignUpActivity_MembersInjector(Provider<TypedConfig> mTypedConfigProvider, Provider<Session> mSessionProvider, Provider<SettingsService> settingsServiceProvider, Provider<DefaultEventBus> eventBusProvider, Provider<HelloJni> jniSupportProvider, Provider<SharedPreferenceService> sharedPreferencesProvider, Provider<LoggerService> loggerProvider, Provider<Config> mConfigProvider, Provider<Locale> mLocaleProvider) {  
    assert mTypedConfigProvider != null;
    this.mTypedConfigProvider = mTypedConfigProvider;
    assert mSessionProvider != null;
    this.mSessionProvider = mSessionProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert jniSupportProvider != null;
    this.jniSupportProvider = jniSupportProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert mConfigProvider != null;
    this.mConfigProvider = mConfigProvider;
    assert mLocaleProvider != null;
    this.mLocaleProvider = mLocaleProvider;
  }

  public static MembersInjector<SignUpActivity> create(Provider<TypedConfig> mTypedConfigProvider, Provider<Session> mSessionProvider, Provider<SettingsService> settingsServiceProvider, Provider<DefaultEventBus> eventBusProvider, Provider<HelloJni> jniSupportProvider, Provider<SharedPreferenceService> sharedPreferencesProvider, Provider<LoggerService> loggerProvider, Provider<Config> mConfigProvider, Provider<Locale> mLocaleProvider) {
    return new SignUpActivity_MembersInjector(mTypedConfigProvider, mSessionProvider, settingsServiceProvider, eventBusProvider, jniSupportProvider, sharedPreferencesProvider, loggerProvider, mConfigProvider, mLocaleProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // A null target fails with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These base-class fields are assigned directly, one get() each, in the order shown.
    instance.mTypedConfig = mTypedConfigProvider.get();
    instance.mSession = mSessionProvider.get();
    instance.settingsService = settingsServiceProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.jniSupport = jniSupportProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.logger = loggerProvider.get();
    // mConfig is the only field set through BaseActivity_MembersInjector, which receives the
    // provider itself rather than a value taken from it.
    BaseActivity_MembersInjector.injectMConfig(instance, mConfigProvider);
    // mLocale is the activity's package-private field, so this injector, in the same package, can
    // assign it directly.
    instance.mLocale = mLocaleProvider.get();
  }
}
