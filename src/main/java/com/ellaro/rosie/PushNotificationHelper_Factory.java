/*
 * Creates PushNotificationHelper instances in two steps. The constructor takes a Context from one
 * provider, and then the survey helper from a second provider is assigned through
 * PushNotificationHelper_MembersInjector's static method, so both classes share one assignment
 * path.
 */
package com.ellaro.rosie;

import android.content.Context;

import com.ellaro.rosie.feedback.SurveyNotificationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationHelper_Factory implements Factory<PushNotificationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<SurveyNotificationHelper> surveyNotificationHelperProvider;

  public PushNotificationHelper_Factory(
      Provider<Context> contextProvider,
      Provider<SurveyNotificationHelper> surveyNotificationHelperProvider) {
    this.contextProvider = contextProvider;
    this.surveyNotificationHelperProvider = surveyNotificationHelperProvider;
  }

  @Override
  public PushNotificationHelper get() {
    // The Context is obtained and the object constructed before the survey helper is fetched, so
    // if the survey provider throws, the new instance is discarded.
    PushNotificationHelper instance = newInstance(contextProvider.get());
    PushNotificationHelper_MembersInjector.injectSurveyNotificationHelper(
        instance, surveyNotificationHelperProvider.get());
    return instance;
  }

  public static PushNotificationHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<SurveyNotificationHelper> surveyNotificationHelperProvider) {
    return new PushNotificationHelper_Factory(contextProvider, surveyNotificationHelperProvider);
  }

  /**
   * Runs only the constructor, so a caller using this method directly gets a helper whose
   * surveyNotificationHelper is still unset.
   */
  public static PushNotificationHelper newInstance(Context context) {
    return new PushNotificationHelper(context);
  }
}
