/*
 * Dagger factory for LocationAwareService. get pulls a Context and a SharedPreferencesService from
 * the two providers and passes them to newInstance, which calls the constructor directly. create
 * only wraps the providers in a new factory.
 */
package com.ellaro.rosie.data.service;

import android.content.Context;

import com.ellaro.rosie.data.util.SharedPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationAwareService_Factory implements Factory<LocationAwareService> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesService> preferencesProvider;

  public LocationAwareService_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferencesService> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocationAwareService get() {
    // A value is taken from each provider on every call, context first, then preferences. Whether
    // these are new or shared objects depends on how each provider is bound.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static LocationAwareService_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferencesService> preferencesProvider) {
    return new LocationAwareService_Factory(contextProvider, preferencesProvider);
  }

  public static LocationAwareService newInstance(Context context,
      SharedPreferencesService preferences) {
    return new LocationAwareService(context, preferences);
  }
}
