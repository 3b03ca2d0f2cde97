package com.ellaro.rosie.app.di;
import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.bdp.ui.BookingDetailActivity;
import com.ellaro.rosie.booking.BookingWebViewActivity;
import com.ellaro.rosie.booking.BookingWebViewActivity_MembersInjector;
import com.ellaro.rosie.bookings.di.BookingSuccessModalSheetModule;
import com.ellaro.rosie.bookings.di.BookingSuccessModalSheetModule_BookingIdKeyFactory;
import com.ellaro.rosie.bookings.di.BookingSuccessModalSheetModule_BookingSourceKeyFactory;
import com.ellaro.rosie.bookings.di.BookingsSuccessDialogBuildersModule_ProvideOnBookingSuccessModalSheet$rosie_lib_release;
import com.ellaro.rosie.bookings.onboarding.BookingSuccessModalSheet;
import com.ellaro.rosie.bookings.onboarding.BookingSuccessModalSheet_MembersInjector;
import com.ellaro.rosie.bookings.viewmodel.BookingsSuccessModelFactory;
import com.ellaro.rosie.bookings.viewmodel.BookingsSuccessModelFactory_Factory;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.flagr.OmioRemoteConfig;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.networking.WebViewCookieHelper;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser_Factory;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser_MembersInjector;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds one Dagger subcomponent implementation per screen; each one reads shared bindings from the
 * app-wide OmioAppComponentImpl it was created with, and never creates its own copy of them.
 */
public final class DaggerOmioAppComponent {
    /**
     * Makes a fresh BookingWebViewActivitySubcomponentImpl for every activity instance handed in,
     * so nothing scoped to one activity is shared with another.
     */
    public static final class BookingWebViewActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeBookingWebViewActivity.BookingWebViewActivitySubcomponent.Factory {
        private final OmioAppComponentImpl omioAppComponentImpl;

        private BookingWebViewActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
            this.omioAppComponentImpl = omioAppComponentImpl;
        }

