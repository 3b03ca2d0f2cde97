/*
 * Dagger factory that builds an EnvironmentURLsService from a SharedPreferencesService provider.
 * get fetches the service and passes it to newInstance, and create just wraps the provider.
 */
package com.ellaro.rosie.data.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentURLsService_Factory implements Factory<EnvironmentURLsService> {
  private final Provider<SharedPreferencesService> prefServiceProvider;

  public EnvironmentURLsService_Factory(Provider<SharedPreferencesService> prefServiceProvider) {
    this.prefServiceProvider = prefServiceProvider;
  }

  @Override
  public EnvironmentURLsService get() {
    // Each call constructs a new EnvironmentURLsService around whatever the provider returns at
    // that moment.
    return newInstance(prefServiceProvider.get());
  }

  public static EnvironmentURLsService_Factory create(
      Provider<SharedPreferencesService> prefServiceProvider) {
    return new EnvironmentURLsService_Factory(prefServiceProvider);
  }

  public static EnvironmentURLsService newInstance(SharedPreferencesService prefService) {
    return new EnvironmentURLsService(prefService);
  }
}
