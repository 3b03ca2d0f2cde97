package com.ellaro.rosie.app.di;

import com.ellaro.rosie.analytics.NotificationBadgeTracker;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.app.TopLevelActivity_MembersInjector;
import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule_RnOpenTicketFallBackInterceptorFactory;
import com.ellaro.rosie.bdp.ui.tab.TicketTabFragment;
import com.ellaro.rosie.bookings.di.BookingsFragmentBuildersModule_ProvideTicketListingFragment$rosie_lib_release;
import com.ellaro.rosie.bookings.di.BookingsFragmentBuildersModule_ProvideTicketsFragment$rosie_lib_release;
import com.ellaro.rosie.bookings.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.ellaro.rosie.bookings.domain.usecase.GetBookingsUseCase;
import com.ellaro.rosie.bookings.domain.usecase.HasUpdatedBookingsUseCase;
import com.ellaro.rosie.indexing.AppIndexingUpdateService;
import com.ellaro.rosie.react.base.BaseReactHolderActivity_MembersInjector;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser_Factory;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser_MembersInjector;
import com.ellaro.rosie.tickets.TicketsFragment;
import com.ellaro.rosie.tickets.TicketsFragment_MembersInjector;
import com.ellaro.rosie.tickets.TicketsListFragment;
import com.ellaro.rosie.tickets.TicketsListFragment_MembersInjector;
import com.ellaro.rosie.tickets.viewmodel.TicketsViewModelFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holds one factory and one implementation per Android screen; each implementation fills its
 * screen's injected fields from the shared OmioAppComponentImpl.
 */
public final class DaggerOmioAppComponent {
  /**
   * Makes a new TicketTabFragmentSubcomponentImpl per fragment; a null fragment fails in create
   * before any subcomponent exists.
   */
  public static final class TicketTabFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideTicketTabFragment$omio_app_release.TicketTabFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private TicketTabFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideTicketTabFragment$omio_app_release.TicketTabFragmentSubcomponent create(TicketTabFragment fragment) {
      // Rejects a null fragment here, so each subcomponent always belongs to a real fragment even
      // though its constructor never stores it.
      Preconditions.checkNotNull(fragment);
      return new TicketTabFragmentSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  public static final class TicketTabFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideTicketTabFragment$omio_app_release.TicketTabFragmentSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    /**
     * Self-reference kept so this subcomponent can pass itself along like the other subcomponents;
     * nothing in the shown code reads it.
     */
    private final TicketTabFragmentSubcomponentImpl ticketTabFragmentSubcomponentImpl = this;

    private TicketTabFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        TicketTabFragment ticketTabFragmentArg) {
      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(TicketTabFragment fragment) {
      injectTicketTabFragment(fragment);
    }

    @CanIgnoreReturnValue
    private TicketTabFragment injectTicketTabFragment(TicketTabFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      // Every injection supplies a fresh InjectableEmptyClass; no instance is shared between
      // screens.
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      return instance;
    }
  }

