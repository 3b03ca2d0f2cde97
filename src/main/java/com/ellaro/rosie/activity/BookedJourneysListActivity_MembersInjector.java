/*
 * Dagger member injector for BookedJourneysListActivity. It is built once, through create or the
 * constructor, with eight providers. Each injectMembers call then asks every provider for a value
 * and assigns the result straight to the matching field of the given activity. The activity must
 * therefore expose those fields to this package, and the order of assignment follows the field
 * order here.
 */
package com.ellaro.rosie.activity;

import com.ellaro.Session;
import com.ellaro.rosie.HelloJni;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.module.TypedConfig;
import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookedJourneysListActivity_MembersInjector implements MembersInjector<BookedJourneysListActivity> {
  /**
   * One provider per injected field; each is kept for the injector's lifetime and queried again on
   * every injection.
   */
  private final Provider<TypedConfig> mTypedConfigProvider;
  private final Provider<Session> mSessionProvider;
  private final Provider<SettingsService> settingsServiceProvider;
  private final Provider<DefaultEventBus> eventBusProvider;
  private final Provider<HelloJni> jniSupportProvider;
  private final Provider<SharedPreferenceService> sharedPreferencesProvider;
  private final Provider<LoggerService> loggerProvider;
  private final Provider<Config> mConfigProvider;

  public BookedJourneysListActivity_MembersInjector(Provider<TypedConfig> mTypedConfigProvider, Provider<Session> mSessionProvider, Provider<SettingsService> settingsServiceProvider, Provider<DefaultEventBus> eventBusProvider, Provider<HelloJni> jniSupportProvider, Provider<SharedPreferenceService> sharedPreferencesProvider, Provider<LoggerService> loggerProvider, Provider<Config> mConfigProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later inside injectMembers.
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
  }

  /**
   * Static factory that only forwards its eight arguments, in the same order, to the constructor.
   */
  public static MembersInjector<BookedJourneysListActivity> create(Provider<TypedConfig> mTypedConfigProvider, Provider<Session> mSessionProvider, Provider<SettingsService> settingsServiceProvider, Provider<DefaultEventBus> eventBusProvider, Provider<HelloJni> jniSupportProvider, Provider<SharedPreferenceService> sharedPreferencesProvider, Provider<LoggerService> loggerProvider, Provider<Config> mConfigProvider) {  
    return new BookedJourneysListActivity_MembersInjector(mTypedConfigProvider, mSessionProvider, settingsServiceProvider, eventBusProvider, jniSupportProvider, sharedPreferencesProvider, loggerProvider, mConfigProvider);
  }

  @Override
  public void injectMembers(BookedJourneysListActivity instance) {
    // An explicit null check, so a missing instance fails with a clear message before any provider
    // is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called once per injection, so a provider that is not scoped hands each
    // activity instance a fresh object.
    instance.mTypedConfig = mTypedConfigProvider.get();
    instance.mSession = mSessionProvider.get();
    instance.settingsService = settingsServiceProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.jniSupport = jniSupportProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.logger = loggerProvider.get();
    instance.mConfig = mConfigProvider.get();
  }
}
