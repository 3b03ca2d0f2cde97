/*
 * Dagger factory that builds a SurveyNotificationHelper in two stages: the Context, SurveyTracker
 * and Navigator go through the constructor, while the LoggerService and TicketsRepository are
 * written into fields afterwards by the static methods of
 * SurveyNotificationHelper_MembersInjector. create() only stores the five providers, and each
 * get() call reads all five once.
 */
package com.ellaro.rosie.feedback;

import android.content.Context;

import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.tickets.data.TicketsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyNotificationHelper_Factory implements Factory<SurveyNotificationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<SurveyTracker> surveyTrackerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  public SurveyNotificationHelper_Factory(Provider<Context> contextProvider,
      Provider<SurveyTracker> surveyTrackerProvider, Provider<Navigator> navigatorProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.surveyTrackerProvider = surveyTrackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
  }

  @Override
  public SurveyNotificationHelper get() {
    // Field injection runs only after the constructor returns, so the constructor itself cannot
    // see loggerService or ticketsRepository as set here.
    SurveyNotificationHelper instance =
        newInstance(contextProvider.get(), surveyTrackerProvider.get(), navigatorProvider.get());
    SurveyNotificationHelper_MembersInjector.injectLoggerService(instance,
        loggerServiceProvider.get());
    SurveyNotificationHelper_MembersInjector.injectTicketsRepository(instance,
        ticketsRepositoryProvider.get());
    return instance;
  }

  public static SurveyNotificationHelper_Factory create(Provider<Context> contextProvider,
      Provider<SurveyTracker> surveyTrackerProvider, Provider<Navigator> navigatorProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider) {
    return new SurveyNotificationHelper_Factory(contextProvider, surveyTrackerProvider,
        navigatorProvider, loggerServiceProvider, ticketsRepositoryProvider);
  }

  /**
   * Builds only the constructor part; a caller using this directly must set loggerService and
   * ticketsRepository itself, for example through the injector's static methods, since nothing
   * here does.
   */
  public static SurveyNotificationHelper newInstance(Context context,
      SurveyTracker surveyTracker, Navigator navigator) {
    return new SurveyNotificationHelper(context, surveyTracker, navigator);
  }
}