  public static final class TicketsFragmentSubcomponentFactory implements BookingsFragmentBuildersModule_ProvideTicketsFragment$rosie_lib_release.TicketsFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private TicketsFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public BookingsFragmentBuildersModule_ProvideTicketsFragment$rosie_lib_release.TicketsFragmentSubcomponent create(TicketsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TicketsFragmentSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  public static final class TicketsFragmentSubcomponentImpl implements BookingsFragmentBuildersModule_ProvideTicketsFragment$rosie_lib_release.TicketsFragmentSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final TicketsFragmentSubcomponentImpl ticketsFragmentSubcomponentImpl = this;

    private TicketsFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        TicketsFragment ticketsFragmentArg) {
      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    /**
     * Builds a new use case on every call, so the tickets view-model factory and any other caller
     * never share a GetBookingsUseCase instance.
     */
    private GetBookingsUseCase getBookingsUseCase() {
      // Config service comes from the proxy component, and checkNotNullFromComponent throws at
      // once if that component returns null, rather than handing the use case a null.
      return new GetBookingsUseCase(omioAppComponentImpl.bookingRepository(), omioAppComponentImpl.mTicketRepository(), omioAppComponentImpl.liveUpdateRepository(), omioAppComponentImpl.downloadService(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()), new AppIndexingUpdateService(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private HasUpdatedBookingsUseCase hasUpdatedBookingsUseCase() {
      return new HasUpdatedBookingsUseCase(omioAppComponentImpl.bookingRepository(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Each call creates its own GetBookingsUseCase and HasUpdatedBookingsUseCase, so two calls
     * produce two separate object graphs under one bookingRepository call per use.
     */
    private TicketsViewModelFactory ticketsViewModelFactory() {
      // bigBrotherProvider.get() is read on each call; whether this is the same tracker each time
      // depends on that provider's scope, which is kept in OmioAppComponentImpl.
      return new TicketsViewModelFactory(omioAppComponentImpl.bigBrotherProvider.get(), omioAppComponentImpl.notificationSegmentUseCase(), getBookingsUseCase(), hasUpdatedBookingsUseCase(), omioAppComponentImpl.bookingRepository(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()));
    }

    private NotificationBadgeTracker notificationBadgeTracker() {
      return new NotificationBadgeTracker(omioAppComponentImpl.bigBrotherProvider.get());
    }

    @Override
    public void inject(TicketsFragment tickets) {
      injectTicketsFragment(tickets);
    }

    @CanIgnoreReturnValue
    private TicketsFragment injectTicketsFragment(TicketsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      // The fragment gets two factories: the shared daggerViewModelFactory and its own
      // ticketsViewModelFactory built just for this fragment.
      TicketsFragment_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      TicketsFragment_MembersInjector.injectTicketsViewModelFactory(instance, ticketsViewModelFactory());
      TicketsFragment_MembersInjector.injectNotificationBadgeTracker(instance, notificationBadgeTracker());
      // Locale, config service and other proxy values must not be null; checkNotNullFromComponent
      // fails injection here instead of letting the fragment hold a null field.
      TicketsFragment_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      TicketsFragment_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      TicketsFragment_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      TicketsFragment_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      return instance;
    }
  }

  public static final class TicketsListFragmentSubcomponentFactory implements BookingsFragmentBuildersModule_ProvideTicketListingFragment$rosie_lib_release.TicketsListFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private TicketsListFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public BookingsFragmentBuildersModule_ProvideTicketListingFragment$rosie_lib_release.TicketsListFragmentSubcomponent create(TicketsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TicketsListFragmentSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  /**
   * Mirrors TicketsFragmentSubcomponentImpl for the listing fragment, with its own copies of the
   * use-case builders, so changes to one do not reach the other.
   */
  public static final class TicketsListFragmentSubcomponentImpl implements BookingsFragmentBuildersModule_ProvideTicketListingFragment$rosie_lib_release.TicketsListFragmentSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final TicketsListFragmentSubcomponentImpl ticketsListFragmentSubcomponentImpl = this;

    private TicketsListFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        TicketsListFragment ticketsListFragmentArg) {
      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    /**
     * Same construction as in TicketsFragmentSubcomponentImpl; keep both in step if the
     * GetBookingsUseCase constructor changes.
     */
    private GetBookingsUseCase getBookingsUseCase() {
      return new GetBookingsUseCase(omioAppComponentImpl.bookingRepository(), omioAppComponentImpl.mTicketRepository(), omioAppComponentImpl.liveUpdateRepository(), omioAppComponentImpl.downloadService(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()), new AppIndexingUpdateService(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private HasUpdatedBookingsUseCase hasUpdatedBookingsUseCase() {
      return new HasUpdatedBookingsUseCase(omioAppComponentImpl.bookingRepository(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private TicketsViewModelFactory ticketsViewModelFactory() {
      return new TicketsViewModelFactory(omioAppComponentImpl.bigBrotherProvider.get(), omioAppComponentImpl.notificationSegmentUseCase(), getBookingsUseCase(), hasUpdatedBookingsUseCase(), omioAppComponentImpl.bookingRepository(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()));
    }

    @Override
    public void inject(TicketsListFragment fragment) {
      injectTicketsListFragment(fragment);
    }

    @CanIgnoreReturnValue
    private TicketsListFragment injectTicketsListFragment(TicketsListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      TicketsListFragment_MembersInjector.injectMLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      TicketsListFragment_MembersInjector.injectTicketsViewModelFactory(instance, ticketsViewModelFactory());
      TicketsListFragment_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      // The proxy getter is spelled defaultSharedPrefrences; use the name as it stands when
      // calling it.
      TicketsListFragment_MembersInjector.injectDefaultSharedPreferences(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.defaultSharedPrefrences()));
      TicketsListFragment_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      TicketsListFragment_MembersInjector.injectMEventsAware(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.eventsAware()));
      TicketsListFragment_MembersInjector.injectSearchDeeplinkParser(instance, searchDeeplinkParser());
      TicketsListFragment_MembersInjector.injectNavigator(instance, omioAppComponentImpl.navigatorProvider.get());
      TicketsListFragment_MembersInjector.injectPassengerRepository(instance, omioAppComponentImpl.passengerRepository());
      TicketsListFragment_MembersInjector.injectRouter(instance, omioAppComponentImpl.rosieExternalRouterImpl());
      return instance;
    }

    /**
     * The parser is created by its factory without arguments, so its suggestor repository is only
     * set here through field injection, after construction.
     */
    @CanIgnoreReturnValue
    private SearchDeeplinkParser injectSearchDeeplinkParser(SearchDeeplinkParser instance) {
      SearchDeeplinkParser_MembersInjector.injectSuggestorRepository(instance, omioAppComponentImpl.suggestorRepository());
      return instance;
    }

    /**
     * Returns a new parser each time, fully injected before the fragment sees it.
     */
    private SearchDeeplinkParser searchDeeplinkParser() {
      return injectSearchDeeplinkParser(SearchDeeplinkParser_Factory.newInstance());
    }
  }

  /**
   * Creates one TopLevelActivitySubcomponentImpl per activity; a null activity is rejected before
   * construction.
   */
  public static final class TopLevelActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeTopLevelActivity.TopLevelActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private TopLevelActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeTopLevelActivity.TopLevelActivitySubcomponent create(TopLevelActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TopLevelActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  public static final class TopLevelActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeTopLevelActivity.TopLevelActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    @CanIgnoreReturnValue
    private TopLevelActivity injectTopLevelActivity(TopLevelActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      BaseReactHolderActivity_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      // The auth token provider is injected twice, once into the base React holder field and once
      // into TopLevelActivity's own field, both from authTokenProvider.get().
      BaseReactHolderActivity_MembersInjector.inject_oAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      TopLevelActivity_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      TopLevelActivity_MembersInjector.injectTicketsRepository(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()));
      TopLevelActivity_MembersInjector.injectCompanionService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.companionService()));
      TopLevelActivity_MembersInjector.injectNotificationSegmentUseCase(instance, omioAppComponentImpl.notificationSegmentUseCase());
      TopLevelActivity_MembersInjector.injectEncryptedSharedPreferenceService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      TopLevelActivity_MembersInjector.injectSurveyManager(instance, omioAppComponentImpl.surveyManager());
      TopLevelActivity_MembersInjector.injectFirebaseConfig(instance, omioAppComponentImpl.firebaseConfigProvider.get());
      TopLevelActivity_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      // searchDeeplinkParser(), hasUpdatedBookingsUseCase() and shellInitialPropsCreator() are
      // called on this subcomponent, not on OmioAppComponentImpl.
      TopLevelActivity_MembersInjector.injectSearchDeeplinkParser(instance, searchDeeplinkParser());
      TopLevelActivity_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      TopLevelActivity_MembersInjector.injectUserInstallStatus(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.userInstallStatus()));
      // Logger and LoggerService both come from the same proxy loggerService() call, made twice;
      // each call is null-checked on its own.
      TopLevelActivity_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()));
      TopLevelActivity_MembersInjector.injectSettingsService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()));
      TopLevelActivity_MembersInjector.injectEventsAware(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.eventsAware()));
      TopLevelActivity_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      TopLevelActivity_MembersInjector.injectNavigator(instance, omioAppComponentImpl.navigatorProvider.get());
      TopLevelActivity_MembersInjector.injectAirportTransferManager(instance, omioAppComponentImpl.airportTransferManager());
      TopLevelActivity_MembersInjector.injectSyncBookingsUseCase(instance, omioAppComponentImpl.syncBookingsUseCase());
      TopLevelActivity_MembersInjector.injectHasUpdatedBookingsUseCase(instance, hasUpdatedBookingsUseCase());
      TopLevelActivity_MembersInjector.injectOmioRemoteConfigService(instance, omioAppComponentImpl.omioRemoteConfigServiceProvider.get());
      TopLevelActivity_MembersInjector.injectLoggerService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()));
      TopLevelActivity_MembersInjector.injectCurrencyPreference(instance, omioAppComponentImpl.currencyPreferences());
      TopLevelActivity_MembersInjector.injectExternalRouter(instance, omioAppComponentImpl.shellExternalRouterImpl());
      TopLevelActivity_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      TopLevelActivity_MembersInjector.injectUserProfileService(instance, omioAppComponentImpl.userProfileWebService());
      TopLevelActivity_MembersInjector.injectRouter(instance, omioAppComponentImpl.rosieExternalRouterImpl());
      TopLevelActivity_MembersInjector.injectShellPropsCreator(instance, shellInitialPropsCreator());
      TopLevelActivity_MembersInjector.injectRnBookingInterceptor(instance, omioAppComponentImpl.rNBookingInterceptor());
      // The fallback interceptor is built from the rNBookingStorageModule held by the app
      // component, so its settings follow that module instance.
      TopLevelActivity_MembersInjector.injectRnOpenTicketFallBackInterceptor(instance, RNBookingStorageModule_RnOpenTicketFallBackInterceptorFactory.rnOpenTicketFallBackInterceptor(omioAppComponentImpl.rNBookingStorageModule));
      return instance;
    }
  }
}
