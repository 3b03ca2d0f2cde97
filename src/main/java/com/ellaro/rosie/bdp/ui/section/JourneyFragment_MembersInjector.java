/*
 * Supplies a JourneyFragment with nine dependencies, following Dagger's MembersInjector contract.
 * Nine providers are handed in through the constructor or create and held, uncalled, in final
 * fields. Each injectMembers call pulls one value from every provider. It passes the first two to
 * the injectors of the DaggerFragment and BaseFragment supertypes, then stores the other seven in
 * the fragment's own fields through matching static helpers. The helpers are public and static, so
 * a caller can also set any single field without going through a provider.
 */
package com.ellaro.rosie.bdp.ui.section;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.bdp.ProgressUpdateCollector;
import com.ellaro.rosie.companion.tracking.AirportTransferTracker;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class JourneyFragment_MembersInjector implements MembersInjector<JourneyFragment> {
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<SearchDeeplinkParser> searchDeeplinkParserProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<LocationAwareService> locationAwareServiceProvider;

  private final Provider<AirportTransferTracker> airportTransferCardTrackerProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<ProgressUpdateCollector> progressUpdateCollectorProvider;

  /**
   * Each parameter is a differently typed Provider, so a swapped argument fails to compile rather
   * than wiring the wrong service. Only references are stored here; no dependency is resolved yet.
   */
  public JourneyFragment_MembersInjector(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SearchDeeplinkParser> searchDeeplinkParserProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<AirportTransferTracker> airportTransferCardTrackerProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<ProgressUpdateCollector> progressUpdateCollectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.searchDeeplinkParserProvider = searchDeeplinkParserProvider;
    this.configServiceProvider = configServiceProvider;
    this.locationAwareServiceProvider = locationAwareServiceProvider;
    this.airportTransferCardTrackerProvider = airportTransferCardTrackerProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.progressUpdateCollectorProvider = progressUpdateCollectorProvider;
  }

  /**
   * Takes the same nine providers in the same order as the constructor. It returns the
   * MembersInjector interface, so callers are not tied to this class.
   */
  public static MembersInjector<JourneyFragment> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SearchDeeplinkParser> searchDeeplinkParserProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<AirportTransferTracker> airportTransferCardTrackerProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<ProgressUpdateCollector> progressUpdateCollectorProvider) {
    return new JourneyFragment_MembersInjector(
        androidInjectorProvider,
        injectableEmptyClassProvider,
        settingsServiceProvider,
        searchDeeplinkParserProvider,
        configServiceProvider,
        locationAwareServiceProvider,
        airportTransferCardTrackerProvider,
        passengerRepositoryProvider,
        progressUpdateCollectorProvider);
  }

  /**
   * Like the six helpers after it, this performs one plain field write and nothing else. A null
   * argument leaves the field null, and a repeated call replaces the earlier value.
   */
  public static void injectSettingsService(
      JourneyFragment instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectSearchDeeplinkParser(
      JourneyFragment instance, SearchDeeplinkParser searchDeeplinkParser) {
    instance.searchDeeplinkParser = searchDeeplinkParser;
  }

  public static void injectConfigService(
      JourneyFragment instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectLocationAwareService(
      JourneyFragment instance, LocationAwareService locationAwareService) {
    instance.locationAwareService = locationAwareService;
  }

  /**
   * The method and parameter names follow the fragment field airportTransferCardTracker, although
   * the type is AirportTransferTracker.
   */
  public static void injectAirportTransferCardTracker(
      JourneyFragment instance, AirportTransferTracker airportTransferCardTracker) {
    instance.airportTransferCardTracker = airportTransferCardTracker;
  }

  public static void injectPassengerRepository(
      JourneyFragment instance, PassengerRepository passengerRepository) {
    instance.passengerRepository = passengerRepository;
  }

  public static void injectProgressUpdateCollector(
      JourneyFragment instance, ProgressUpdateCollector progressUpdateCollector) {
    instance.progressUpdateCollector = progressUpdateCollector;
  }

  @Override
  public void injectMembers(JourneyFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    com.ellaro.rosie.base.BaseFragment_MembersInjector.injectInjectableEmptyClass(
        instance, injectableEmptyClassProvider.get());
    // From here the seven fields are set in the order the providers are declared. Each helper only
    // writes and reads no other field, so this order decides only which provider's get runs first.
    injectSettingsService(instance, settingsServiceProvider.get());
    injectSearchDeeplinkParser(instance, searchDeeplinkParserProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectLocationAwareService(instance, locationAwareServiceProvider.get());
    injectAirportTransferCardTracker(instance, airportTransferCardTrackerProvider.get());
    injectPassengerRepository(instance, passengerRepositoryProvider.get());
    injectProgressUpdateCollector(instance, progressUpdateCollectorProvider.get());
  }
}
