/*
 * Produces MTicketsViewModelFactory objects from nine providers: the tickets repository, two
 * SettingsService values, notifications, the BigBrother tracker, a Locale, logging and two
 * tracking use cases. get() resolves every provider once and forwards the values to newInstance,
 * which calls the MTicketsViewModelFactory constructor. create wraps the constructor for callers
 * that hold providers. Nothing is cached, so each get() returns a new factory object.
 */
package com.ellaro.rosie.tickets.mticket;

import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase;
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class MTicketsViewModelFactory_Factory implements Factory<MTicketsViewModelFactory> {
  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  /**
   * sharedPreferencesProvider and settingsServiceProvider have the same type, SettingsService, so
   * the compiler cannot detect a swap between them. Only their order in the constructor, create,
   * get and newInstance keeps the shared-preferences value in the second constructor slot and the
   * settings value in the third.
   */
  private final Provider<SettingsService> sharedPreferencesProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  /**
   * The Locale is read from its provider at each get(). A new factory object therefore receives
   * whatever Locale the provider returns at that moment, not one fixed when this class was built.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<LoggerService> loggerProvider;

  private final Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider;

  private final Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider;

  public MTicketsViewModelFactory_Factory(
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<SettingsService> sharedPreferencesProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<Locale> localeProvider,
      Provider<LoggerService> loggerProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider) {
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.localeProvider = localeProvider;
    this.loggerProvider = loggerProvider;
    this.journeyInformationUseCaseProvider = journeyInformationUseCaseProvider;
    this.notificationSegmentUseCaseProvider = notificationSegmentUseCaseProvider;
  }

  @Override
  public MTicketsViewModelFactory get() {
    // Arguments follow the field declarations: the repository, the two SettingsService values, the
    // notification service, BigBrother, the locale, the logger, then the two use cases. Providers
    // are queried left to right, and an exception from any of them stops construction.
    return newInstance(ticketsRepositoryProvider.get(), sharedPreferencesProvider.get(), settingsServiceProvider.get(), notificationServiceProvider.get(), bigBrotherProvider.get(), localeProvider.get(), loggerProvider.get(), journeyInformationUseCaseProvider.get(), notificationSegmentUseCaseProvider.get());
  }

  public static MTicketsViewModelFactory_Factory create(
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<SettingsService> sharedPreferencesProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<Locale> localeProvider,
      Provider<LoggerService> loggerProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider) {
    return new MTicketsViewModelFactory_Factory(ticketsRepositoryProvider, sharedPreferencesProvider, settingsServiceProvider, notificationServiceProvider, bigBrotherProvider, localeProvider, loggerProvider, journeyInformationUseCaseProvider, notificationSegmentUseCaseProvider);
  }

  /**
   * Can be called without providers, for example to pass two distinct SettingsService instances or
   * the same instance twice. The method checks neither case.
   */
  public static MTicketsViewModelFactory newInstance(TicketsRepository ticketsRepository,
      SettingsService sharedPreferencesService, SettingsService settingsService,
      NotificationService notificationService, BigBrother bigBrother, Locale locale,
      LoggerService loggerService, JourneyInformationUseCase journeyInformationUseCase,
      NotificationSegmentUseCase notificationSegmentUseCase) {
    return new MTicketsViewModelFactory(ticketsRepository, sharedPreferencesService, settingsService, notificationService, bigBrother, locale, loggerService, journeyInformationUseCase, notificationSegmentUseCase);
  }
}