        @Override
        public ActivitiesBuilderModule_ContributeBookingWebViewActivity.BookingWebViewActivitySubcomponent create(
            BookingWebViewActivity activity) {
            // Fails fast on a null activity here rather than later, partway through member
            // injection.
            Preconditions.checkNotNull(activity);
            return new BookingWebViewActivitySubcomponentImpl(omioAppComponentImpl, activity);
        }
    }

    /**
     * Injects a BookingWebViewActivity field by field from the parent component. Bindings fetched
     * through a Provider.get() may be cached by the parent, while helpers such as
     * webViewCookieHelper() build a new object on each call.
     */
    public static final class BookingWebViewActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeBookingWebViewActivity.BookingWebViewActivitySubcomponent {
        private final OmioAppComponentImpl omioAppComponentImpl;

        @Override
        public void inject(BookingWebViewActivity activity) {
            injectBookingWebViewActivity(activity);
        }

        /**
         * Builds a new WebViewCookieHelper on every call; it is not cached, so each injected
         * activity gets its own helper.
         */
        private WebViewCookieHelper webViewCookieHelper() {
            return new WebViewCookieHelper(
                (OmioRemoteConfig) omioAppComponentImpl.omioRemoteConfigProvider.get(),
                Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
        }

        @CanIgnoreReturnValue
        private BookingWebViewActivity injectBookingWebViewActivity(BookingWebViewActivity instance) {
            // The android injector and the BaseActivity marker are set first because they belong
            // to the superclasses; the activity's own fields follow.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
            BookingWebViewActivity_MembersInjector.injectDeeplinkService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.deeplinkService()));
            BookingWebViewActivity_MembersInjector.injectCurrency(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.currency()));
            BookingWebViewActivity_MembersInjector.injectMEventsAware(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.eventsAware()));
            BookingWebViewActivity_MembersInjector.injectBigBrother(instance, (BigBrother) omioAppComponentImpl.bigBrotherProvider.get());
            BookingWebViewActivity_MembersInjector.injectMLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
            BookingWebViewActivity_MembersInjector.injectApiLocale(instance, (OmioLocale) omioAppComponentImpl.apiLocaleProvider.get());
            BookingWebViewActivity_MembersInjector.injectTicketsRepository(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()));
            // This passes the Provider itself, not a value, so the activity decides when, and how
            // often, to fetch the user profile service.
            BookingWebViewActivity_MembersInjector.injectUserProfileService(instance, omioAppComponentImpl.provideUserProfileWebService$omio_profile_releaseProvider);
            BookingWebViewActivity_MembersInjector.injectBookingTransactionService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.bookingAPIWebService()));
            BookingWebViewActivity_MembersInjector.injectCookies(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.cookies()));
            BookingWebViewActivity_MembersInjector.injectPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
            BookingWebViewActivity_MembersInjector.injectTicketRules(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketRules()));
            BookingWebViewActivity_MembersInjector.injectFirebaseConfig(instance, (FirebaseConfig) omioAppComponentImpl.firebaseConfigProvider.get());
            BookingWebViewActivity_MembersInjector.injectOAuthTokenProvider(instance, (OAuthTokenProvider) omioAppComponentImpl.authTokenProvider.get());
            // signInViewModel(), adyenInterceptor() and airportTransferManager() are local factory
            // methods, so each injection gets new instances of them.
            BookingWebViewActivity_MembersInjector.injectSignInViewModel(instance, signInViewModel());
            BookingWebViewActivity_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()));
            BookingWebViewActivity_MembersInjector.injectAdyenInterceptor(instance, adyenInterceptor());
            BookingWebViewActivity_MembersInjector.injectSettingsService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()));
            BookingWebViewActivity_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
            BookingWebViewActivity_MembersInjector.injectAnalyticsUtil(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.analyticsUtil()));
            BookingWebViewActivity_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
            BookingWebViewActivity_MembersInjector.injectEnvRLsService(instance, (EnvironmentURLsService) omioAppComponentImpl.envURLsServiceProvider.get());
            BookingWebViewActivity_MembersInjector.injectAirportTransferManager(instance, airportTransferManager());
            BookingWebViewActivity_MembersInjector.injectNavigator(instance, (Navigator) omioAppComponentImpl.navigatorProvider.get());
            // rosieExternalRouterImpl() is called directly rather than through a Provider, so
            // whether the result is shared depends on that method in the parent.
            BookingWebViewActivity_MembersInjector.injectRouter(instance, omioAppComponentImpl.rosieExternalRouterImpl());
            BookingWebViewActivity_MembersInjector.injectWebViewCookieHelper(instance, webViewCookieHelper());
            BookingWebViewActivity_MembersInjector.injectOmioReactHost(instance, (OmioReactHost) omioAppComponentImpl.omioReactHostProvider.get());
            return instance;
        }
    }

    /**
     * Creates one BookingSuccessModalSheetSubcomponentImpl per sheet, each with its own new
     * BookingSuccessModalSheetModule, so module state is never shared between sheets.
     */
    public static final class BookingSuccessModalSheetSubcomponentFactory implements BookingsSuccessDialogBuildersModule_ProvideOnBookingSuccessModalSheet$rosie_lib_release.BookingSuccessModalSheetSubcomponent.Factory {
        private final OmioAppComponentImpl omioAppComponentImpl;

        private BookingSuccessModalSheetSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
            this.omioAppComponentImpl = omioAppComponentImpl;
        }

        @Override
        public BookingsSuccessDialogBuildersModule_ProvideOnBookingSuccessModalSheet$rosie_lib_release.BookingSuccessModalSheetSubcomponent create(
            BookingSuccessModalSheet sheet) {
            // A null sheet is rejected before any provider is wired to it; otherwise the booking
            // id and source keys would resolve from a null instance.
            Preconditions.checkNotNull(sheet);
            return new BookingSuccessModalSheetSubcomponentImpl(omioAppComponentImpl, new BookingSuccessModalSheetModule(), sheet);
        }
    }

    /**
     * Binds the sheet instance into the graph so its booking id and booking source can feed the
     * view model factory.
     */
    public static final class BookingSuccessModalSheetSubcomponentImpl implements BookingsSuccessDialogBuildersModule_ProvideOnBookingSuccessModalSheet$rosie_lib_release.BookingSuccessModalSheetSubcomponent {
        private Provider arg0Provider;

        private Provider bookingIdKeyProvider;

        private Provider bookingSourceKeyProvider;

        private Provider bookingsSuccessModelFactoryProvider;

        private final OmioAppComponentImpl omioAppComponentImpl;

        /**
         * Self-reference kept with the other subcomponent fields; it always equals this.
         */
        private final BookingSuccessModalSheetSubcomponentImpl bookingSuccessModalSheetSubcomponentImpl = this;

        @Override
        public void inject(BookingSuccessModalSheet sheet) {
            injectBookingSuccessModalSheet(sheet);
        }

        /**
         * Each call creates a new SearchDeeplinkParser and fills in its suggestor repository; the
         * parser is not cached.
         */
        private SearchDeeplinkParser searchDeeplinkParser() {
            return injectSearchDeeplinkParser(SearchDeeplinkParser_Factory.newInstance());
        }

        /**
         * The order matters: arg0Provider must exist before the key providers read from it, and
         * both key providers must exist before the view model factory provider is built from them.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final BookingSuccessModalSheetModule module,
            final BookingSuccessModalSheet sheet) {
            // Wraps the already-constructed sheet so the module factories can read the booking id
            // and source from it lazily.
            this.arg0Provider = InstanceFactory.create(sheet);
            this.bookingIdKeyProvider = BookingSuccessModalSheetModule_BookingIdKeyFactory.create(module, arg0Provider);
            this.bookingSourceKeyProvider = BookingSuccessModalSheetModule_BookingSourceKeyFactory.create(module, arg0Provider);
            // DoubleCheck memoizes the factory, so every get() on this subcomponent returns the
            // same BookingsSuccessModelFactory. That makes the booking id and source effectively
            // fixed by the first call.
            this.bookingsSuccessModelFactoryProvider = DoubleCheck.provider(BookingsSuccessModelFactory_Factory.create(omioAppComponentImpl.rosieExternalRouterImplProvider, omioAppComponentImpl.configServiceProvider, omioAppComponentImpl.bigBrotherProvider, omioAppComponentImpl.bookingRepositoryProvider, bookingIdKeyProvider, bookingSourceKeyProvider));
        }

        @CanIgnoreReturnValue
        private SearchDeeplinkParser injectSearchDeeplinkParser(SearchDeeplinkParser instance) {
            SearchDeeplinkParser_MembersInjector.injectSuggestorRepository(instance, omioAppComponentImpl.suggestorRepository());
            return instance;
        }

        @CanIgnoreReturnValue
        private BookingSuccessModalSheet injectBookingSuccessModalSheet(BookingSuccessModalSheet instance) {
            // Goes through the memoized provider, so injecting the same sheet twice reuses the
            // same view model factory.
            BookingSuccessModalSheet_MembersInjector.injectViewModelFactory(instance, (BookingsSuccessModelFactory) bookingsSuccessModelFactoryProvider.get());
            // The parser is passed in under the parameter name searchDeeplinkParameterName; the
            // types line up even though the names do not.
            BookingSuccessModalSheet_MembersInjector.injectSearchDeeplinkParameterName(instance, searchDeeplinkParser());
            BookingSuccessModalSheet_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
            BookingSuccessModalSheet_MembersInjector.injectPassengerRepository(instance, omioAppComponentImpl.passengerRepository());
            BookingSuccessModalSheet_MembersInjector.injectRouter(instance, omioAppComponentImpl.rosieExternalRouterImpl());
            BookingSuccessModalSheet_MembersInjector.injectBigBrother(instance, (BigBrother) omioAppComponentImpl.bigBrotherProvider.get());
            return instance;
        }

        /**
         * Assigns the parent before initialize() runs, because initialize() reads the parent's
         * providers.
         */
        private BookingSuccessModalSheetSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
                BookingSuccessModalSheetModule module, BookingSuccessModalSheet sheet) {
            this.omioAppComponentImpl = omioAppComponentImpl;

            initialize(module, sheet);

        }
    }

    /**
     * Per-activity graph for BookingDetailActivity. Each use-case and repository Provider field is
     * wired once, in initialize(activity).
     */
    public static final class BookingDetailActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeBookingDetailActivity.BookingDetailActivitySubcomponent {
        private Provider arg0Provider;

        private Provider bdpScopeViewModelFactoryProvider;

        private Provider bookingCompositeKeyProvider;

        private Provider bookingJustBookedProvider;

        private Provider bookingSourceProvider;

        private Provider bookingSourceTypeProvider;

        private Provider canShowNPSPostBookingSurveyUseCaseProvider;

        private Provider downloadMTicketUseCaseProvider;

        private Provider fetchBookingFileUseCaseProvider;

        private Provider getBookingCancellationStatusUseCaseProvider;

        private Provider getBookingDetailsUseCaseProvider;

        private Provider getLiveJourneyUseCaseProvider;

        private Provider getMTicketUseCaseProvider;

        private Provider getOnwardJourneySuggestionUseCaseProvider;

        private Provider getPartnersUseCaseProvider;

        private Provider notificationLocalDataSourceProvider;

        private Provider notificationRemoteDataSourceProvider;

        private Provider notificationRepositoryProvider;

        private Provider partnerRemoteDataSourceProvider;

        private Provider partnerRepositoryProvider;

        private Provider postBookingSurveyPreferencesProvider;

        private Provider provideNotificationWebService$rosie_lib_releaseProvider;

        private Provider providePartnerApiProvider;

        private Provider registerNotificationUseCaseProvider;

        private Provider releaseMTicketUseCaseProvider;

        private Provider resendBookingConfirmationEmailUseCaseProvider;

        private Provider subscribeBookingUseCaseProvider;

        private Provider systemLocationListenerProvider;

        private Provider unSubscribeBookingUseCaseProvider;

        private Provider updateBookingUseCaseProvider;

        private final OmioAppComponentImpl omioAppComponentImpl;

        private final BookingDetailActivitySubcomponentImpl bookingDetailActivitySubcomponentImpl = this;

        /**
         * The parent must be assigned before initialize(activity), since the providers built there
         * are expected to depend on the parent's bindings.
         */
        private BookingDetailActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
                BookingDetailActivity activity) {
            this.omioAppComponentImpl = omioAppComponentImpl;
            initialize(activity);
        }
    }
}
