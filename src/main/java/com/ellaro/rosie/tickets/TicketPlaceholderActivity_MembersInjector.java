/*
 * Fills the injected fields of a TicketPlaceholderActivity. Seven fields declared on its
 * superclasses are assigned directly from their providers, while the shared-preferences and
 * config-service fields are handed, together with their providers, to static helpers on
 * BaseActivity_MembersInjector. Every injectMembers call invokes get() on each of the seven
 * providers it reads directly, so whether two activities share a dependency depends on each
 * provider's scoping. The activity reads mConfigService in onCreate and mEventsAware in onResume,
 * so those fields must be set by then.
 */
package com.ellaro.rosie.tickets;

import com.ellaro.Session;
import com.ellaro.rosie.HelloJni;
import com.ellaro.rosie.activity.BaseActivity_MembersInjector;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.module.TypedConfig;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.service.SharedPreferenceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketPlaceholderActivity_MembersInjector
    implements MembersInjector<TicketPlaceholderActivity> {
  private final Provider<TypedConfig> mTypedConfigProvider;

  private final Provider<LoggerService> loggerProvider;

  private final Provider<DefaultEventBus> eventBusProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<HelloJni> jniSupportProvider;

  private final Provider<Session> mSessionProvider;

  private final Provider<EventsAware> mEventsAwareProvider;

  private final Provider<SharedPreferenceService> sharedPreferencesProvider;

  private final Provider<ConfigService> mConfigServiceProvider;

  /**
   * All nine providers are stored without being resolved. The asserts reject a null provider only
   * when assertions are enabled at run time.
   */
  public TicketPlaceholderActivity_MembersInjector(
      Provider<TypedConfig> mTypedConfigProvider,
      Provider<LoggerService> loggerProvider,
      Provider<DefaultEventBus> eventBusProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<HelloJni> jniSupportProvider,
      Provider<Session> mSessionProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<SharedPreferenceService> sharedPreferencesProvider,
      Provider<ConfigService> mConfigServiceProvider) {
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
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same nine providers in the
   * same order.
   */
  public static MembersInjector<TicketPlaceholderActivity> create(
      Provider<TypedConfig> mTypedConfigProvider,
      Provider<LoggerService> loggerProvider,
      Provider<DefaultEventBus> eventBusProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<HelloJni> jniSupportProvider,
      Provider<Session> mSessionProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<SharedPreferenceService> sharedPreferencesProvider,
      Provider<ConfigService> mConfigServiceProvider) {
    return new TicketPlaceholderActivity_MembersInjector(
        mTypedConfigProvider,
        loggerProvider,
        eventBusProvider,
        settingsServiceProvider,
        jniSupportProvider,
        mSessionProvider,
        mEventsAwareProvider,
        sharedPreferencesProvider,
        mConfigServiceProvider);
  }

  @Override
  public void injectMembers(TicketPlaceholderActivity instance) {
    // A null activity is rejected before any provider is resolved, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment requires these fields to be accessible from this package. The order of
    // these lines is also the order in which the providers' get() calls run, which matters only if
    // a provider has side effects.
    instance.mTypedConfig = mTypedConfigProvider.get();
    instance.logger = loggerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.settingsService = settingsServiceProvider.get();
    instance.jniSupport = jniSupportProvider.get();
    instance.mSession = mSessionProvider.get();
    instance.mEventsAware = mEventsAwareProvider.get();
    // These two fields go through the base injector instead of direct assignment, which passes the
    // provider itself rather than a resolved value.
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider);
    BaseActivity_MembersInjector.injectMConfigService(instance, mConfigServiceProvider);
  }
}
