/*
 * Dagger members injector for TicketsInfoActivity. It holds eight providers, one for each
 * injectable field that the activity inherits. injectMembers pulls a fresh value from each
 * provider on every call. Seven values are written straight into fields. The Config is handed to
 * BaseActivity_MembersInjector, so the base class keeps control of how its own field is set.
 * Whether repeated calls share instances depends only on how each provider is scoped. The
 * constructor and create take the same eight providers in the same order, and callers must keep
 * that order.
 */
package com.ellaro.rosie.tickets;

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

import javax.inject.Provider;

public final class TicketsInfoActivity_MembersInjector implements MembersInjector<TicketsInfoActivity> {
  private final Provider<TypedConfig> mTypedConfigProvider;

  private final Provider<Session> mSessionProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<DefaultEventBus> eventBusProvider;

  private final Provider<HelloJni> jniSupportProvider;

  private final Provider<SharedPreferenceService> sharedPreferencesProvider;

  private final Provider<LoggerService> loggerProvider;

  private final Provider<Config> mConfigProvider;

  /**
   * The null checks are Java asserts, so they run only when assertions are enabled. Otherwise a
   * null provider is stored and fails later, in injectMembers.
   */
  public TicketsInfoActivity_MembersInjector(
      Provider<TypedConfig> mTypedConfigProvider,
      Provider<Session> mSessionProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<DefaultEventBus> eventBusProvider,
      Provider<HelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesProvider,
      Provider<LoggerService> loggerProvider,
      Provider<Config> mConfigProvider) {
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
   * Static factory that just calls the constructor, passing the arguments through in the same
   * order.
   */
  public static MembersInjector<TicketsInfoActivity> create(
      Provider<TypedConfig> mTypedConfigProvider,
      Provider<Session> mSessionProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<DefaultEventBus> eventBusProvider,
      Provider<HelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesProvider,
      Provider<LoggerService> loggerProvider,
      Provider<Config> mConfigProvider) {
    return new TicketsInfoActivity_MembersInjector(mTypedConfigProvider, mSessionProvider, settingsServiceProvider, eventBusProvider, jniSupportProvider, sharedPreferencesProvider, loggerProvider, mConfigProvider);
  }

  @Override
  public void injectMembers(TicketsInfoActivity instance) {
    // Explicit guard so a null activity fails with a clear message, instead of at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTypedConfig = mTypedConfigProvider.get();
    instance.mSession = mSessionProvider.get();
    instance.settingsService = settingsServiceProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.jniSupport = jniSupportProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.logger = loggerProvider.get();
    // mConfig is set through the base class's injector rather than by direct assignment, and it is
    // written last.
    BaseActivity_MembersInjector.injectMConfig(instance, mConfigProvider);
  }
}
