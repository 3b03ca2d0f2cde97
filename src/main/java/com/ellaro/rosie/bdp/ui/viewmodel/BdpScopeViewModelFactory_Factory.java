/*
 * Assembles a BdpScopeViewModelFactory from forty-four dependencies: services, repositories, use
 * cases, a Locale, a CoroutineDispatcher, three plain Strings and a Boolean. The constructor,
 * reached through create, only stores one javax.inject Provider per dependency, and nothing is
 * resolved at that point. get pulls a value from every provider and hands them all to newInstance,
 * which calls the target constructor. newInstance can also be called directly with values already
 * in hand. The same argument order runs through the constructor, create, get, newInstance and the
 * target constructor, and must stay aligned across all five.
 */
package com.ellaro.rosie.bdp.ui.viewmodel;

import android.app.Application;

import com.ellaro.rosie.bdp.ProgressUpdateCollector;
import com.ellaro.rosie.bdp.ProgressUpdatePersistent;
import com.ellaro.rosie.bdp.ProgressUpdateTracker;
import com.ellaro.rosie.bdp.data.listener.SystemLocationListener;
import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.bdp.data.repository.MTicketRepository;
import com.ellaro.rosie.bdp.domain.usecase.CanShowNPSPostBookingSurveyUseCase;
import com.ellaro.rosie.bdp.domain.usecase.DownloadMTicketUseCase;
import com.ellaro.rosie.bdp.domain.usecase.FetchBookingFileUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetBookingCancellationStatusUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetLiveJourneyUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetMTicketUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetOnwardJourneySuggestionUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetPartnersUseCase;
import com.ellaro.rosie.bdp.domain.usecase.RegisterNotificationUseCase;
import com.ellaro.rosie.bdp.domain.usecase.ReleaseMTicketUseCase;
import com.ellaro.rosie.bdp.domain.usecase.ResendBookingConfirmationEmailUseCase;
import com.ellaro.rosie.bdp.domain.usecase.SubscribeBookingUseCase;
import com.ellaro.rosie.bdp.domain.usecase.UnSubscribeBookingUseCase;
import com.ellaro.rosie.bdp.domain.usecase.UpdateBookingUseCase;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.data.util.CurrencyPreferences;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase;
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase;

import dagger.internal.Factory;

import java.util.Locale;

import com.ellaro.rosie.home.voucher.VoucherRepository;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds providers rather than resolved objects, so building this factory resolves no dependency.
 * Each get call receives whatever instances the supplying providers return at that moment, and
 * this class caches nothing between calls.
 */
public final class BdpScopeViewModelFactory_Factory implements Factory<BdpScopeViewModelFactory> {
  /**
   * Supplies the Android Application. It is first in every argument list, and newInstance passes
   * it straight through as app.
   */
  private final Provider<Application> appProvider;

  private final Provider<CompanionService> companionServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  /**
   * Typed SettingsService, like settingsServiceProvider further down. The two are told apart only
   * by position, fourth and nineteenth. Swapping them in one list compiles without error and hands
   * each service to the other's constructor parameter. newInstance receives this one as
   * sharedPreferencesService.
   */
  private final Provider<SettingsService> sharedPreferencesProvider;

  /**
   * The collector, tracker and persistent progress-update types come from three separate
   * providers. They are passed in that order and each is resolved on its own in get.
   */
  private final Provider<ProgressUpdateCollector> progressUpdateCollectorProvider;

  private final Provider<ProgressUpdateTracker> progressUpdateTrackerProvider;

  private final Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider;

  /**
   * Feeds the ticketsRepository parameter of newInstance, since arguments are matched by position,
   * not by field name.
   */
  private final Provider<TicketsRepository> tickerRepositoryProvider;

  /**
   * BookingRepository, ConfigService, Locale and CurrencyPreferences are also the types
   * AdUnitViewModel_Factory takes. Whether both factories receive the same instances rests with
   * the providers bound for them, not with either factory.
   */
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<AirportTransferManager> airportTransferManagerProvider;

  private final Provider<LocationAwareService> locationAwareServiceProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<MTicketRepository> mTicketRepositoryProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  /**
   * JourneyInformationUseCase, NotificationSegmentUseCase, BigBrother, GetMTicketUseCase and
   * GetBookingDetailsUseCase appear here. Together with the key, the flag, the page source and the
   * dispatcher, they make up all nine inputs of BdpTrackingViewModel_Factory, so this factory
   * takes a superset of them.
   */
  private final Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider;

