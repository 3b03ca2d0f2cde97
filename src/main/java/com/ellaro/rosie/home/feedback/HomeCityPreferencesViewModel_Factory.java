/*
 * Builds HomeCityPreferencesViewModel instances. get resolves a BigBrother and a SettingsService
 * from the stored providers and passes them, in that order, to newInstance, which calls the view
 * model's constructor.
 */
package com.ellaro.rosie.home.feedback;

import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCityPreferencesViewModel_Factory implements Factory<HomeCityPreferencesViewModel> {
  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public HomeCityPreferencesViewModel_Factory(Provider<BigBrother> bigBrotherProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public HomeCityPreferencesViewModel get() {
    // Nothing is cached, so every get() returns a new view model, and the providers are read in
    // argument order.
    return newInstance(bigBrotherProvider.get(), settingsServiceProvider.get());
  }

  public static HomeCityPreferencesViewModel_Factory create(
      Provider<BigBrother> bigBrotherProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new HomeCityPreferencesViewModel_Factory(bigBrotherProvider, settingsServiceProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding both can build a view model
   * without any provider.
   */
  public static HomeCityPreferencesViewModel newInstance(BigBrother bigBrother,
      SettingsService settingsService) {
    return new HomeCityPreferencesViewModel(bigBrother, settingsService);
  }
}
