/*
 * Assigns the six injectable fields of a GeofenceBroadcastReceiver. injectMembers takes one value
 * from each stored Provider and passes it to a static setter. GeofenceBroadcastReceiver_Factory
 * calls the same static setters right after creating a receiver, so both paths write the fields in
 * one place. Each setter writes directly into a field of the receiver, which requires those fields
 * to be non-private and the receiver to stay in this package.
 */
package com.ellaro.rosie.home.lastminute;

import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.home.utils.GeofenceHelper;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.search.editor.suggester.location.GeoLocationFetcher;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The Provider fields are fixed at construction. injectMembers may be called on any number of
 * receivers, and each call resolves every Provider again.
 */
public final class GeofenceBroadcastReceiver_MembersInjector implements MembersInjector<GeofenceBroadcastReceiver> {
  private final Provider<GeofenceHelper> geofenceHelperProvider;

  private final Provider<SharedPreferencesService> preferencesProvider;

  private final Provider<LastMinuteRepository> lastMinuteRepositoryProvider;

  private final Provider<GeoLocationFetcher> geoLocationFetcherProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<Navigator> navigatorProvider;

  public GeofenceBroadcastReceiver_MembersInjector(Provider<GeofenceHelper> geofenceHelperProvider,
                                                   Provider<SharedPreferencesService> preferencesProvider,
                                                   Provider<LastMinuteRepository> lastMinuteRepositoryProvider,
                                                   Provider<GeoLocationFetcher> geoLocationFetcherProvider,
                                                   Provider<BigBrother> bigBrotherProvider,
                                                   Provider<Navigator> navigatorProvider) {
    this.geofenceHelperProvider = geofenceHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.lastMinuteRepositoryProvider = lastMinuteRepositoryProvider;
    this.geoLocationFetcherProvider = geoLocationFetcherProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<GeofenceBroadcastReceiver> create(
      Provider<GeofenceHelper> geofenceHelperProvider,
      Provider<SharedPreferencesService> preferencesProvider,
      Provider<LastMinuteRepository> lastMinuteRepositoryProvider,
      Provider<GeoLocationFetcher> geoLocationFetcherProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<Navigator> navigatorProvider) {
    return new GeofenceBroadcastReceiver_MembersInjector(geofenceHelperProvider, preferencesProvider, lastMinuteRepositoryProvider, geoLocationFetcherProvider, bigBrotherProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(GeofenceBroadcastReceiver instance) {
    // Fields are set in a fixed order. If a Provider throws, the fields after it keep whatever
    // values they held before.
    injectGeofenceHelper(instance, geofenceHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectLastMinuteRepository(instance, lastMinuteRepositoryProvider.get());
    injectGeoLocationFetcher(instance, geoLocationFetcherProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Static so that GeofenceBroadcastReceiver_Factory can set the field without holding an
   * injector. It is a plain assignment: it overwrites any value already there and passes a null
   * through unchanged.
   */
  public static void injectGeofenceHelper(GeofenceBroadcastReceiver instance,
      GeofenceHelper geofenceHelper) {
    instance.geofenceHelper = geofenceHelper;
  }

  public static void injectPreferences(GeofenceBroadcastReceiver instance,
      SharedPreferencesService preferences) {
    instance.preferences = preferences;
  }

  public static void injectLastMinuteRepository(GeofenceBroadcastReceiver instance,
      LastMinuteRepository lastMinuteRepository) {
    instance.lastMinuteRepository = lastMinuteRepository;
  }

  public static void injectGeoLocationFetcher(GeofenceBroadcastReceiver instance,
      GeoLocationFetcher geoLocationFetcher) {
    instance.geoLocationFetcher = geoLocationFetcher;
  }

  /**
   * Works the same as the other setters. Renaming the receiver's field, or making it private,
   * breaks compilation here.
   */
  public static void injectBigBrother(GeofenceBroadcastReceiver instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectNavigator(GeofenceBroadcastReceiver instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
