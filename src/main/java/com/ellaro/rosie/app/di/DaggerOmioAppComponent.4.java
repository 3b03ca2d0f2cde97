package com.ellaro.rosie.app.di;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.bdp.di.RNBookingStorageModule_RnOpenTicketFallBackInterceptorFactory;
import com.ellaro.rosie.bookings.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.base.BaseReactHolderActivity_MembersInjector;
import com.ellaro.rosie.react.di.ReactIntegrationModule_ContributeShellActivity;
import com.ellaro.rosie.react.shell.ShellActivity;
import com.ellaro.rosie.react.shell.ShellActivity_MembersInjector;
import com.ellaro.rosie.react.shell.nativehandlers.impl.PassengerConfigNativeHandler;
import com.ellaro.rosie.react.shell.nativehandlers.impl.PassengerConfigNativeHandler_MembersInjector;
import com.ellaro.rosie.search.ReactSearchActivity;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser_Factory;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser_MembersInjector;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.settings.SettingsActivity;
import com.ellaro.rosie.settings.SettingsFragment;
import com.ellaro.rosie.settings.SettingsFragment_MembersInjector;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsActivity;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsActivity_MembersInjector;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsFragment;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsFragment_MembersInjector;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import java.util.Locale;

public final class DaggerOmioAppComponent {

