/*
 * Dagger members injector for NotificationService that holds one provider for each dependency. On
 * injectMembers it fetches a web service, a settings service, a locale and a logger, in that
 * order, and writes them into the service's package-private fields. Each static inject method
 * assigns a single field, so one dependency can be set without the others. Every injectMembers
 * call makes a new get() on each provider; whether that returns a new object or a shared one
 * depends on the provider.
 */
package com.ellaro.rosie.notifications.service;

import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.logging.kibana.LoggerService;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class NotificationService_MembersInjector implements MembersInjector<NotificationService> {
  private final Provider<NotificationWebService> notificationWebServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<LoggerService> loggerProvider;

  public NotificationService_MembersInjector(
      Provider<NotificationWebService> notificationWebServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<Locale> localeProvider,
      Provider<LoggerService> loggerProvider) {
    this.notificationWebServiceProvider = notificationWebServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.localeProvider = localeProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static factory that takes the same four providers, in the same order, as the constructor.
   */
  public static MembersInjector<NotificationService> create(
      Provider<NotificationWebService> notificationWebServiceProvider,
      Provider<SettingsService> settingsServiceProvider, 
      Provider<Locale> localeProvider,
      Provider<LoggerService> loggerProvider) {
    return new NotificationService_MembersInjector(notificationWebServiceProvider, settingsServiceProvider, localeProvider, loggerProvider);
  }

  @Override
  public void injectMembers(NotificationService instance) {
    injectNotificationWebService(instance, notificationWebServiceProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectLocale(instance, localeProvider.get());
    // The logger is injected here as well, so error reporting in a service filled by this injector
    // depends on what this provider returns.
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectNotificationWebService(NotificationService instance, NotificationWebService notificationWebService) {
    instance.notificationWebService = notificationWebService;
  }

  public static void injectSettingsService(NotificationService instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectLocale(NotificationService instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectLogger(NotificationService instance, LoggerService logger) {
    instance.logger = logger;
  }
}