  private final Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  /**
   * This is the second SettingsService source, passed on as settingsService. Whether it yields the
   * same object as sharedPreferencesProvider is decided by the providers supplied, not here.
   */
  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<GetOnwardJourneySuggestionUseCase> getOnwardJourneySuggestionUseCaseProvider;

  private final Provider<SystemLocationListener> systemLocationListenerProvider;

  /**
   * Named getMTicketUseCaseProvider here, while BdpTrackingViewModel_Factory holds the same type
   * as mTicketUseCaseProvider. Injection matches by type and argument position, so the differing
   * field names do not matter.
   */
  private final Provider<GetMTicketUseCase> getMTicketUseCaseProvider;

  private final Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider;

  private final Provider<GetLiveJourneyUseCase> getLiveJourneyUseCaseProvider;

  private final Provider<GetBookingCancellationStatusUseCase> getBookingCancellationStatusUseCaseProvider;

  private final Provider<SubscribeBookingUseCase> subscribeBookingUseCaseProvider;

  private final Provider<UnSubscribeBookingUseCase> unSubscribeBookingUseCaseProvider;

  private final Provider<ResendBookingConfirmationEmailUseCase> resendBookingConfirmationEmailUseCaseProvider;

  private final Provider<RegisterNotificationUseCase> registerNotificationUseCaseProvider;

  private final Provider<FetchBookingFileUseCase> fetchBookingFileUseCaseProvider;

  private final Provider<UpdateBookingUseCase> updateBookingUseCaseProvider;

  private final Provider<CurrencyPreferences> currencyPreferencesProvider;

  private final Provider<CanShowNPSPostBookingSurveyUseCase> canShowNPSPostBookingSurveyUseCaseProvider;

  private final Provider<GetPartnersUseCase> getPartnersUseCaseProvider;

  private final Provider<DownloadMTicketUseCase> downloadMTicketUseCaseProvider;

  private final Provider<ReleaseMTicketUseCase> releaseMTicketUseCaseProvider;

  private final Provider<RosieExternalRouter> routerProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  /**
   * Supplies the CoroutineDispatcher handed on as ioDispatcher. This class only passes it through
   * and launches nothing on it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This is the first of three String providers, with bookingPageSourceProvider and
   * sourceTypeProvider. Because they share one type, only the argument order tells them apart.
   * Reordering one list but not the others would, for example, pass the page source where the
   * composite key is expected, with no compile error.
   */
  private final Provider<String> bookingCompositeKeyProvider;

  /**
   * Declared as Provider<Boolean>, but newInstance takes a primitive boolean, so get unboxes the
   * provided value. A provider returning null would throw NullPointerException there, before the
   * target constructor runs.
   */
  private final Provider<Boolean> bookingJustBookedProvider;

  /**
   * The page source sits right after the Boolean and before sourceTypeProvider in every list. The
   * two adjacent Strings must keep that order everywhere.
   */
  private final Provider<String> bookingPageSourceProvider;

  private final Provider<String> sourceTypeProvider;

  /**
   * This is the last argument everywhere, placed after the three Strings and the Boolean. Any list
   * that moved it would shift every later position.
   */
  private final Provider<VoucherRepository> voucherRepositoryProvider;

