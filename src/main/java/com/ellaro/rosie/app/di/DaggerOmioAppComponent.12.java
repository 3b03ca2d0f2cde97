package com.ellaro.rosie.app.di;

import android.app.Application;
import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.bdp.data.datasource.CompanionLocalDataSource;
import com.ellaro.rosie.bdp.data.datasource.CompanionRemoteDataSource;
import com.ellaro.rosie.bdp.data.datasource.MTicketsLocalDataSource;
import com.ellaro.rosie.bdp.data.datasource.MTicketsRemoteDataSource;
import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository;
import com.ellaro.rosie.bdp.data.repository.MTicketRepository;
import com.ellaro.rosie.bdp.di.BdpDataModule;
import com.ellaro.rosie.bdp.di.BdpModule;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule;
import com.ellaro.rosie.booking.BookingWebViewActivity;
import com.ellaro.rosie.booking.jsbridge.AdyenInterceptor;
import com.ellaro.rosie.bookings.di.BookingsSuccessModule;
import com.ellaro.rosie.bookings.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.currency.CurrencyActivity;
import com.ellaro.rosie.currency.CurrencyActivity_MembersInjector;
import com.ellaro.rosie.devmode.DevModeActivity;
import com.ellaro.rosie.devmode.DevModeEnvUrlsFragment;
import com.ellaro.rosie.devmode.DevModeEnvUrlsFragment_MembersInjector;
import com.ellaro.rosie.di.component.ProxyEllaRoComponent;
import com.ellaro.rosie.profile.account.SignInViewModel;
import com.ellaro.rosie.profile.di.UserProfileModule;
import com.ellaro.rosie.srp.data.RecentSearchLocalRoomSource;
import com.ellaro.rosie.srp.ui.GetPositionActivity;
import com.ellaro.rosie.srp.ui.GetPositionActivity_MembersInjector;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource;
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Component entry point. The nested Builder gathers the three externally supplied inputs and
 * builds a single OmioAppComponentImpl. Each nested SubcomponentImpl injects one activity or
 * fragment type and pulls shared bindings from that component.
 */
public final class DaggerOmioAppComponent {
  /**
   * The setters are chainable and reject null right away, so a missing value shows up at the call
   * that passed it. build() then catches any setter that was never called.
   */
  public static final class Builder implements OmioAppComponent.Builder {
    private Application application;

    private AppRouterModule appRouterModule;

    private ProxyEllaRoComponent proxyEllaRoComponent;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder ellaroComponent(ProxyEllaRoComponent component) {
      this.proxyEllaRoComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder appRouterModule(AppRouterModule router) {
      this.appRouterModule = Preconditions.checkNotNull(router);
      return this;
    }

    @Override
    public OmioAppComponent build() {
      // These three inputs have no default, and each check throws if its setter was skipped. The
      // remaining modules are created fresh in build().
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(proxyEllaRoComponent, ProxyEllaRoComponent.class);
      Preconditions.checkBuilderRequirement(appRouterModule, AppRouterModule.class);
      // UserProfileModule, BdpModule, BdpDataModule, BookingsSuccessModule and
      // RNBookingStorageModule are always new instances here. Callers cannot supply or replace
      // them through this builder.
      return new OmioAppComponentImpl(new UserProfileModule(), appRouterModule, new BdpModule(), new BdpDataModule(), new BookingsSuccessModule(), new RNBookingStorageModule(), proxyEllaRoComponent, application);
    }
  }

  public static final class GetPositionActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeGetPositionActivity.GetPositionActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private GetPositionActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeGetPositionActivity.GetPositionActivitySubcomponent create(GetPositionActivity activity) {
      // The activity is checked for null here, even though GetPositionActivitySubcomponentImpl
      // never stores it.
      Preconditions.checkNotNull(activity);
      return new GetPositionActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  /**
   * Holds only the parent component. Each inject call resolves its dependencies at that moment, so
   * nothing is cached between activities.
   */
  public static final class GetPositionActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeGetPositionActivity.GetPositionActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private GetPositionActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        GetPositionActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(GetPositionActivity activity) {
      injectGetPositionActivity(activity);
    }

