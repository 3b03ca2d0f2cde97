/*
 * Supplies JourneyViewModel instances from eleven providers. They cover companion, configuration,
 * settings, progress-update, ticket, airport-transfer, location and booking services, plus the
 * booking composite key. The constructor and create() only store the providers. Each get()
 * resolves every one of them in declaration order and passes the values to newInstance, which
 * calls the view model constructor. Nothing is cached between calls, so any sharing of services
 * across view models comes from the provider bindings rather than from this class.
 */
package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.bdp.ProgressUpdateCollector;
import com.ellaro.rosie.bdp.ProgressUpdatePersistent;
import com.ellaro.rosie.bdp.ProgressUpdateTracker;
import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.tickets.data.TicketsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JourneyViewModel_Factory implements Factory<JourneyViewModel> {
  private final Provider<CompanionService> companionServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * The three progress-update dependencies (collector, tracker, persistent) always sit together in
   * this order in every parameter list. Their types are distinct, so misordering them fails to
   * compile rather than silently swapping values.
   */
  private final Provider<ProgressUpdateCollector> progressUpdateCollectorProvider;

  private final Provider<ProgressUpdateTracker> progressUpdateTrackerProvider;

  private final Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider;

  /**
   * Supplies a TicketsRepository. The tickerRepository spelling is kept consistently across the
   * field, constructor, create() and newInstance.
   */
  private final Provider<TicketsRepository> tickerRepositoryProvider;

  private final Provider<AirportTransferManager> airportTransferManagerProvider;

  private final Provider<LocationAwareService> locationAwareServiceProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  /**
   * This is the only String dependency. bookingCompositesKey is the last argument everywhere and
   * becomes the final argument of the JourneyViewModel constructor.
   */
  private final Provider<String> bookingCompositesKeyProvider;

  /**
   * Assigns the providers only. No service such as the location or airport-transfer component is
   * obtained until get() is called.
   */
  public JourneyViewModel_Factory(Provider<CompanionService> companionServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<ProgressUpdateCollector> progressUpdateCollectorProvider,
      Provider<ProgressUpdateTracker> progressUpdateTrackerProvider,
      Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider,
      Provider<TicketsRepository> tickerRepositoryProvider,
      Provider<AirportTransferManager> airportTransferManagerProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<String> bookingCompositesKeyProvider) {
    this.companionServiceProvider = companionServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.progressUpdateCollectorProvider = progressUpdateCollectorProvider;
    this.progressUpdateTrackerProvider = progressUpdateTrackerProvider;
    this.progressUpdatePersistentProvider = progressUpdatePersistentProvider;
    this.tickerRepositoryProvider = tickerRepositoryProvider;
    this.airportTransferManagerProvider = airportTransferManagerProvider;
    this.locationAwareServiceProvider = locationAwareServiceProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.bookingCompositesKeyProvider = bookingCompositesKeyProvider;
  }

  @Override
  public JourneyViewModel get() {
    // All eleven providers are resolved before the view model constructor runs. A provider that
    // throws therefore leaves no partly built JourneyViewModel behind, and any providers after it
    // in the list are not queried.
    return newInstance(companionServiceProvider.get(), configServiceProvider.get(), settingsServiceProvider.get(), progressUpdateCollectorProvider.get(), progressUpdateTrackerProvider.get(), progressUpdatePersistentProvider.get(), tickerRepositoryProvider.get(), airportTransferManagerProvider.get(), locationAwareServiceProvider.get(), bookingRepositoryProvider.get(), bookingCompositesKeyProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same eleven providers in the same order.
   */
  public static JourneyViewModel_Factory create(
      Provider<CompanionService> companionServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<ProgressUpdateCollector> progressUpdateCollectorProvider,
      Provider<ProgressUpdateTracker> progressUpdateTrackerProvider,
      Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider,
      Provider<TicketsRepository> tickerRepositoryProvider,
      Provider<AirportTransferManager> airportTransferManagerProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<String> bookingCompositesKeyProvider) {
    return new JourneyViewModel_Factory(companionServiceProvider, configServiceProvider, settingsServiceProvider, progressUpdateCollectorProvider, progressUpdateTrackerProvider, progressUpdatePersistentProvider, tickerRepositoryProvider, airportTransferManagerProvider, locationAwareServiceProvider, bookingRepositoryProvider, bookingCompositesKeyProvider);
  }

  /**
   * Builds a JourneyViewModel straight from resolved values. The parameter order must match the
   * view model constructor, since the call below passes each value positionally.
   */
  public static JourneyViewModel newInstance(CompanionService companionService,
      ConfigService configService, SettingsService settingsService,
      ProgressUpdateCollector progressUpdateCollector,
      ProgressUpdateTracker progressUpdateTracker,
      ProgressUpdatePersistent progressUpdatePersistent, TicketsRepository tickerRepository,
      AirportTransferManager airportTransferManager, LocationAwareService locationAwareService,
      BookingRepository bookingRepository, String bookingCompositesKey) {
    return new JourneyViewModel(companionService, configService, settingsService, progressUpdateCollector, progressUpdateTracker, progressUpdatePersistent, tickerRepository, airportTransferManager, locationAwareService, bookingRepository, bookingCompositesKey);
  }
}