  /**
   * Only stores the providers and calls none of them. Construction therefore does not depend on
   * any dependency being available. A provider that cannot supply its value causes trouble only
   * when get runs.
   */
  public BdpScopeViewModelFactory_Factory(Provider<Application> appProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<SettingsService> sharedPreferencesProvider,
      Provider<ProgressUpdateCollector> progressUpdateCollectorProvider,
      Provider<ProgressUpdateTracker> progressUpdateTrackerProvider,
      Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider,
      Provider<TicketsRepository> tickerRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<AirportTransferManager> airportTransferManagerProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<Locale> localeProvider, Provider<MTicketRepository> mTicketRepositoryProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<GetOnwardJourneySuggestionUseCase> getOnwardJourneySuggestionUseCaseProvider,
      Provider<SystemLocationListener> systemLocationListenerProvider,
      Provider<GetMTicketUseCase> getMTicketUseCaseProvider,
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<GetLiveJourneyUseCase> getLiveJourneyUseCaseProvider,
      Provider<GetBookingCancellationStatusUseCase> getBookingCancellationStatusUseCaseProvider,
      Provider<SubscribeBookingUseCase> subscribeBookingUseCaseProvider,
      Provider<UnSubscribeBookingUseCase> unSubscribeBookingUseCaseProvider,
      Provider<ResendBookingConfirmationEmailUseCase> resendBookingConfirmationEmailUseCaseProvider,
      Provider<RegisterNotificationUseCase> registerNotificationUseCaseProvider,
      Provider<FetchBookingFileUseCase> fetchBookingFileUseCaseProvider,
      Provider<UpdateBookingUseCase> updateBookingUseCaseProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider,
      Provider<CanShowNPSPostBookingSurveyUseCase> canShowNPSPostBookingSurveyUseCaseProvider,
      Provider<GetPartnersUseCase> getPartnersUseCaseProvider,
      Provider<DownloadMTicketUseCase> downloadMTicketUseCaseProvider,
      Provider<ReleaseMTicketUseCase> releaseMTicketUseCaseProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<String> bookingCompositeKeyProvider, Provider<Boolean> bookingJustBookedProvider,
      Provider<String> bookingPageSourceProvider, Provider<String> sourceTypeProvider,
      Provider<VoucherRepository> voucherRepositoryProvider) {
    // Each assignment pairs a parameter with the field of the same name. sharedPreferencesProvider
    // and settingsServiceProvider share a type, as do the three String providers, so a crossed
    // assignment among them would still compile.
    this.appProvider = appProvider;
    this.companionServiceProvider = companionServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.progressUpdateCollectorProvider = progressUpdateCollectorProvider;
    this.progressUpdateTrackerProvider = progressUpdateTrackerProvider;
    this.progressUpdatePersistentProvider = progressUpdatePersistentProvider;
    this.tickerRepositoryProvider = tickerRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.airportTransferManagerProvider = airportTransferManagerProvider;
    this.locationAwareServiceProvider = locationAwareServiceProvider;
    this.localeProvider = localeProvider;
    this.mTicketRepositoryProvider = mTicketRepositoryProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
    this.journeyInformationUseCaseProvider = journeyInformationUseCaseProvider;
    this.notificationSegmentUseCaseProvider = notificationSegmentUseCaseProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.getOnwardJourneySuggestionUseCaseProvider = getOnwardJourneySuggestionUseCaseProvider;
    this.systemLocationListenerProvider = systemLocationListenerProvider;
    this.getMTicketUseCaseProvider = getMTicketUseCaseProvider;
    this.getBookingDetailsUseCaseProvider = getBookingDetailsUseCaseProvider;
    this.getLiveJourneyUseCaseProvider = getLiveJourneyUseCaseProvider;
    this.getBookingCancellationStatusUseCaseProvider = getBookingCancellationStatusUseCaseProvider;
    this.subscribeBookingUseCaseProvider = subscribeBookingUseCaseProvider;
    this.unSubscribeBookingUseCaseProvider = unSubscribeBookingUseCaseProvider;
    this.resendBookingConfirmationEmailUseCaseProvider = resendBookingConfirmationEmailUseCaseProvider;
    this.registerNotificationUseCaseProvider = registerNotificationUseCaseProvider;
    this.fetchBookingFileUseCaseProvider = fetchBookingFileUseCaseProvider;
    this.updateBookingUseCaseProvider = updateBookingUseCaseProvider;
    this.currencyPreferencesProvider = currencyPreferencesProvider;
    this.canShowNPSPostBookingSurveyUseCaseProvider = canShowNPSPostBookingSurveyUseCaseProvider;
    this.getPartnersUseCaseProvider = getPartnersUseCaseProvider;
    this.downloadMTicketUseCaseProvider = downloadMTicketUseCaseProvider;
    this.releaseMTicketUseCaseProvider = releaseMTicketUseCaseProvider;
    this.routerProvider = routerProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
    this.bookingJustBookedProvider = bookingJustBookedProvider;
    this.bookingPageSourceProvider = bookingPageSourceProvider;
    this.sourceTypeProvider = sourceTypeProvider;
    this.voucherRepositoryProvider = voucherRepositoryProvider;
  }