  public static final class ShellActivitySubcomponentImpl implements ReactIntegrationModule_ContributeShellActivity.ShellActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    @CanIgnoreReturnValue
    private PassengerConfigNativeHandler injectPassengerConfigNativeHandler(
        PassengerConfigNativeHandler handler) {
      // Each call resolves its dependency again at injection time, so a handler holds whatever the
      // providers return at that moment. Values that come from proxyEllaRoComponent pass through
      // checkNotNullFromComponent, so a null from that component fails here and not later inside
      // the handler.
      PassengerConfigNativeHandler_MembersInjector.injectLocale(handler, (Locale) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      // discountCardsRepository() is resolved on this subcomponent, while the passenger repository
      // on the next line comes from the app component.
      PassengerConfigNativeHandler_MembersInjector.injectRebateRepository(handler, discountCardsRepository());
      PassengerConfigNativeHandler_MembersInjector.injectSettingsService(handler, (SettingsService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()));
      PassengerConfigNativeHandler_MembersInjector.injectPassengerRepository(handler, omioAppComponentImpl.passengerRepository());
      PassengerConfigNativeHandler_MembersInjector.injectConfigService(handler, (ConfigService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      // Values read from a provider's get() skip the null check that the proxy-backed values get.
      // Whether each call returns a shared or a fresh instance depends on how that provider is
      // scoped.
      PassengerConfigNativeHandler_MembersInjector.injectApiLocale(handler, (OmioLocale) omioAppComponentImpl.apiLocaleProvider.get());
      PassengerConfigNativeHandler_MembersInjector.injectCurrency(handler, (Currency) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.currency()));
      PassengerConfigNativeHandler_MembersInjector.injectBigBrother(handler, (BigBrother) omioAppComponentImpl.bigBrotherProvider.get());
      return handler;
    }

    @CanIgnoreReturnValue
    private ShellActivity injectShellActivity(ShellActivity activity) {
      // The android injector goes in first, then the base-class field, then ShellActivity's own
      // fields. This keeps the superclass-to-subclass order, so members declared higher in the
      // hierarchy are set before the subclass members.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(activity, new BaseActivity.InjectableEmptyClass());
      BaseReactHolderActivity_MembersInjector.injectReactNativeHost(activity, (OmioReactHost) omioAppComponentImpl.omioReactHostProvider.get());
      // The same token provider is also injected at line 77 through ShellActivity's own injector.
      // It fills two separate fields, one declared on the React holder base class and one on
      // ShellActivity. Removing either call leaves one of those fields unset.
      BaseReactHolderActivity_MembersInjector.inject_oAuthTokenProvider(activity, (OAuthTokenProvider) omioAppComponentImpl.authTokenProvider.get());
      ShellActivity_MembersInjector.injectNavigator(activity, (Navigator) omioAppComponentImpl.navigatorProvider.get());
      ShellActivity_MembersInjector.injectInitialPropsCreator(activity, shellInitialPropsCreator());
      ShellActivity_MembersInjector.injectExternalRouter(activity, omioAppComponentImpl.shellExternalRouterImpl());
      ShellActivity_MembersInjector.injectOAuthTokenProvider(activity, (OAuthTokenProvider) omioAppComponentImpl.authTokenProvider.get());
      ShellActivity_MembersInjector.injectLogger(activity, (LoggerService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()));
      ShellActivity_MembersInjector.injectRnBookingInterceptor(activity, omioAppComponentImpl.rNBookingInterceptor());
      // The fallback interceptor is built directly from the module instance held by the app
      // component rather than through a cached provider, so every injection gets the result of a
      // new factory call.
      ShellActivity_MembersInjector.injectRnOpenTicketFallBackInterceptor(activity, RNBookingStorageModule_RnOpenTicketFallBackInterceptorFactory.rnOpenTicketFallBackInterceptor(omioAppComponentImpl.rNBookingStorageModule));
      ShellActivity_MembersInjector.injectBigBrother(activity, (BigBrother) omioAppComponentImpl.bigBrotherProvider.get());
      ShellActivity_MembersInjector.injectPrefService(activity, (SharedPreferencesService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      ShellActivity_MembersInjector.injectConfigService(activity, (ConfigService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      ShellActivity_MembersInjector.injectRnSettingsScreenInterceptor(activity, omioAppComponentImpl.rNSettingsScreenInterceptor());
      // The native handler map is built on every injection, so each ShellActivity receives its own
      // map.
      ShellActivity_MembersInjector.injectNativeHandlerMap(activity, shellNativeHandlersMap());
      return activity;
    }
  }

  public static final class ShellActivitySubcomponentFactory implements ReactIntegrationModule_ContributeShellActivity.ShellActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    /**
     * Factories hold only the parent component. A new subcomponent is created for each create()
     * call, which means one per Android instance being injected.
     */
    private ShellActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ReactIntegrationModule_ContributeShellActivity.ShellActivitySubcomponent create(
        ShellActivity activity) {
      // Rejects a null activity before a subcomponent is built. The instance is passed to the
      // constructor, but the constructor shown here only keeps the parent component.
      Preconditions.checkNotNull(activity);
      return new ShellActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  public static final class SettingsFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideSettingsFragment$omio_app_release.SettingsFragmentSubcomponent {
    /**
     * Self-reference field. Nothing in the shown code reads it.
     */
    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private SettingsFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        SettingsFragment fragment) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
      // Same superclass-first order as the activities: the Dagger fragment injector, then
      // BaseFragment, then SettingsFragment's own fields.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      // A new InjectableEmptyClass is created on each injection, never shared.
      BaseFragment_MembersInjector.injectInjectableEmptyClass(fragment, new BaseFragment.InjectableEmptyClass());
      SettingsFragment_MembersInjector.injectReactNativeHost(fragment, (OmioReactHost) omioAppComponentImpl.omioReactHostProvider.get());
      SettingsFragment_MembersInjector.injectSettingsService(fragment, (SettingsService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()));
      SettingsFragment_MembersInjector.injectPrefService(fragment, (SharedPreferencesService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      SettingsFragment_MembersInjector.injectLocale(fragment, (Locale) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      SettingsFragment_MembersInjector.injectTicketsRepository(fragment, (TicketsRepository) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()));
      SettingsFragment_MembersInjector.injectCompanionService(fragment, (CompanionService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.companionService()));
      SettingsFragment_MembersInjector.injectOAuthTokenProvider(fragment, (OAuthTokenProvider) omioAppComponentImpl.authTokenProvider.get());
      SettingsFragment_MembersInjector.injectBigBrother(fragment, (BigBrother) omioAppComponentImpl.bigBrotherProvider.get());
      SettingsFragment_MembersInjector.injectSyncBookingsUseCase(fragment, omioAppComponentImpl.syncBookingsUseCase());
      SettingsFragment_MembersInjector.injectConfigService(fragment, (ConfigService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      SettingsFragment_MembersInjector.injectEnvRLsService(fragment, (EnvironmentURLsService) omioAppComponentImpl.envURLsServiceProvider.get());
      // The IO dispatcher comes from a static factory call, not from a provider held by the
      // component.
      SettingsFragment_MembersInjector.injectIoDispatcher(fragment, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
      // This field is named for shared preferences but is given the encrypted service. The plain
      // preference service goes into the separate prefService field at line 126.
      SettingsFragment_MembersInjector.injectSharedPreferencesService(fragment, (EncryptedSharedPreferenceService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      SettingsFragment_MembersInjector.injectMEventsAware(fragment, (EventsAware) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.eventsAware()));
      return fragment;
    }
  }

  public static final class SettingsFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideSettingsFragment$omio_app_release.SettingsFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private SettingsFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideSettingsFragment$omio_app_release.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      // A null fragment fails here, before any subcomponent is created.
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  public static final class SettingsActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeSettingsActivity.SettingsActivitySubcomponent {
    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private SettingsActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        SettingsActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
      // SettingsActivity receives only the base members. Any settings-specific dependencies are
      // injected into SettingsFragment.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(activity, new BaseActivity.InjectableEmptyClass());
      return activity;
    }
  }

  public static final class SettingsActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private SettingsActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeSettingsActivity.SettingsActivitySubcomponent create(
        SettingsActivity activity) {
      // A null activity fails here, before any subcomponent is created.
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  public static final class RetrieveAnonymousTicketsFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideRetrieveAnonymousTicketsFragment$omio_app_release.RetrieveAnonymousTicketsFragmentSubcomponent {
    private final RetrieveAnonymousTicketsFragmentSubcomponentImpl retrieveAnonymousTicketsFragmentSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private RetrieveAnonymousTicketsFragmentSubcomponentImpl(
        OmioAppComponentImpl omioAppComponentImpl,
        RetrieveAnonymousTicketsFragment fragment) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(RetrieveAnonymousTicketsFragment fragment) {
      injectRetrieveAnonymousTicketsFragment(fragment);
    }

    @CanIgnoreReturnValue
    private RetrieveAnonymousTicketsFragment injectRetrieveAnonymousTicketsFragment(
        RetrieveAnonymousTicketsFragment fragment) {
      // The superclass fields are injected before the fragment's own locale, view model factory
      // and routing members.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(fragment, new BaseFragment.InjectableEmptyClass());
      RetrieveAnonymousTicketsFragment_MembersInjector.injectLocale(fragment, (Locale) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      // A view model factory is requested from the app component on each injection.
      RetrieveAnonymousTicketsFragment_MembersInjector.injectViewModelFactory(fragment, omioAppComponentImpl.daggerViewModelFactory());
      RetrieveAnonymousTicketsFragment_MembersInjector.injectNavigator(fragment, (Navigator) omioAppComponentImpl.navigatorProvider.get());
      RetrieveAnonymousTicketsFragment_MembersInjector.injectBigBrother(fragment, (BigBrother) omioAppComponentImpl.bigBrotherProvider.get());
      RetrieveAnonymousTicketsFragment_MembersInjector.injectConfigService(fragment, (ConfigService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      RetrieveAnonymousTicketsFragment_MembersInjector.injectRosieExternalRouter(fragment, omioAppComponentImpl.rosieExternalRouterImpl());
      return fragment;
    }
  }

  public static final class RetrieveAnonymousTicketsFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideRetrieveAnonymousTicketsFragment$omio_app_release.RetrieveAnonymousTicketsFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private RetrieveAnonymousTicketsFragmentSubcomponentFactory(
        OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideRetrieveAnonymousTicketsFragment$omio_app_release.RetrieveAnonymousTicketsFragmentSubcomponent create(
        RetrieveAnonymousTicketsFragment fragment) {
      // A null fragment fails here, before any subcomponent is created.
      Preconditions.checkNotNull(fragment);
      return new RetrieveAnonymousTicketsFragmentSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  public static final class RetrieveAnonymousTicketsActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeRetrieveAnonymousTicketsActivity.RetrieveAnonymousTicketsActivitySubcomponent {
    private final RetrieveAnonymousTicketsActivitySubcomponentImpl retrieveAnonymousTicketsActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private RetrieveAnonymousTicketsActivitySubcomponentImpl(
        OmioAppComponentImpl omioAppComponentImpl,
        RetrieveAnonymousTicketsActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(RetrieveAnonymousTicketsActivity activity) {
      injectRetrieveAnonymousTicketsActivity(activity);
    }

    @CanIgnoreReturnValue
    private RetrieveAnonymousTicketsActivity injectRetrieveAnonymousTicketsActivity(
        RetrieveAnonymousTicketsActivity activity) {
      // This activity gets only the base members plus BigBrother. Its other dependencies are
      // injected into RetrieveAnonymousTicketsFragment.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(activity, new BaseActivity.InjectableEmptyClass());
      RetrieveAnonymousTicketsActivity_MembersInjector.injectBigBrother(activity, (BigBrother) omioAppComponentImpl.bigBrotherProvider.get());
      return activity;
    }
  }

  public static final class RetrieveAnonymousTicketsActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeRetrieveAnonymousTicketsActivity.RetrieveAnonymousTicketsActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private RetrieveAnonymousTicketsActivitySubcomponentFactory(
        OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeRetrieveAnonymousTicketsActivity.RetrieveAnonymousTicketsActivitySubcomponent create(
        RetrieveAnonymousTicketsActivity activity) {
      // A null activity fails here, before any subcomponent is created.
      Preconditions.checkNotNull(activity);
      return new RetrieveAnonymousTicketsActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  public static final class ReactSearchActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeReactSearchActivity.ReactSearchActivitySubcomponent {
    private final ReactSearchActivitySubcomponentImpl reactSearchActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private ReactSearchActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        ReactSearchActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    /**
     * Every call creates a new parser and fills its members right away, so no parser is shared
     * between callers.
     */
    private SearchDeeplinkParser searchDeeplinkParser() {
      return injectSearchDeeplinkParser(SearchDeeplinkParser_Factory.newInstance());
    }

    @Override
    public void inject(ReactSearchActivity activity) {
      injectReactSearchActivity(activity);
    }

    @CanIgnoreReturnValue
    private SearchDeeplinkParser injectSearchDeeplinkParser(SearchDeeplinkParser parser) {
      // The repository is requested from the app component each time a parser is built.
      SearchDeeplinkParser_MembersInjector.injectSuggestorRepository(parser, omioAppComponentImpl.suggestorRepository());
      return parser;
    }
  }
}
