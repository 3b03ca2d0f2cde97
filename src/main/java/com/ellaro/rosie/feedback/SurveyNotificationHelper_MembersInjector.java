/*
 * Writes a LoggerService and a TicketsRepository into fields of an existing
 * SurveyNotificationHelper; injectMembers reads both providers, logger first, and delegates to the
 * two static setters, which SurveyNotificationHelper_Factory also calls directly after
 * construction.
 */
package com.ellaro.rosie.feedback;

import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.tickets.data.TicketsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyNotificationHelper_MembersInjector implements MembersInjector<SurveyNotificationHelper> {
  private final Provider<LoggerService> loggerServiceProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  public SurveyNotificationHelper_MembersInjector(Provider<LoggerService> loggerServiceProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider) {
    this.loggerServiceProvider = loggerServiceProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
  }

  /**
   * Unlike the factories, create() returns the MembersInjector interface type, so callers see only
   * injectMembers.
   */
  public static MembersInjector<SurveyNotificationHelper> create(
      Provider<LoggerService> loggerServiceProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider) {
    return new SurveyNotificationHelper_MembersInjector(loggerServiceProvider, ticketsRepositoryProvider);
  }

  @Override
  public void injectMembers(SurveyNotificationHelper instance) {
    injectLoggerService(instance, loggerServiceProvider.get());
    injectTicketsRepository(instance, ticketsRepositoryProvider.get());
  }

  /**
   * Assigns the field directly from another class, so the field must be visible within this
   * package; a second call simply overwrites the earlier value.
   */
  public static void injectLoggerService(SurveyNotificationHelper instance,
      LoggerService loggerService) {
    instance.loggerService = loggerService;
  }

  public static void injectTicketsRepository(SurveyNotificationHelper instance,
      TicketsRepository ticketsRepository) {
    instance.ticketsRepository = ticketsRepository;
  }
}
