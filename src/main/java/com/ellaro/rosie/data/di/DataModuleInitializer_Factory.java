/*
 * Builds a DataModuleInitializer from the SharedPreferences that the injected provider supplies.
 * Callers can go through a factory instance, whose get() asks the provider each time, or call the
 * static newInstance directly with preferences already in hand.
 */
package com.ellaro.rosie.data.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModuleInitializer_Factory implements Factory<DataModuleInitializer> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataModuleInitializer_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DataModuleInitializer get() {
    // The provider is asked on every call and newInstance always constructs a new object, so each
    // get() yields a distinct initializer. Any caching of the preferences depends on the provider
    // passed in.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static DataModuleInitializer_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataModuleInitializer_Factory(sharedPreferencesProvider);
  }

  public static DataModuleInitializer newInstance(SharedPreferences sharedPreferences) {
    return new DataModuleInitializer(sharedPreferences);
  }
}
