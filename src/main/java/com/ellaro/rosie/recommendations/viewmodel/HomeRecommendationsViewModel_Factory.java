/*
 * Builds HomeRecommendationsViewModel instances for Dagger. It keeps one javax.inject Provider for
 * each constructor dependency and resolves them only when get() is called. create() wraps the
 * seven providers in a factory, get() pulls one value from each provider, and newInstance() passes
 * those values straight to the view model constructor. The factory stores providers rather than
 * values, so it asks every provider again on each get(). Whether dependencies are shared or fresh
 * therefore depends only on how those providers are scoped.
 */
package com.ellaro.rosie.recommendations.viewmodel;

import android.app.Application;

import com.ellaro.rosie.data.util.CurrencyPreferences;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.recommendations.data.RecommendationsRepository;
import com.ellaro.rosie.search.util.SearchHelper;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRecommendationsViewModel_Factory implements Factory<HomeRecommendationsViewModel> {
  /**
   * The seven provider fields are set once in the constructor and never reassigned; their order
   * follows the view model constructor's parameter order.
   */
  private final Provider<RecommendationsRepository> recommendationsRepositoryProvider;

  private final Provider<SearchHelper> searchHelperProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<CurrencyPreferences> currencyPrefProvider;

  private final Provider<Application> appProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public HomeRecommendationsViewModel_Factory(
      Provider<RecommendationsRepository> recommendationsRepositoryProvider,
      Provider<SearchHelper> searchHelperProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<CurrencyPreferences> currencyPrefProvider, Provider<Application> appProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
    this.searchHelperProvider = searchHelperProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.currencyPrefProvider = currencyPrefProvider;
    this.appProvider = appProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public HomeRecommendationsViewModel get() {
    // Providers are queried left to right on every call, and a new view model is constructed each
    // time. Two calls therefore give two distinct view models, even when the providers return the
    // same shared dependencies.
    return newInstance(recommendationsRepositoryProvider.get(), searchHelperProvider.get(), bigBrotherProvider.get(), currencyPrefProvider.get(), appProvider.get(), loggerServiceProvider.get(), settingsServiceProvider.get());
  }

  /**
   * Static factory method that performs the same wiring as the constructor; no provider is called
   * until get().
   */
  public static HomeRecommendationsViewModel_Factory create(
      Provider<RecommendationsRepository> recommendationsRepositoryProvider,
      Provider<SearchHelper> searchHelperProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<CurrencyPreferences> currencyPrefProvider, Provider<Application> appProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new HomeRecommendationsViewModel_Factory(recommendationsRepositoryProvider, searchHelperProvider, bigBrotherProvider, currencyPrefProvider, appProvider, loggerServiceProvider, settingsServiceProvider);
  }

  /**
   * Lets callers that already hold the dependency values build the view model directly, skipping
   * the providers entirely.
   */
  public static HomeRecommendationsViewModel newInstance(
      RecommendationsRepository recommendationsRepository, SearchHelper searchHelper,
      BigBrother bigBrother, CurrencyPreferences currencyPref, Application app,
      LoggerService loggerService, SettingsService settingsService) {
    return new HomeRecommendationsViewModel(recommendationsRepository, searchHelper, bigBrother, currencyPref, app, loggerService, settingsService);
  }
}
