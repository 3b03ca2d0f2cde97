/*
 * Dagger factory that builds SharedPreferencesService from a provider of SharedPreferences. get
 * fetches the preferences and passes them to newInstance, and create only stores the provider in a
 * new factory.
 */
package com.ellaro.rosie.data.util;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesService_Factory implements Factory<SharedPreferencesService> {
  private final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  public SharedPreferencesService_Factory(
      Provider<SharedPreferences> defaultSharedPreferencesProvider) {
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesService get() {
    // Every call makes a new SharedPreferencesService around the preferences the provider returns.
    // Any reuse comes from scoping outside this factory.
    return newInstance(defaultSharedPreferencesProvider.get());
  }

  public static SharedPreferencesService_Factory create(
      Provider<SharedPreferences> defaultSharedPreferencesProvider) {
    return new SharedPreferencesService_Factory(defaultSharedPreferencesProvider);
  }

  public static SharedPreferencesService newInstance(
      SharedPreferences defaultSharedPreferences) {
    return new SharedPreferencesService(defaultSharedPreferences);
  }
}
