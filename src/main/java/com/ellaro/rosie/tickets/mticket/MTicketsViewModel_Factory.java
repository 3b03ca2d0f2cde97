/*
 * Builds MTicketsViewModel objects from eight providers: the tickets repository, the notification
 * and settings services, the BigBrother tracker, a Locale, a logger and two tracking use cases. It
 * follows the same shape as MTicketsViewModelFactory_Factory, but with a single SettingsService
 * and the notification service placed before the settings service. get() resolves the providers
 * and passes them to newInstance, which constructs a new view model on every call.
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

public final class MTicketsViewModel_Factory implements Factory<MTicketsViewModel> {
  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<LoggerService> loggerProvider;

  private final Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider;

  private final Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider;

  /**
   * Every parameter type here is distinct, so unlike MTicketsViewModelFactory_Factory, reordering
   * these parameters causes a compile error rather than a silent swap.
   */
  public MTicketsViewModel_Factory(Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SettingsService> settingsServiceProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<Locale> localeProvider, Provider<LoggerService> loggerProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider) {
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.localeProvider = localeProvider;
    this.loggerProvider = loggerProvider;
    this.journeyInformationUseCaseProvider = journeyInformationUseCaseProvider;
    this.notificationSegmentUseCaseProvider = notificationSegmentUseCaseProvider;
  }

  @Override
  public MTicketsViewModel get() {
    // Returns one new view model per call. Repeated get() calls share no state through this class,
    // although they share dependencies whenever the providers return the same objects.
    return newInstance(ticketsRepositoryProvider.get(), notificationServiceProvider.get(), settingsServiceProvider.get(), bigBrotherProvider.get(), localeProvider.get(), loggerProvider.get(), journeyInformationUseCaseProvider.get(), notificationSegmentUseCaseProvider.get());
  }

  public static MTicketsViewModel_Factory create(
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SettingsService> settingsServiceProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<Locale> localeProvider, Provider<LoggerService> loggerProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider) {
    return new MTicketsViewModel_Factory(ticketsRepositoryProvider, notificationServiceProvider, settingsServiceProvider, bigBrotherProvider, localeProvider, loggerProvider, journeyInformationUseCaseProvider, notificationSegmentUseCaseProvider);
  }

  /**
   * This is the direct construction path that get() uses. Its parameter list must track the
   * MTicketsViewModel constructor, with notificationService second and settingsService third, the
   * reverse of the order in MTicketsViewModelFactory_Factory.
   */
  public static MTicketsViewModel newInstance(TicketsRepository ticketsRepository,
      NotificationService notificationService, SettingsService settingsService,
      BigBrother bigBrother, Locale locale, LoggerService loggerService,
      JourneyInformationUseCase journeyInformationUseCase,
      NotificationSegmentUseCase notificationSegmentUseCase) {
    return new MTicketsViewModel(ticketsRepository, notificationService, settingsService, bigBrother, locale, loggerService, journeyInformationUseCase, notificationSegmentUseCase);
  }
}
