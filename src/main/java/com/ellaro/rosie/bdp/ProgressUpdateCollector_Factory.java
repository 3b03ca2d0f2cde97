/*
 * Supplies ProgressUpdateCollector objects, built from five collaborators: the progress-update
 * persistence layer, two Google Play services location clients, config and a location-aware
 * service. The constructor stores one provider for each. get() resolves all five and passes them
 * to newInstance(), which calls the collector constructor. The persistence object is the same type
 * that ProgressUpdateTracker_Factory requests. Whether the collector and the tracker share one
 * instance depends on how its provider is scoped.
 */
package com.ellaro.rosie.bdp;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgressUpdateCollector_Factory implements Factory<ProgressUpdateCollector> {
  // Provides the ProgressUpdatePersistent that ProgressUpdatePersistent_Factory builds on top of
  // the AppDatabase.
  private final Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider;

  // Supplies the Play services client for fused location updates. It is kept separate from the
  // geofencing client because the two are different client types.
  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  private final Provider<GeofencingClient> geoFencingClientProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<LocationAwareService> locationAwareServiceProvider;

  public ProgressUpdateCollector_Factory(
      Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<GeofencingClient> geoFencingClientProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<LocationAwareService> locationAwareServiceProvider) {
    this.progressUpdatePersistentProvider = progressUpdatePersistentProvider;
    this.fusedLocationClientProvider = fusedLocationClientProvider;
    this.geoFencingClientProvider = geoFencingClientProvider;
    this.configServiceProvider = configServiceProvider;
    this.locationAwareServiceProvider = locationAwareServiceProvider;
  }

  @Override
  public ProgressUpdateCollector get() {
    // The providers are resolved left to right in constructor order, so a provider that throws
    // stops every provider after it and no collector is built.
    return newInstance(progressUpdatePersistentProvider.get(), fusedLocationClientProvider.get(), geoFencingClientProvider.get(), configServiceProvider.get(), locationAwareServiceProvider.get());
  }

  public static ProgressUpdateCollector_Factory create(
      Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<GeofencingClient> geoFencingClientProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<LocationAwareService> locationAwareServiceProvider) {
    return new ProgressUpdateCollector_Factory(progressUpdatePersistentProvider, fusedLocationClientProvider, geoFencingClientProvider, configServiceProvider, locationAwareServiceProvider);
  }

  // The parameter order must match the ProgressUpdateCollector constructor, and get() and create()
  // must stay aligned with it.
  public static ProgressUpdateCollector newInstance(
      ProgressUpdatePersistent progressUpdatePersistent,
      FusedLocationProviderClient fusedLocationClient, GeofencingClient geoFencingClient,
      ConfigService configService, LocationAwareService locationAwareService) {
    return new ProgressUpdateCollector(progressUpdatePersistent, fusedLocationClient, geoFencingClient, configService, locationAwareService);
  }
}