  @Override
  public BdpScopeViewModelFactory get() {
    // Resolves all forty-four providers in argument order, left to right as Java evaluates call
    // arguments, then builds the target through newInstance. Every call resolves them all again
    // and returns a new BdpScopeViewModelFactory. If any provider throws, the ones after it are
    // not called and nothing is built. The Boolean from bookingJustBookedProvider is unboxed here
    // to fit the boolean parameter.
    return newInstance(appProvider.get(), companionServiceProvider.get(), configServiceProvider.get(), sharedPreferencesProvider.get(), progressUpdateCollectorProvider.get(), progressUpdateTrackerProvider.get(), progressUpdatePersistentProvider.get(), tickerRepositoryProvider.get(), bookingRepositoryProvider.get(), airportTransferManagerProvider.get(), locationAwareServiceProvider.get(), localeProvider.get(), mTicketRepositoryProvider.get(), envURLsServiceProvider.get(), journeyInformationUseCaseProvider.get(), notificationSegmentUseCaseProvider.get(), bigBrotherProvider.get(), notificationServiceProvider.get(), settingsServiceProvider.get(), getOnwardJourneySuggestionUseCaseProvider.get(), systemLocationListenerProvider.get(), getMTicketUseCaseProvider.get(), getBookingDetailsUseCaseProvider.get(), getLiveJourneyUseCaseProvider.get(), getBookingCancellationStatusUseCaseProvider.get(), subscribeBookingUseCaseProvider.get(), unSubscribeBookingUseCaseProvider.get(), resendBookingConfirmationEmailUseCaseProvider.get(), registerNotificationUseCaseProvider.get(), fetchBookingFileUseCaseProvider.get(), updateBookingUseCaseProvider.get(), currencyPreferencesProvider.get(), canShowNPSPostBookingSurveyUseCaseProvider.get(), getPartnersUseCaseProvider.get(), downloadMTicketUseCaseProvider.get(), releaseMTicketUseCaseProvider.get(), routerProvider.get(), loggerServiceProvider.get(), ioDispatcherProvider.get(), bookingCompositeKeyProvider.get(), bookingJustBookedProvider.get(), bookingPageSourceProvider.get(), sourceTypeProvider.get(), voucherRepositoryProvider.get());
  }

  /**
   * Forwards all forty-four providers unchanged to the constructor and performs no checks on them.
   * A null provider fails only later, with NullPointerException, when get calls it.
   */
  public static BdpScopeViewModelFactory_Factory create(Provider<Application> appProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<SettingsService> sharedPreferencesProvider,
      Provider<ProgressUpdateCollector> progressUpdateCollectorProvider,
      Provider<ProgressUpdateTracker> progressUpdateTrackerProvider,
      Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider,
      Provider<TicketsRepository> tickerRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<AirportTransferManager> airportTransferManagerProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<Locale> localeProvider, Provider<MTicketRepository> mTicketRepositoryProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<GetOnwardJourneySuggestionUseCase> getOnwardJourneySuggestionUseCaseProvider,
      Provider<SystemLocationListener> systemLocationListenerProvider,
      Provider<GetMTicketUseCase> getMTicketUseCaseProvider,
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<GetLiveJourneyUseCase> getLiveJourneyUseCaseProvider,
      Provider<GetBookingCancellationStatusUseCase> getBookingCancellationStatusUseCaseProvider,
      Provider<SubscribeBookingUseCase> subscribeBookingUseCaseProvider,
      Provider<UnSubscribeBookingUseCase> unSubscribeBookingUseCaseProvider,
      Provider<ResendBookingConfirmationEmailUseCase> resendBookingConfirmationEmailUseCaseProvider,
      Provider<RegisterNotificationUseCase> registerNotificationUseCaseProvider,
      Provider<FetchBookingFileUseCase> fetchBookingFileUseCaseProvider,
      Provider<UpdateBookingUseCase> updateBookingUseCaseProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider,
      Provider<CanShowNPSPostBookingSurveyUseCase> canShowNPSPostBookingSurveyUseCaseProvider,
      Provider<GetPartnersUseCase> getPartnersUseCaseProvider,
      Provider<DownloadMTicketUseCase> downloadMTicketUseCaseProvider,
      Provider<ReleaseMTicketUseCase> releaseMTicketUseCaseProvider,
      Provider<RosieExternalRouter> routerProvider, Provider<LoggerService> loggerServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<String> bookingCompositeKeyProvider, Provider<Boolean> bookingJustBookedProvider,
      Provider<String> bookingPageSourceProvider, Provider<String> sourceTypeProvider,
      Provider<VoucherRepository> voucherRepositoryProvider) {
    return new BdpScopeViewModelFactory_Factory(appProvider, companionServiceProvider, configServiceProvider, sharedPreferencesProvider, progressUpdateCollectorProvider, progressUpdateTrackerProvider, progressUpdatePersistentProvider, tickerRepositoryProvider, bookingRepositoryProvider, airportTransferManagerProvider, locationAwareServiceProvider, localeProvider, mTicketRepositoryProvider, envURLsServiceProvider, journeyInformationUseCaseProvider, notificationSegmentUseCaseProvider, bigBrotherProvider, notificationServiceProvider, settingsServiceProvider, getOnwardJourneySuggestionUseCaseProvider, systemLocationListenerProvider, getMTicketUseCaseProvider, getBookingDetailsUseCaseProvider, getLiveJourneyUseCaseProvider, getBookingCancellationStatusUseCaseProvider, subscribeBookingUseCaseProvider, unSubscribeBookingUseCaseProvider, resendBookingConfirmationEmailUseCaseProvider, registerNotificationUseCaseProvider, fetchBookingFileUseCaseProvider, updateBookingUseCaseProvider, currencyPreferencesProvider, canShowNPSPostBookingSurveyUseCaseProvider, getPartnersUseCaseProvider, downloadMTicketUseCaseProvider, releaseMTicketUseCaseProvider, routerProvider, loggerServiceProvider, ioDispatcherProvider, bookingCompositeKeyProvider, bookingJustBookedProvider, bookingPageSourceProvider, sourceTypeProvider, voucherRepositoryProvider);
  }

