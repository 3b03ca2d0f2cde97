package com.ellaro.rosie.search.recommendations;

import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecommendedDestinationsViewModel_Factory implements Factory<RecommendedDestinationsViewModel> {
  private final Provider<SuggestorRepository> suggestorRepositoryProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public RecommendedDestinationsViewModel_Factory(Provider<SuggestorRepository> suggestorRepositoryProvider, Provider<LoggerService> loggerServiceProvider, Provider<BigBrother> bigBrotherProvider, Provider<PassengerRepository> passengerRepositoryProvider, Provider<SettingsService> settingsServiceProvider) {
    this.suggestorRepositoryProvider = suggestorRepositoryProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public RecommendedDestinationsViewModel get() {
    return newInstance(suggestorRepositoryProvider.get(), loggerServiceProvider.get(), bigBrotherProvider.get(), passengerRepositoryProvider.get(), settingsServiceProvider.get());
  }

  public static RecommendedDestinationsViewModel_Factory create(Provider<SuggestorRepository> suggestorRepositoryProvider, Provider<LoggerService> loggerServiceProvider, Provider<BigBrother> bigBrotherProvider, Provider<PassengerRepository> passengerRepositoryProvider, Provider<SettingsService> settingsServiceProvider) {
    return new RecommendedDestinationsViewModel_Factory(suggestorRepositoryProvider, loggerServiceProvider, bigBrotherProvider, passengerRepositoryProvider, settingsServiceProvider);
  }

  public static RecommendedDestinationsViewModel newInstance(SuggestorRepository suggestorRepository, LoggerService loggerService, BigBrother bigBrother, PassengerRepository passengerRepository, SettingsService settingsService) {
    return new RecommendedDestinationsViewModel(suggestorRepository, loggerService, bigBrother, passengerRepository, settingsService);
  }
}
