/*
 * Creates SuggesterViewModel instances by constructor injection from eleven dependencies. The
 * instance keeps one provider per constructor parameter. get() resolves all of them in the
 * constructor's order and passes the results to newInstance, so every call yields a new view model
 * with new or scoped dependencies as each provider decides. The repositories, settings, logging,
 * configuration, currency, environment URLs, recent searches, cluster recommendations, OAuth
 * tokens and the Application context all enter only through this constructor. The view model
 * receives no field injection afterwards.
 */
package com.ellaro.rosie.search.editor.suggester;

import android.app.Application;

import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.util.CurrencyPreferences;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.search.editor.suggester.destination.DestinationXRepository;
import com.ellaro.rosie.search.editor.suggester.recent.RecentSearchesPositionRepository;
import com.ellaro.rosie.search.recommendations.ClusterRecommendationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stateless apart from its eleven final providers, so one factory can build any number of view
 * models.
 */
public final class SuggesterViewModel_Factory implements Factory<SuggesterViewModel> {
  /**
   * Supplies the SuggestorRepository, which in turn wraps a SuggesterRemoteDataSource.
   */
  private final Provider<SuggestorRepository> suggesterRepositoryProvider;

  private final Provider<DestinationXRepository> destinationXRepositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<CurrencyPreferences> currencyPreferencesProvider;

  private final Provider<EnvironmentURLsService> environmentURLsServiceProvider;

  private final Provider<ClusterRecommendationsRepository> clusterRecommendationsRepositoryProvider;

  /**
   * Provides a RecentSearchesPositionRepository; it is passed as the ninth constructor argument.
   */
  private final Provider<RecentSearchesPositionRepository> recentSearchesRepositoryProvider;

  /**
   * A provider whose values are OAuthTokenProvider objects; the value obtained from it, not this
   * field, is what the view model receives.
   */
  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  /**
   * Supplies the Application, passed last to the constructor.
   */
  private final Provider<Application> appProvider;

  /**
   * Providers are stored without checks; a missing binding shows up only when get() calls the
   * matching provider.
   */
  public SuggesterViewModel_Factory(Provider<SuggestorRepository> suggesterRepositoryProvider,
      Provider<DestinationXRepository> destinationXRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider,
      Provider<EnvironmentURLsService> environmentURLsServiceProvider,
      Provider<ClusterRecommendationsRepository> clusterRecommendationsRepositoryProvider,
      Provider<RecentSearchesPositionRepository> recentSearchesRepositoryProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider, Provider<Application> appProvider) {
    this.suggesterRepositoryProvider = suggesterRepositoryProvider;
    this.destinationXRepositoryProvider = destinationXRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.currencyPreferencesProvider = currencyPreferencesProvider;
    this.environmentURLsServiceProvider = environmentURLsServiceProvider;
    this.clusterRecommendationsRepositoryProvider = clusterRecommendationsRepositoryProvider;
    this.recentSearchesRepositoryProvider = recentSearchesRepositoryProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.appProvider = appProvider;
  }

  @Override
  public SuggesterViewModel get() {
    // All eleven get() calls run before the constructor. If one throws, no view model is created,
    // and values already obtained from earlier providers are discarded.
    return newInstance(suggesterRepositoryProvider.get(), destinationXRepositoryProvider.get(), settingsServiceProvider.get(), loggerServiceProvider.get(), configServiceProvider.get(), currencyPreferencesProvider.get(), environmentURLsServiceProvider.get(), clusterRecommendationsRepositoryProvider.get(), recentSearchesRepositoryProvider.get(), oAuthTokenProvider.get(), appProvider.get());
  }

  /**
   * Same parameter list and order as the constructor, returned as a new factory each time.
   */
  public static SuggesterViewModel_Factory create(
      Provider<SuggestorRepository> suggesterRepositoryProvider,
      Provider<DestinationXRepository> destinationXRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider,
      Provider<EnvironmentURLsService> environmentURLsServiceProvider,
      Provider<ClusterRecommendationsRepository> clusterRecommendationsRepositoryProvider,
      Provider<RecentSearchesPositionRepository> recentSearchesRepositoryProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider, Provider<Application> appProvider) {
    return new SuggesterViewModel_Factory(suggesterRepositoryProvider, destinationXRepositoryProvider, settingsServiceProvider, loggerServiceProvider, configServiceProvider, currencyPreferencesProvider, environmentURLsServiceProvider, clusterRecommendationsRepositoryProvider, recentSearchesRepositoryProvider, oAuthTokenProvider, appProvider);
  }

  /**
   * Direct construction path that bypasses the providers; arguments must follow exactly the
   * constructor's order because several neighbours could otherwise be mixed up only by type.
   */
  public static SuggesterViewModel newInstance(SuggestorRepository suggesterRepository,
      DestinationXRepository destinationXRepository, SettingsService settingsService,
      LoggerService loggerService, ConfigService configService,
      CurrencyPreferences currencyPreferences, EnvironmentURLsService environmentURLsService,
      ClusterRecommendationsRepository clusterRecommendationsRepository,
      RecentSearchesPositionRepository recentSearchesRepository, OAuthTokenProvider oAuthTokenProvider,
      Application app) {
    return new SuggesterViewModel(suggesterRepository, destinationXRepository, settingsService, loggerService, configService, currencyPreferences, environmentURLsService, clusterRecommendationsRepository, recentSearchesRepository, oAuthTokenProvider, app);
  }
}
