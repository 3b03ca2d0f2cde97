/*
 * Builds CompanionViewModel objects from four dependencies that are held as providers. A caller
 * makes the factory once, through create or the constructor, and then calls get each time it wants
 * a view model. get asks every provider for its value and passes the four results to newInstance,
 * which calls the view model's constructor. Code that already holds the four objects can call
 * newInstance directly.
 */
package com.ellaro.rosie.companion;

import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.tickets.data.TicketsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionViewModel_Factory implements Factory<CompanionViewModel> {
  /**
   * The factory stores providers rather than resolved values, so nothing is fetched until get
   * runs. Whether repeated get calls see the same dependency object depends on each provider.
   */
  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider;

  private final Provider<TicketsRepository> ticketRepositoryProvider;

  public CompanionViewModel_Factory(
      Provider<NotificationService> notificationServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider,
      Provider<TicketsRepository> ticketRepositoryProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public CompanionViewModel get() {
    // Each call constructs a new CompanionViewModel. The four providers are queried left to right
    // in argument order, because Java evaluates arguments that way.
    return newInstance(
        notificationServiceProvider.get(),
        settingsServiceProvider.get(),
        sharedPreferencesProvider.get(),
        ticketRepositoryProvider.get());
  }

  public static CompanionViewModel_Factory create(
      Provider<NotificationService> notificationServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider,
      Provider<TicketsRepository> ticketRepositoryProvider) {
    return new CompanionViewModel_Factory(
        notificationServiceProvider,
        settingsServiceProvider,
        sharedPreferencesProvider,
        ticketRepositoryProvider);
  }

  public static CompanionViewModel newInstance(
      NotificationService notificationService,
      SettingsService settingsService,
      EncryptedSharedPreferenceService sharedPreferenceService,
      TicketsRepository ticketRepository) {
    return new CompanionViewModel(notificationService, settingsService, sharedPreferenceService, ticketRepository);
  }
}
