/*
 * Creates LiveJourneyPermissionsController objects from an EventsAware, a Locale and a
 * ConfigService, each reached through a provider. get resolves all three providers on each call
 * and passes the values in that order to newInstance, which runs the controller's constructor.
 * create is a static shorthand for the constructor.
 */
package com.ellaro.rosie.companion;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.service.EventsAware;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class LiveJourneyPermissionsController_Factory implements Factory<LiveJourneyPermissionsController> {
  private final Provider<EventsAware> eventsAwareProvider;

  /**
   * The controller gets whatever Locale this provider returns at the moment get runs, not the one
   * current when the factory was created.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<ConfigService> configServiceProvider;

  public LiveJourneyPermissionsController_Factory(Provider<EventsAware> eventsAwareProvider,
      Provider<Locale> localeProvider, Provider<ConfigService> configServiceProvider) {
    this.eventsAwareProvider = eventsAwareProvider;
    this.localeProvider = localeProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public LiveJourneyPermissionsController get() {
    return newInstance(eventsAwareProvider.get(), localeProvider.get(), configServiceProvider.get());
  }

  public static LiveJourneyPermissionsController_Factory create(
      Provider<EventsAware> eventsAwareProvider, Provider<Locale> localeProvider,
      Provider<ConfigService> configServiceProvider) {
    return new LiveJourneyPermissionsController_Factory(eventsAwareProvider, localeProvider, configServiceProvider);
  }

  public static LiveJourneyPermissionsController newInstance(EventsAware eventsAware,
      Locale locale, ConfigService configService) {
    return new LiveJourneyPermissionsController(eventsAware, locale, configService);
  }
}
