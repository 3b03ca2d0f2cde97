/*
 * Dagger factory that builds a SurveyManager from a ConfigService and a SurveyTracker; each get()
 * call reads both providers and passes the values to newInstance, which forwards them unchanged to
 * the constructor.
 */
package com.ellaro.rosie.feedback;

import com.ellaro.rosie.data.config.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyManager_Factory implements Factory<SurveyManager> {
  private final Provider<ConfigService> configServiceProvider;

  private final Provider<SurveyTracker> surveyTrackerProvider;

  public SurveyManager_Factory(Provider<ConfigService> configServiceProvider,
      Provider<SurveyTracker> surveyTrackerProvider) {
    this.configServiceProvider = configServiceProvider;
    this.surveyTrackerProvider = surveyTrackerProvider;
  }

  @Override
  public SurveyManager get() {
    // The config provider is called before the tracker provider on each call, in the constructor's
    // parameter order.
    return newInstance(configServiceProvider.get(), surveyTrackerProvider.get());
  }

  public static SurveyManager_Factory create(Provider<ConfigService> configServiceProvider,
      Provider<SurveyTracker> surveyTrackerProvider) {
    return new SurveyManager_Factory(configServiceProvider, surveyTrackerProvider);
  }

  public static SurveyManager newInstance(ConfigService configService,
      SurveyTracker surveyTracker) {
    return new SurveyManager(configService, surveyTracker);
  }
}
