/*
 * Fills the injectable fields of a SurveyPromptDialog from three Dagger providers. injectMembers
 * first sets the android injector declared by DaggerDialogFragment through that class's own
 * injector, then the survey manager, then the survey preferences. It takes one value from each
 * provider per call. The static per-field setters write straight into the dialog's fields from
 * this class, so those fields must stay visible within the package.
 */
package com.ellaro.rosie.feedback.ui;

import com.ellaro.rosie.feedback.PostBookingSurveyPreferences;
import com.ellaro.rosie.feedback.SurveyManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class SurveyPromptDialog_MembersInjector implements MembersInjector<SurveyPromptDialog> {
  /**
   * The constructor and create only store the providers; nothing is fetched until injectMembers
   * runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SurveyManager> surveyManagerProvider;

  private final Provider<PostBookingSurveyPreferences> preferencesProvider;

  public SurveyPromptDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<PostBookingSurveyPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.surveyManagerProvider = surveyManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SurveyPromptDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<PostBookingSurveyPreferences> preferencesProvider) {
    return new SurveyPromptDialog_MembersInjector(
        androidInjectorProvider, surveyManagerProvider, preferencesProvider);
  }

  /**
   * The base-class field is set before this dialog's own two fields. If a provider throws, the
   * fields set before it stay set and the later ones stay unset.
   */
  @Override
  public void injectMembers(SurveyPromptDialog instance) {
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectSurveyManager(instance, surveyManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectSurveyManager(
      SurveyPromptDialog instance, SurveyManager surveyManager) {
    instance.surveyManager = surveyManager;
  }

  public static void injectPreferences(
      SurveyPromptDialog instance, PostBookingSurveyPreferences preferences) {
    instance.preferences = preferences;
  }
}
