/*
 * Creates CanShowNPSPostBookingSurveyUseCase instances by passing a TicketsLocalDataSource and
 * PostBookingSurveyPreferences, taken from providers, to its constructor. There is no module and
 * no null check here, because newInstance calls the constructor directly and that cannot yield
 * null. get resolves both providers and builds a new use case on every call.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.feedback.PostBookingSurveyPreferences;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanShowNPSPostBookingSurveyUseCase_Factory implements Factory<CanShowNPSPostBookingSurveyUseCase> {
  private final Provider<TicketsLocalDataSource> localDataSourceProvider;

  private final Provider<PostBookingSurveyPreferences> postBookingSurveyPreferencesProvider;

  public CanShowNPSPostBookingSurveyUseCase_Factory(
      Provider<TicketsLocalDataSource> localDataSourceProvider,
      Provider<PostBookingSurveyPreferences> postBookingSurveyPreferencesProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.postBookingSurveyPreferencesProvider = postBookingSurveyPreferencesProvider;
  }

  @Override
  public CanShowNPSPostBookingSurveyUseCase get() {
    // The local data source is resolved first, then the survey preferences, matching the
    // constructor's parameter order.
    return newInstance(localDataSourceProvider.get(), postBookingSurveyPreferencesProvider.get());
  }

  public static CanShowNPSPostBookingSurveyUseCase_Factory create(
      Provider<TicketsLocalDataSource> localDataSourceProvider,
      Provider<PostBookingSurveyPreferences> postBookingSurveyPreferencesProvider) {
    return new CanShowNPSPostBookingSurveyUseCase_Factory(localDataSourceProvider, postBookingSurveyPreferencesProvider);
  }

  public static CanShowNPSPostBookingSurveyUseCase newInstance(
      TicketsLocalDataSource localDataSource,
      PostBookingSurveyPreferences postBookingSurveyPreferences) {
    return new CanShowNPSPostBookingSurveyUseCase(localDataSource, postBookingSurveyPreferences);
  }
}