    @CanIgnoreReturnValue
    private GetPositionActivity injectGetPositionActivity(GetPositionActivity instance) {
      // The AndroidInjector is set first, so the base class can inject its own children using the
      // same dispatching graph.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      // A new InjectableEmptyClass is created on every injection. No instance is shared between
      // activities.
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      GetPositionActivity_MembersInjector.injectPassengerRepository(instance, omioAppComponentImpl.passengerRepository());
      // Values taken from ProxyEllaRoComponent are checked with checkNotNullFromComponent, which
      // throws if that component returns null instead of passing null into the activity.
      GetPositionActivity_MembersInjector.injectSettingsService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()));
      GetPositionActivity_MembersInjector.injectSuggesterRemoteDataSource(instance, omioAppComponentImpl.suggesterRemoteDataSource());
      GetPositionActivity_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      // The navigator comes from a Provider held by the parent. Whether repeated calls return the
      // same object depends on how that provider is scoped.
      GetPositionActivity_MembersInjector.injectNavigator(instance, omioAppComponentImpl.navigatorProvider.get());
      return instance;
    }
  }

  public static final class DevModeEnvUrlsFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideDevModeURLsFragment$omio_app_release.DevModeEnvUrlsFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private DevModeEnvUrlsFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideDevModeURLsFragment$omio_app_release.DevModeEnvUrlsFragmentSubcomponent create(DevModeEnvUrlsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DevModeEnvUrlsFragmentSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  public static final class DevModeEnvUrlsFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideDevModeURLsFragment$omio_app_release.DevModeEnvUrlsFragmentSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    /**
     * This self-reference is not read by any code in this class.
     */
    private final DevModeEnvUrlsFragmentSubcomponentImpl devModeEnvUrlsFragmentSubcomponentImpl = this;

    private DevModeEnvUrlsFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        DevModeEnvUrlsFragment fragment) {
      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(DevModeEnvUrlsFragment fragment) {
      injectDevModeEnvUrlsFragment(fragment);
    }

    @CanIgnoreReturnValue
    private DevModeEnvUrlsFragment injectDevModeEnvUrlsFragment(DevModeEnvUrlsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      // The fragment receives a view model factory and no individual view models, so view models
      // are created through that factory.
      DevModeEnvUrlsFragment_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      return instance;
    }
  }

  public static final class DevModeActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeDevModeActivity.DevModeActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private DevModeActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeDevModeActivity.DevModeActivitySubcomponent create(DevModeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DevModeActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  public static final class DevModeActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeDevModeActivity.DevModeActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    /**
     * This self-reference is not read by any code in this class.
     */
    private final DevModeActivitySubcomponentImpl devModeActivitySubcomponentImpl = this;

    private DevModeActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        DevModeActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(DevModeActivity activity) {
      injectDevModeActivity(activity);
    }

    @CanIgnoreReturnValue
    private DevModeActivity injectDevModeActivity(DevModeActivity instance) {
      // DevModeActivity gets only the base-class members: the AndroidInjector and an
      // InjectableEmptyClass.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      return instance;
    }
  }

  public static final class CurrencyActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeCurrencyActivity.CurrencyActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private CurrencyActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeCurrencyActivity.CurrencyActivitySubcomponent create(CurrencyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CurrencyActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  public static final class CurrencyActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeCurrencyActivity.CurrencyActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    /**
     * This self-reference is not read by any code in this class.
     */
    private final CurrencyActivitySubcomponentImpl currencyActivitySubcomponentImpl = this;

    private CurrencyActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        CurrencyActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(CurrencyActivity activity) {
      injectCurrencyActivity(activity);
    }

    @CanIgnoreReturnValue
    private CurrencyActivity injectCurrencyActivity(CurrencyActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      // The preferred currency locale is the locale provided by ProxyEllaRoComponent. It is
      // checked for null like the other values from that component.
      CurrencyActivity_MembersInjector.injectPreferredCurrencyLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      CurrencyActivity_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      CurrencyActivity_MembersInjector.injectSettingsService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()));
      CurrencyActivity_MembersInjector.injectEventsAware(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.eventsAware()));
      CurrencyActivity_MembersInjector.injectCurrencyPreferences(instance, omioAppComponentImpl.currencyPreferences());
      // The React Native host comes from the parent's provider, so its lifetime follows that
      // provider's scope and not this activity's.
      CurrencyActivity_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      return instance;
    }
  }

  /**
   * This class has no Factory shown in this file. It keeps the activity as arg0 because
   * adyenInterceptor() passes it on to AdyenInterceptor.
   */
  public static final class BookingWebViewActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeBookingWebViewActivity.BookingWebViewActivitySubcomponent {
    private final BookingWebViewActivitySubcomponentImpl bookingWebViewActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    /**
     * This is the activity the subcomponent was built for. It is used only by adyenInterceptor().
     */
    private final BookingWebViewActivity arg0;

    private BookingWebViewActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        BookingWebViewActivity arg0) {
      this.omioAppComponentImpl = omioAppComponentImpl;
      this.arg0 = arg0;
    }

    /**
     * Each call builds a new TicketsLocalDataSource. bookingRepository(), mTicketRepository() and
     * airportTransferManager() each call it, so one syncBookingsUseCase() graph holds separate
     * instances.
     */
    private TicketsLocalDataSource ticketsLocalDataSource() {
      return new TicketsLocalDataSource(omioAppComponentImpl.ticketsLocalRoomSourceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
    }

    /**
     * Not cached. syncBookingsUseCase() ends up with three DownloadService instances: one through
     * ticketsRemoteDataSource(), one through mTicketsRemoteDataSource(), and one passed directly.
     */
    private DownloadService downloadService() {
      return new DownloadService(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.downloadWebService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()), omioAppComponentImpl.envURLsServiceProvider.get());
    }

    /**
     * Gets its own DownloadService from downloadService(). It does not share one with the MTickets
     * sources.
     */
    private TicketsRemoteDataSource ticketsRemoteDataSource() {
      return new TicketsRemoteDataSource(omioAppComponentImpl.mTicketsApi(), omioAppComponentImpl.ticketApi(), downloadService(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
    }

    /**
     * A new repository is built on every call. The auth token provider value is read again each
     * time.
     */
    private BookingRepository bookingRepository() {
      return new BookingRepository(ticketsLocalDataSource(), ticketsRemoteDataSource(), omioAppComponentImpl.authTokenProvider.get(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private MTicketsRemoteDataSource mTicketsRemoteDataSource() {
      return new MTicketsRemoteDataSource(omioAppComponentImpl.mTicketsApi(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context()), downloadService(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private MTicketsLocalDataSource mTicketsLocalDataSource() {
      // Reads the AppDatabase directly and also through the MTickets Room source provider. Both
      // come from the parent component.
      return new MTicketsLocalDataSource(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.appDatabase()), omioAppComponentImpl.mTicketsLocalRoomSourceProvider.get());
    }

    private MTicketRepository mTicketRepository() {
      // Both this repository and bookingRepository() receive a TicketsLocalDataSource, but each
      // gets its own instance.
      return new MTicketRepository(mTicketsRemoteDataSource(), mTicketsLocalDataSource(), ticketsLocalDataSource());
    }

    private CompanionRemoteDataSource companionRemoteDataSource() {
      return new CompanionRemoteDataSource(omioAppComponentImpl.companionWebService());
    }

    private CompanionLocalDataSource companionLocalDataSource() {
      return new CompanionLocalDataSource(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()), omioAppComponentImpl.companionLocalRoomSourceProvider.get());
    }

    /**
     * Pairs the remote and local companion sources. Both are rebuilt on every call.
     */
    private LiveUpdateRepository liveUpdateRepository() {
      return new LiveUpdateRepository(companionRemoteDataSource(), companionLocalDataSource(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()), omioAppComponentImpl.bigBrotherProvider.get());
    }

    /**
     * Building this use case creates the whole booking, mTicket and live-update graph anew.
     * Calling it twice therefore doubles every data source listed above.
     */
    private SyncBookingsUseCase syncBookingsUseCase() {
      return new SyncBookingsUseCase(bookingRepository(), mTicketRepository(), liveUpdateRepository(), downloadService(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Each call returns a new SignInViewModel with its own SyncBookingsUseCase. Nothing here keeps
     * it across configuration changes.
     */
    private SignInViewModel signInViewModel() {
      return new SignInViewModel(omioAppComponentImpl.oAuthService(), omioAppComponentImpl.userProfileWebService(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.eventsAware()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), omioAppComponentImpl.authTokenProvider.get(), omioAppComponentImpl.bigBrotherProvider.get(), syncBookingsUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * The activity instance is passed in directly, so the interceptor must not outlive that
     * activity.
     */
    private AdyenInterceptor adyenInterceptor() {
      return new AdyenInterceptor(arg0, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()));
    }

    private RecentSearchLocalRoomSource recentSearchLocalRoomSource() {
      return new RecentSearchLocalRoomSource(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.appDatabase()));
    }

    /**
     * RecentSearchLocalRoomSource and TicketsLocalDataSource are created fresh for this manager.
     * Ticket rules and shared preferences come from the parent component.
     */
    private AirportTransferManager airportTransferManager() {
      return new AirportTransferManager(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.defaultSharedPrefrences()), recentSearchLocalRoomSource(), ticketsLocalDataSource(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketRules()));
    }
  }
}
