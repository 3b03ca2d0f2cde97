/*
 * Builds a DiscountCardsLocalDataSource from SharedPreferences for Dagger. create wraps a provider
 * in a factory. Each get pulls a fresh value from that provider and passes it through newInstance,
 * so this class caches no instance and leaves any scoping to the provider.
 */
package com.ellaro.rosie.rebate;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountCardsLocalDataSource_Factory implements Factory<DiscountCardsLocalDataSource> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public DiscountCardsLocalDataSource_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DiscountCardsLocalDataSource get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static DiscountCardsLocalDataSource_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DiscountCardsLocalDataSource_Factory(sharedPreferencesProvider);
  }

  public static DiscountCardsLocalDataSource newInstance(SharedPreferences sharedPreferences) {
    return new DiscountCardsLocalDataSource(sharedPreferences);
  }
}
