/*
 * Builds a GeofenceBroadcastReceiver in two steps. get() first creates the receiver through its
 * no-argument constructor. It then fills the receiver's six dependency fields by taking one value
 * from each stored Provider and passing it to the matching static setter on
 * GeofenceBroadcastReceiver_MembersInjector. Because the receiver takes no constructor arguments,
 * its dependencies stay unset until every setter in get() has run.
 */
package com.ellaro.rosie.home.lastminute;

import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.home.utils.GeofenceHelper;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.search.editor.suggester.location.GeoLocationFetcher;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The six Provider fields are set once in the constructor and asked again on every get() call.
 * Whether repeated calls share a dependency object depends on how each Provider is bound, not on
 * this class.
 */
public final class GeofenceBroadcastReceiver_Factory implements Factory<GeofenceBroadcastReceiver> {
  private final Provider<GeofenceHelper> geofenceHelperProvider;

  private final Provider<SharedPreferencesService> preferencesProvider;

  private final Provider<LastMinuteRepository> lastMinuteRepositoryProvider;

  private final Provider<GeoLocationFetcher> geoLocationFetcherProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<Navigator> navigatorProvider;

  public GeofenceBroadcastReceiver_Factory(Provider<GeofenceHelper> geofenceHelperProvider,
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

  @Override
  public GeofenceBroadcastReceiver get() {
    // The instance has to exist before any setter can write into it, so construction comes first.
    // Returning it before the six lines below would hand out a receiver whose fields are still
    // null.
    GeofenceBroadcastReceiver instance = newInstance();
    // Each Provider.get() call runs once per receiver built. If a provider throws, the build stops
    // partway: the earlier fields are already set and this instance is never returned.
    GeofenceBroadcastReceiver_MembersInjector.injectGeofenceHelper(instance, geofenceHelperProvider.get());
    GeofenceBroadcastReceiver_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    GeofenceBroadcastReceiver_MembersInjector.injectLastMinuteRepository(instance, lastMinuteRepositoryProvider.get());
    GeofenceBroadcastReceiver_MembersInjector.injectGeoLocationFetcher(instance, geoLocationFetcherProvider.get());
    GeofenceBroadcastReceiver_MembersInjector.injectBigBrother(instance, bigBrotherProvider.get());
    GeofenceBroadcastReceiver_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor. It only stores the Providers and
   * resolves none of them.
   */
  public static GeofenceBroadcastReceiver_Factory create(Provider<GeofenceHelper> geofenceHelperProvider,
                                                         Provider<SharedPreferencesService> preferencesProvider,
                                                         Provider<LastMinuteRepository> lastMinuteRepositoryProvider,
                                                         Provider<GeoLocationFetcher> geoLocationFetcherProvider,
                                                         Provider<BigBrother> bigBrotherProvider,
                                                         Provider<Navigator> navigatorProvider) {
    return new GeofenceBroadcastReceiver_Factory(geofenceHelperProvider, preferencesProvider, lastMinuteRepositoryProvider, geoLocationFetcherProvider, bigBrotherProvider, navigatorProvider);
  }

  /**
   * Called by get() and also usable on its own. On its own it yields a receiver with every
   * injected field still unset, so the caller must inject the members itself.
   */
  public static GeofenceBroadcastReceiver newInstance() {
    return new GeofenceBroadcastReceiver();
  }
}
