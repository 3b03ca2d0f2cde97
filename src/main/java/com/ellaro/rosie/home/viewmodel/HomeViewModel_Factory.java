/*
 * Builds HomeViewModel from seventeen dependencies, each supplied by its own provider. The factory
 * holds only providers, not values. get resolves all seventeen at call time and passes them by
 * position to newInstance, which calls the HomeViewModel constructor. Because arguments match by
 * position, five places must line up: the field list, the constructor parameters, the create
 * parameters, the get call and the newInstance parameters. Adding or reordering a dependency means
 * changing all of them together.
 */
package com.ellaro.rosie.home.viewmodel;

import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.home.lastminute.LastMinuteRepository;
import com.ellaro.rosie.home.recentsearches.RecentSearchesRepository;
import com.ellaro.rosie.home.return_prompt_bottomsheet.data.BookingTransactionRepository;
import com.ellaro.rosie.home.usecase.ShowHomeReturnSheetUseCase;
import com.ellaro.rosie.home.usecase.ShowLeanSearchUseCase;
import com.ellaro.rosie.home.usecase.ShowVoucherComponentCase;
import com.ellaro.rosie.home.utils.GeofenceHelper;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository;
import com.ellaro.rosie.search.editor.suggester.location.GeoLocationFetcher;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory so it can be held as a Provider and asked for a HomeViewModel through get.
 * Each call builds a new view model.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
    private final Provider<ConfigService> configServiceProvider;
    /**
     * Lacks the Provider suffix the other fields use, but it is still a Provider, and get calls
     * get on it like the rest.
     */
    private final Provider<OAuthTokenProvider> oAuthTokenProvider;
    private final Provider<RecentSearchesRepository> recentSearchesRepositoryProvider;
    private final Provider<LoggerService> loggerServiceProvider;
    private final Provider<GeoLocationFetcher> geoLocationFetcherProvider;
    private final Provider<LastMinuteRepository> lastMinuteRepositoryProvider;
    private final Provider<BigBrother> bigBrotherProvider;
    private final Provider<PassengerRepository> passengerRepositoryProvider;
    private final Provider<SettingsService> settingsServiceProvider;
    /**
     * This field supplies the plain SharedPreferencesService, and profilePrefServiceProvider
     * supplies the EncryptedSharedPreferenceService. newInstance names them
     * sharedPreferencesService and encryptedSharedPreferenceService, so match them by type, not by
     * name.
     */
    private final Provider<SharedPreferencesService> preferencesServiceProvider;
    private final Provider<EncryptedSharedPreferenceService> profilePrefServiceProvider;
    private final Provider<GeofenceHelper> geofenceHelperProvider;
    private final Provider<ShowHomeReturnSheetUseCase> showHomeReturnSheetUseCaseProvider;
    private final Provider<BookingTransactionRepository> bookingTransactionRepositoryProvider;
    private final Provider<SuggestorRepository> suggestorRepositoryProvider;
    private final Provider<ShowLeanSearchUseCase> showLeanSearchUseCaseProvider;
    /**
     * Last in every parameter list. A dependency added after it must go in the same last position
     * in the constructor, create, get and newInstance.
     */
    private final Provider<ShowVoucherComponentCase> showVoucherComponentCaseProvider;

    /**
     * Stores each provider without calling it, so no dependency is created while the factory is
     * being wired. A null provider is not rejected here; it fails with a NullPointerException only
     * when get runs.
     */
    public HomeViewModel_Factory(Provider<ConfigService> configServiceProvider, Provider<OAuthTokenProvider> oAuthTokenProvider, Provider<RecentSearchesRepository> recentSearchesRepositoryProvider, Provider<LoggerService> loggerServiceProvider, Provider<GeoLocationFetcher> geoLocationFetcherProvider, Provider<LastMinuteRepository> lastMinuteRepositoryProvider, Provider<BigBrother> bigBrotherProvider, Provider<PassengerRepository> passengerRepositoryProvider, Provider<SettingsService> settingsServiceProvider, Provider<SharedPreferencesService> preferencesServiceProvider, Provider<EncryptedSharedPreferenceService> profilePrefServiceProvider, Provider<GeofenceHelper> geofenceHelperProvider, Provider<ShowHomeReturnSheetUseCase> showHomeReturnSheetUseCaseProvider, Provider<BookingTransactionRepository> bookingTransactionRepositoryProvider, Provider<SuggestorRepository> suggestorRepositoryProvider, Provider<ShowLeanSearchUseCase> showLeanSearchUseCaseProvider, Provider<ShowVoucherComponentCase> showVoucherComponentCaseProvider) {
        this.configServiceProvider = configServiceProvider;
        this.oAuthTokenProvider = oAuthTokenProvider;
        this.recentSearchesRepositoryProvider = recentSearchesRepositoryProvider;
        this.loggerServiceProvider = loggerServiceProvider;
        this.geoLocationFetcherProvider = geoLocationFetcherProvider;
        this.lastMinuteRepositoryProvider = lastMinuteRepositoryProvider;
        this.bigBrotherProvider = bigBrotherProvider;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        this.settingsServiceProvider = settingsServiceProvider;
        this.preferencesServiceProvider = preferencesServiceProvider;
        this.profilePrefServiceProvider = profilePrefServiceProvider;
        this.geofenceHelperProvider = geofenceHelperProvider;
        this.showHomeReturnSheetUseCaseProvider = showHomeReturnSheetUseCaseProvider;
        this.bookingTransactionRepositoryProvider = bookingTransactionRepositoryProvider;
        this.suggestorRepositoryProvider = suggestorRepositoryProvider;
        this.showLeanSearchUseCaseProvider = showLeanSearchUseCaseProvider;
        this.showVoucherComponentCaseProvider = showVoucherComponentCaseProvider;
    }

    /**
     * Static entry point that forwards the seventeen providers unchanged, and in the same order,
     * to the constructor.
     */
    public static HomeViewModel_Factory create(Provider<ConfigService> configServiceProvider, Provider<OAuthTokenProvider> oAuthTokenProvider, Provider<RecentSearchesRepository> recentSearchesRepositoryProvider, Provider<LoggerService> loggerServiceProvider, Provider<GeoLocationFetcher> geoLocationFetcherProvider, Provider<LastMinuteRepository> lastMinuteRepositoryProvider, Provider<BigBrother> bigBrotherProvider, Provider<PassengerRepository> passengerRepositoryProvider, Provider<SettingsService> settingsServiceProvider, Provider<SharedPreferencesService> preferencesServiceProvider, Provider<EncryptedSharedPreferenceService> profilePrefServiceProvider, Provider<GeofenceHelper> geofenceHelperProvider, Provider<ShowHomeReturnSheetUseCase> showHomeReturnSheetUseCaseProvider, Provider<BookingTransactionRepository> bookingTransactionRepositoryProvider, Provider<SuggestorRepository> suggestorRepositoryProvider, Provider<ShowLeanSearchUseCase> showLeanSearchUseCaseProvider, Provider<ShowVoucherComponentCase> showVoucherComponentCaseProvider) {
        return new HomeViewModel_Factory(configServiceProvider, oAuthTokenProvider, recentSearchesRepositoryProvider, loggerServiceProvider, geoLocationFetcherProvider, lastMinuteRepositoryProvider, bigBrotherProvider, passengerRepositoryProvider, settingsServiceProvider, preferencesServiceProvider, profilePrefServiceProvider, geofenceHelperProvider, showHomeReturnSheetUseCaseProvider, bookingTransactionRepositoryProvider, suggestorRepositoryProvider, showLeanSearchUseCaseProvider, showVoucherComponentCaseProvider);
    }

    @Override
    public HomeViewModel get() {
        // Java evaluates arguments left to right, so the config service is resolved first and the
        // voucher component case last. If any provider throws, the later providers are not called
        // and no view model is built.
        return newInstance(configServiceProvider.get(), oAuthTokenProvider.get(), recentSearchesRepositoryProvider.get(), loggerServiceProvider.get(), geoLocationFetcherProvider.get(), lastMinuteRepositoryProvider.get(), bigBrotherProvider.get(), passengerRepositoryProvider.get(), settingsServiceProvider.get(), preferencesServiceProvider.get(), profilePrefServiceProvider.get(), geofenceHelperProvider.get(), showHomeReturnSheetUseCaseProvider.get(), bookingTransactionRepositoryProvider.get(), suggestorRepositoryProvider.get(), showLeanSearchUseCaseProvider.get(), showVoucherComponentCaseProvider.get());
    }

    /**
     * Takes values that are already resolved, so a HomeViewModel can be built without providers.
     * It adds no checks and passes the arguments on in the order they arrive.
     */
    public static HomeViewModel newInstance(ConfigService configService, OAuthTokenProvider oAuthTokenProvider, RecentSearchesRepository recentSearchesRepository, LoggerService loggerService, GeoLocationFetcher geoLocationFetcher, LastMinuteRepository lastMinuteRepository, BigBrother bigBrother, PassengerRepository passengerRepository, SettingsService settingsService, SharedPreferencesService sharedPreferencesService, EncryptedSharedPreferenceService encryptedSharedPreferenceService, GeofenceHelper geofenceHelper, ShowHomeReturnSheetUseCase showHomeReturnSheetUseCase, BookingTransactionRepository bookingTransactionRepository, SuggestorRepository suggestorRepository, ShowLeanSearchUseCase showLeanSearchUseCase, ShowVoucherComponentCase showVoucherComponentCase) {
        // HomeViewModel's constructor must take exactly these seventeen types in this order. If
        // that constructor changes, this call stops compiling, and the whole provider chain above
        // must be updated to match.
        return new HomeViewModel(configService, oAuthTokenProvider, recentSearchesRepository, loggerService, geoLocationFetcher, lastMinuteRepository, bigBrother, passengerRepository, settingsService, sharedPreferencesService, encryptedSharedPreferenceService, geofenceHelper, showHomeReturnSheetUseCase, bookingTransactionRepository, suggestorRepository, showLeanSearchUseCase, showVoucherComponentCase);
    }
}