  /**
   * Builds the target directly from already-resolved values, skipping the providers. get delegates
   * here, and callers holding the values can call it themselves. It adds no logic: each parameter
   * goes to the BdpScopeViewModelFactory constructor in the same position it arrives in.
   */
  public static BdpScopeViewModelFactory newInstance(Application app,
      CompanionService companionService, ConfigService configService,
      SettingsService sharedPreferencesService,
      ProgressUpdateCollector progressUpdateCollector,
      ProgressUpdateTracker progressUpdateTracker,
      ProgressUpdatePersistent progressUpdatePersistent, TicketsRepository ticketsRepository,
      BookingRepository bookingRepository, AirportTransferManager airportTransferManager,
      LocationAwareService locationAwareService, Locale locale,
      MTicketRepository mTicketRepository, EnvironmentURLsService environmentURLsService,
      JourneyInformationUseCase journeyInformationUseCase,
      NotificationSegmentUseCase notificationSegmentUseCase, BigBrother bigBrother,
      NotificationService notificationService, SettingsService settingsService,
      GetOnwardJourneySuggestionUseCase getOnwardJourneySuggestionUseCase,
      SystemLocationListener systemLocationListener, GetMTicketUseCase getMTicketUseCase,
      GetBookingDetailsUseCase getBookingDetailsUseCase,
      GetLiveJourneyUseCase getLiveJourneyUseCase,
      GetBookingCancellationStatusUseCase getBookingCancellationStatusUseCase,
      SubscribeBookingUseCase subscribeBookingUseCase,
      UnSubscribeBookingUseCase unSubscribeBookingUseCase,
      ResendBookingConfirmationEmailUseCase resendBookingConfirmationEmailUseCase,
      RegisterNotificationUseCase registerNotificationUseCase,
      FetchBookingFileUseCase fetchBookingFileUseCase,
      UpdateBookingUseCase updateBookingUseCase, CurrencyPreferences currencyPreferences,
      CanShowNPSPostBookingSurveyUseCase canShowNPSPostBookingSurveyUseCase,
      GetPartnersUseCase getPartnersUseCase, DownloadMTicketUseCase downloadMTicketUseCase,
      ReleaseMTicketUseCase releaseMTicketUseCase, RosieExternalRouter router,
      LoggerService loggerService, CoroutineDispatcher ioDispatcher, String bookingCompositeKey,
      boolean bookingJustBooked, String bookingPageSource, String sourceType,
      VoucherRepository voucherRepository) {
    // This argument order has to match BdpScopeViewModelFactory's constructor. It holds two
    // SettingsService parameters side by side with other types and three String parameters, so a
    // mismatch among those would not be caught by the type checker.
    return new BdpScopeViewModelFactory(app, companionService, configService, sharedPreferencesService, progressUpdateCollector, progressUpdateTracker, progressUpdatePersistent, ticketsRepository, bookingRepository, airportTransferManager, locationAwareService, locale, mTicketRepository, environmentURLsService, journeyInformationUseCase, notificationSegmentUseCase, bigBrother, notificationService, settingsService, getOnwardJourneySuggestionUseCase, systemLocationListener, getMTicketUseCase, getBookingDetailsUseCase, getLiveJourneyUseCase, getBookingCancellationStatusUseCase, subscribeBookingUseCase, unSubscribeBookingUseCase, resendBookingConfirmationEmailUseCase, registerNotificationUseCase, fetchBookingFileUseCase, updateBookingUseCase, currencyPreferences, canShowNPSPostBookingSurveyUseCase, getPartnersUseCase, downloadMTicketUseCase, releaseMTicketUseCase, router, loggerService, ioDispatcher, bookingCompositeKey, bookingJustBooked, bookingPageSource, sourceType, voucherRepository);
  }
}
