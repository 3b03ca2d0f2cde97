/*
 * Builds LiveJourneysViewModel objects from sixteen collaborators, each held behind its own
 * provider. get resolves all sixteen in a fixed order and hands them to newInstance, which passes
 * them by position to the view model constructor. create wraps the constructor, and newInstance
 * serves callers that already hold every dependency. The same parameter order runs through the
 * constructor, create, get and newInstance, so adding, removing or reordering a dependency means
 * editing all four together.
 */
package com.ellaro.rosie.companion;

import com.ellaro.rosie.bdp.ProgressUpdateCollector;
import com.ellaro.rosie.bdp.ProgressUpdatePersistent;
import com.ellaro.rosie.bdp.ProgressUpdateTracker;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.companion.tracking.AirportTransferTracker;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase;
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveJourneysViewModel_Factory implements Factory<LiveJourneysViewModel> {
  /**
   * The fields follow the order of the constructor parameters, and that order also fixes the order
   * in which get resolves the providers.
   */
  private final Provider<CompanionService> companionServiceProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<AirportTransferManager> airportTransferManagerProvider;

  /**
   * Supplies the TicketsRepository that newInstance receives as its ticketRepository parameter.
   */
  private final Provider<TicketsRepository> tickerRepositoryProvider;

  /**
   * get resolves each of the three progress-update providers on its own, so the view model
   * receives three separately obtained objects.
   */
  private final Provider<ProgressUpdateTracker> progressUpdateTrackerProvider;

  private final Provider<ProgressUpdateCollector> progressUpdateCollectorProvider;

  private final Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider;

  /**
   * Location access reaches the view model only through this provider. get resolves it on each
   * call rather than caching it in the factory.
   */
  private final Provider<LocationAwareService> locationAwareServiceProvider;

  private final Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider;

  private final Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider;

  /**
   * Can be backed by a LiveJourneyTrackerHelper_Factory, since that class implements Factory and
   * therefore Provider. In that case each get here also builds a fresh LiveJourneyTrackerHelper
   * with its own BigBrother lookup.
   */
  private final Provider<LiveJourneyTrackerHelper> liveJourneyTrackerHelperProvider;

  private final Provider<AirportTransferTracker> airportTransferTrackerProvider;

  /**
   * Stores the providers without calling them, so constructing the factory creates no
   * dependencies. A null provider is only noticed when get dereferences it.
   */
  public LiveJourneysViewModel_Factory(Provider<CompanionService> companionServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<ConfigService> configServiceProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<AirportTransferManager> airportTransferManagerProvider,
      Provider<TicketsRepository> tickerRepositoryProvider,
      Provider<ProgressUpdateTracker> progressUpdateTrackerProvider,
      Provider<ProgressUpdateCollector> progressUpdateCollectorProvider,
      Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider,
      Provider<LiveJourneyTrackerHelper> liveJourneyTrackerHelperProvider,
      Provider<AirportTransferTracker> airportTransferTrackerProvider) {
    this.companionServiceProvider = companionServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.airportTransferManagerProvider = airportTransferManagerProvider;
    this.tickerRepositoryProvider = tickerRepositoryProvider;
    this.progressUpdateTrackerProvider = progressUpdateTrackerProvider;
    this.progressUpdateCollectorProvider = progressUpdateCollectorProvider;
    this.progressUpdatePersistentProvider = progressUpdatePersistentProvider;
    this.locationAwareServiceProvider = locationAwareServiceProvider;
    this.journeyInformationUseCaseProvider = journeyInformationUseCaseProvider;
    this.notificationSegmentUseCaseProvider = notificationSegmentUseCaseProvider;
    this.liveJourneyTrackerHelperProvider = liveJourneyTrackerHelperProvider;
    this.airportTransferTrackerProvider = airportTransferTrackerProvider;
  }

  @Override
  public LiveJourneysViewModel get() {
    // Every call builds a new LiveJourneysViewModel and queries all sixteen providers left to
    // right in argument order. If any provider throws, the exception propagates and no view model
    // is returned, though the providers already called have done their work.
    return newInstance(companionServiceProvider.get(), notificationServiceProvider.get(), sharedPreferencesProvider.get(), settingsServiceProvider.get(), configServiceProvider.get(), bigBrotherProvider.get(), airportTransferManagerProvider.get(), tickerRepositoryProvider.get(), progressUpdateTrackerProvider.get(), progressUpdateCollectorProvider.get(), progressUpdatePersistentProvider.get(), locationAwareServiceProvider.get(), journeyInformationUseCaseProvider.get(), notificationSegmentUseCaseProvider.get(), liveJourneyTrackerHelperProvider.get(), airportTransferTrackerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. Its parameter list must keep the
   * constructor's order, because the arguments are forwarded by position.
   */
  public static LiveJourneysViewModel_Factory create(
      Provider<CompanionService> companionServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<ConfigService> configServiceProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<AirportTransferManager> airportTransferManagerProvider,
      Provider<TicketsRepository> tickerRepositoryProvider,
      Provider<ProgressUpdateTracker> progressUpdateTrackerProvider,
      Provider<ProgressUpdateCollector> progressUpdateCollectorProvider,
      Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider,
      Provider<LiveJourneyTrackerHelper> liveJourneyTrackerHelperProvider,
      Provider<AirportTransferTracker> airportTransferTrackerProvider) {
    return new LiveJourneysViewModel_Factory(companionServiceProvider, notificationServiceProvider, sharedPreferencesProvider, settingsServiceProvider, configServiceProvider, bigBrotherProvider, airportTransferManagerProvider, tickerRepositoryProvider, progressUpdateTrackerProvider, progressUpdateCollectorProvider, progressUpdatePersistentProvider, locationAwareServiceProvider, journeyInformationUseCaseProvider, notificationSegmentUseCaseProvider, liveJourneyTrackerHelperProvider, airportTransferTrackerProvider);
  }

  /**
   * Skips the providers entirely: it takes ready objects and passes them straight to the
   * LiveJourneysViewModel constructor in the same sequence. The parameter named ticketRepository
   * lines up with the tickerRepositoryProvider field.
   */
  public static LiveJourneysViewModel newInstance(CompanionService companionService,
      NotificationService notificationService,
      EncryptedSharedPreferenceService sharedPreferenceService, SettingsService settingsService,
      ConfigService configService, BigBrother bigBrother,
      AirportTransferManager airportTransferManager, TicketsRepository ticketRepository,
      ProgressUpdateTracker progressUpdateTracker,
      ProgressUpdateCollector progressUpdateCollector,
      ProgressUpdatePersistent progressUpdatePersistent, LocationAwareService locationAwareService,
      JourneyInformationUseCase journeyInformationUseCase,
      NotificationSegmentUseCase notificationSegmentUseCase,
      LiveJourneyTrackerHelper liveJourneyTrackerHelper, AirportTransferTracker airportTransferTracker) {
    // The constructor receives these arguments by position, so this list must match its parameter
    // order exactly.
    return new LiveJourneysViewModel(companionService, notificationService, sharedPreferenceService, settingsService, configService, bigBrother, airportTransferManager, ticketRepository, progressUpdateTracker, progressUpdateCollector, progressUpdatePersistent, locationAwareService, journeyInformationUseCase, notificationSegmentUseCase, liveJourneyTrackerHelper, airportTransferTracker);
  }
}
