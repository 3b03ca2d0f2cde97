/*
 * Sets PushNotificationHelper's surveyNotificationHelper field, the one dependency not passed to
 * its constructor. injectMembers takes a value from the stored provider on each call. The static
 * method assigns the field directly and is also called by PushNotificationHelper_Factory.get after
 * construction.
 */
package com.ellaro.rosie;

import com.ellaro.rosie.feedback.SurveyNotificationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationHelper_MembersInjector
    implements MembersInjector<PushNotificationHelper> {
  private final Provider<SurveyNotificationHelper> surveyNotificationHelperProvider;

  public PushNotificationHelper_MembersInjector(
      Provider<SurveyNotificationHelper> surveyNotificationHelperProvider) {
    this.surveyNotificationHelperProvider = surveyNotificationHelperProvider;
  }

  public static MembersInjector<PushNotificationHelper> create(
      Provider<SurveyNotificationHelper> surveyNotificationHelperProvider) {
    return new PushNotificationHelper_MembersInjector(surveyNotificationHelperProvider);
  }

  @Override
  public void injectMembers(PushNotificationHelper instance) {
    injectSurveyNotificationHelper(instance, surveyNotificationHelperProvider.get());
  }

  /**
   * Overwrites the field with no null check, so a provider that returns null leaves the helper
   * without a survey helper.
   */
  public static void injectSurveyNotificationHelper(
      PushNotificationHelper instance, SurveyNotificationHelper surveyNotificationHelper) {
    instance.surveyNotificationHelper = surveyNotificationHelper;
  }
}
