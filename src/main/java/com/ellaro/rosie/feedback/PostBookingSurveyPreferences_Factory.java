/*
 * Dagger factory that builds PostBookingSurveyPreferences around a SharedPreferencesService;
 * create() only stores the provider, and each get() call pulls a service from it and passes it
 * through newInstance to the constructor.
 */
package com.ellaro.rosie.feedback;

import com.ellaro.rosie.data.util.SharedPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBookingSurveyPreferences_Factory implements Factory<PostBookingSurveyPreferences> {
  private final Provider<SharedPreferencesService> sharedPreferServiceProvider;

  public PostBookingSurveyPreferences_Factory(
      Provider<SharedPreferencesService> sharedPreferServiceProvider) {
    this.sharedPreferServiceProvider = sharedPreferServiceProvider;
  }

  @Override
  public PostBookingSurveyPreferences get() {
    // Whether the same service comes back on every call depends on how the provider is bound, not
    // on this factory.
    return newInstance(sharedPreferServiceProvider.get());
  }

  public static PostBookingSurveyPreferences_Factory create(
      Provider<SharedPreferencesService> sharedPreferServiceProvider) {
    return new PostBookingSurveyPreferences_Factory(sharedPreferServiceProvider);
  }

  public static PostBookingSurveyPreferences newInstance(
      SharedPreferencesService sharedPreferService) {
    return new PostBookingSurveyPreferences(sharedPreferService);
  }
}
