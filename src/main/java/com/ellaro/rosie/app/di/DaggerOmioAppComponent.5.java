package com.ellaro.rosie.app.di;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.bookings.di.BookingsFragmentBuildersModule_ProvideOnBoardingDialog$rosie_lib_release;
import com.ellaro.rosie.bookings.di.OnBoardingDialogBuildersModule;
import com.ellaro.rosie.bookings.di.OnBoardingDialogBuildersModule_BookingIdKeyFactory;
import com.ellaro.rosie.bookings.di.OnBoardingDialogBuildersModule_BookingSourceKeyFactory;
import com.ellaro.rosie.bookings.domain.usecase.GetOnBoardingDetailsUseCase_Factory;
import com.ellaro.rosie.bookings.onboarding.ui.OnBoardingDialog;
import com.ellaro.rosie.bookings.onboarding.ui.OnBoardingDialog_MembersInjector;
import com.ellaro.rosie.bookings.viewmodel.BookingsViewModelFactory;
import com.ellaro.rosie.bookings.viewmodel.BookingsViewModelFactory_Factory;
import com.ellaro.rosie.companion.NotificationTestUtil;
import com.ellaro.rosie.companion.NotificationTestUtil_Factory;
import com.ellaro.rosie.companion.NotificationTestUtil_MembersInjector;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.networking.OmioCookiesJar;
import com.ellaro.rosie.data.util.BookingService;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.profile.ProfileFragment;
import com.ellaro.rosie.profile.ProfileFragment_MembersInjector;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.base.BaseReactHolderActivity_MembersInjector;
import com.ellaro.rosie.react.base.ReactFragment;
import com.ellaro.rosie.react.base.ReactFragment_MembersInjector;
import com.ellaro.rosie.react.dev.PlaygroundActivity;
import com.ellaro.rosie.react.di.ReactIntegrationModule_ContributePlaygroundActivity;
import com.ellaro.rosie.search.ReactSearchActivity;
import com.ellaro.rosie.search.ReactSearchActivity_MembersInjector;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerOmioAppComponent {

  public static final class ReactSearchActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeReactSearchActivity.ReactSearchActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private ReactSearchActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeReactSearchActivity.ReactSearchActivitySubcomponent create(
        ReactSearchActivity instance) {
      // Rejects a null activity before a subcomponent is built, so the failure points at the
      // caller rather than at a later injection step.
      Preconditions.checkNotNull(instance);
      return new ReactSearchActivitySubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  public static final class ReactSearchActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeReactSearchActivity.ReactSearchActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    @CanIgnoreReturnValue
    private ReactSearchActivity injectReactSearchActivity(ReactSearchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      // A new marker object is created for every injection; it carries no state from the app
      // component.
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      // The React host comes from a shared app-level provider, so all React screens share whatever
      // scoping that provider applies.
      BaseReactHolderActivity_MembersInjector.injectReactNativeHost(instance, (OmioReactHost) omioAppComponentImpl.omioReactHostProvider.get());
      BaseReactHolderActivity_MembersInjector.inject_oAuthTokenProvider(instance, (OAuthTokenProvider) omioAppComponentImpl.authTokenProvider.get());
      // Values from the proxied component are checked for null at injection time, so a null from
      // that component fails here rather than later inside the activity.
      ReactSearchActivity_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      ReactSearchActivity_MembersInjector.injectApiLocale(instance, (OmioLocale) omioAppComponentImpl.apiLocaleProvider.get());
      ReactSearchActivity_MembersInjector.injectCurrency(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.currency()));
      ReactSearchActivity_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      ReactSearchActivity_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.defaultSharedPrefrences()));
      ReactSearchActivity_MembersInjector.injectOmioCookiesJar(instance, (OmioCookiesJar) omioAppComponentImpl.omioCookiesJarProvider.get());
      ReactSearchActivity_MembersInjector.injectPreferenceService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      ReactSearchActivity_MembersInjector.injectNavigator(instance, (Navigator) omioAppComponentImpl.navigatorProvider.get());
      ReactSearchActivity_MembersInjector.injectBigBrother(instance, (BigBrother) omioAppComponentImpl.bigBrotherProvider.get());
      ReactSearchActivity_MembersInjector.injectSettingsService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()));
      ReactSearchActivity_MembersInjector.injectOAuthTokenProvider(instance, (OAuthTokenProvider) omioAppComponentImpl.authTokenProvider.get());
      ReactSearchActivity_MembersInjector.injectEnvURLService(instance, (EnvironmentURLsService) omioAppComponentImpl.envURLsServiceProvider.get());
      // searchDeeplinkParser() belongs to this subcomponent, so its lifetime is tied to this
      // activity's injection.
      ReactSearchActivity_MembersInjector.injectSearchDeeplinkParser(instance, searchDeeplinkParser());
      ReactSearchActivity_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      ReactSearchActivity_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      ReactSearchActivity_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      return instance;
    }
  }

  public static final class ReactFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideReactFragment$omio_app_release.ReactFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private ReactFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideReactFragment$omio_app_release.ReactFragmentSubcomponent create(
        ReactFragment instance) {
      // Same null guard as the activity factories: no subcomponent is created for a null fragment.
      Preconditions.checkNotNull(instance);
      return new ReactFragmentSubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  public static final class ReactFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideReactFragment$omio_app_release.ReactFragmentSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final ReactFragmentSubcomponentImpl reactFragmentSubcomponentImpl = this;

    /**
     * The instance parameter is accepted but not stored; this subcomponent needs nothing from the
     * fragment itself to build its dependencies.
     */
    private ReactFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        ReactFragment instance) {
      this.omioAppComponentImpl = omioAppComponentImpl;


    }

    @Override
    public void inject(ReactFragment reactFragment) {
      injectReactFragment(reactFragment);
    }

    /**
     * A new BookingService is constructed on every call, so each injected fragment gets its own
     * instance over the shared database, preferences and context.
     */
    private BookingService bookingService() {
      return new BookingService(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.appDatabase()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.defaultSharedPrefrences()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context()));
    }

    @CanIgnoreReturnValue
    private ReactFragment injectReactFragment(ReactFragment instance) {
      // The Android injector is set first so that fragments nested under this one can be injected
      // through the same dispatching map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      ReactFragment_MembersInjector.injectReactNativeHost(instance, (OmioReactHost) omioAppComponentImpl.omioReactHostProvider.get());
      ReactFragment_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      ReactFragment_MembersInjector.injectBookingService(instance, bookingService());
      ReactFragment_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      ReactFragment_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      return instance;
    }
  }

  public static final class ProfileFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideProfileFragment$omio_app_release.ProfileFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private ProfileFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideProfileFragment$omio_app_release.ProfileFragmentSubcomponent create(
        ProfileFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileFragmentSubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  public static final class ProfileFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideProfileFragment$omio_app_release.ProfileFragmentSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final ProfileFragmentSubcomponentImpl profileFragmentSubcomponentImpl = this;

    private ProfileFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        ProfileFragment instance) {
      this.omioAppComponentImpl = omioAppComponentImpl;


    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    /**
     * Creates a fresh NotificationTestUtil per call and completes its member injection before
     * returning, so the fragment never sees it half-initialised.
     */
    private NotificationTestUtil notificationTestUtil() {
      return injectNotificationTestUtil(NotificationTestUtil_Factory.newInstance(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context()), (EnvironmentURLsService) omioAppComponentImpl.envURLsServiceProvider.get(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale())));
    }

    @CanIgnoreReturnValue
    private NotificationTestUtil injectNotificationTestUtil(NotificationTestUtil instance) {
      NotificationTestUtil_MembersInjector.injectTicketsRepository(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()));
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      ProfileFragment_MembersInjector.injectAppLocale(instance, (OmioLocale) omioAppComponentImpl.apiLocaleProvider.get());
      ProfileFragment_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      ProfileFragment_MembersInjector.injectDefaultSharedPreferences(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.defaultSharedPrefrences()));
      ProfileFragment_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      ProfileFragment_MembersInjector.injectSettingsService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()));
      ProfileFragment_MembersInjector.injectBigBrother(instance, (BigBrother) omioAppComponentImpl.bigBrotherProvider.get());
      // notificationTestUtil() is called per injection, so each profile fragment receives its own
      // helper.
      ProfileFragment_MembersInjector.injectNotificationTestUtil(instance, notificationTestUtil());
      ProfileFragment_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      // currencyPreferences() is called twice in this method; both fields may therefore receive
      // separate instances unless the app component memoises it.
      ProfileFragment_MembersInjector.injectCurrencyPreference(instance, omioAppComponentImpl.currencyPreferences());
      ProfileFragment_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      ProfileFragment_MembersInjector.injectCompanionService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.companionService()));
      ProfileFragment_MembersInjector.injectTicketsRepository(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()));
      ProfileFragment_MembersInjector.injectCurrencyPreferences(instance, omioAppComponentImpl.currencyPreferences());
      ProfileFragment_MembersInjector.injectReactNativeHost(instance, (OmioReactHost) omioAppComponentImpl.omioReactHostProvider.get());
      return instance;
    }
  }

  public static final class PlaygroundActivitySubcomponentFactory implements ReactIntegrationModule_ContributePlaygroundActivity.PlaygroundActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private PlaygroundActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ReactIntegrationModule_ContributePlaygroundActivity.PlaygroundActivitySubcomponent create(
        PlaygroundActivity instance) {
      // Null guard for the playground activity before the subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new PlaygroundActivitySubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  public static final class PlaygroundActivitySubcomponentImpl implements ReactIntegrationModule_ContributePlaygroundActivity.PlaygroundActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final PlaygroundActivitySubcomponentImpl playgroundActivitySubcomponentImpl = this;

    private PlaygroundActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        PlaygroundActivity instance) {
      this.omioAppComponentImpl = omioAppComponentImpl;


    }

    @Override
    public void inject(PlaygroundActivity playgroundActivity) {
      injectPlaygroundActivity(playgroundActivity);
    }

    @CanIgnoreReturnValue
    private PlaygroundActivity injectPlaygroundActivity(PlaygroundActivity instance) {
      // Only the base and React-holder members are injected here; the playground needs nothing
      // beyond the React host and token provider.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      BaseReactHolderActivity_MembersInjector.injectReactNativeHost(instance, (OmioReactHost) omioAppComponentImpl.omioReactHostProvider.get());
      BaseReactHolderActivity_MembersInjector.inject_oAuthTokenProvider(instance, (OAuthTokenProvider) omioAppComponentImpl.authTokenProvider.get());
      return instance;
    }
  }

  public static final class OnBoardingDialogSubcomponentFactory implements BookingsFragmentBuildersModule_ProvideOnBoardingDialog$rosie_lib_release.OnBoardingDialogSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;
  }

  public static final class OnBoardingDialogSubcomponentImpl implements BookingsFragmentBuildersModule_ProvideOnBoardingDialog$rosie_lib_release.OnBoardingDialogSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final OnBoardingDialogSubcomponentImpl onBoardingDialogSubcomponentImpl = this;

    private Provider<OnBoardingDialog> arg0Provider;

    private Provider getOnBoardingDetailsUseCaseProvider;

    private Provider bookingIdKeyProvider;

    private Provider bookingSourceKeyProvider;

    private Provider<BookingsViewModelFactory> bookingsViewModelFactoryProvider;

    private OnBoardingDialogSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        OnBoardingDialogBuildersModule onBoardingDialogBuildersModule,
        OnBoardingDialog instance) {
      this.omioAppComponentImpl = omioAppComponentImpl;

      initialize(onBoardingDialogBuildersModule, instance);

    }

    /**
     * Raw Provider fields are assigned here, which is why unchecked warnings are suppressed; all
     * fields must be set before inject runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(OnBoardingDialogBuildersModule onBoardingDialogBuildersModule,
        final OnBoardingDialog instance) {
      // One use-case instance per dialog subcomponent: DoubleCheck memoises the factory, so every
      // get() on this provider returns the same object for this dialog's lifetime.
      this.getOnBoardingDetailsUseCaseProvider = DoubleCheck.provider(GetOnBoardingDetailsUseCase_Factory.create(omioAppComponentImpl.bookingRepositoryProvider, omioAppComponentImpl.liveUpdateRepositoryProvider, omioAppComponentImpl.configServiceProvider));
      // The dialog instance backs both booking key providers.
      this.arg0Provider = InstanceFactory.create(instance);
      // Not memoised, so each get() re-reads the booking id through the module from the current
      // dialog instance rather than caching the first value.
      this.bookingIdKeyProvider = OnBoardingDialogBuildersModule_BookingIdKeyFactory.create(onBoardingDialogBuildersModule, arg0Provider);
      this.bookingSourceKeyProvider = OnBoardingDialogBuildersModule_BookingSourceKeyFactory.create(onBoardingDialogBuildersModule, arg0Provider);
      // Built after the key providers because it takes them as inputs; reordering these
      // assignments would pass null providers into the factory. DoubleCheck keeps one view-model
      // factory per dialog.
      this.bookingsViewModelFactoryProvider = DoubleCheck.provider(BookingsViewModelFactory_Factory.create(omioAppComponentImpl.bigBrotherProvider, omioAppComponentImpl.rosieExternalRouterImplProvider, getOnBoardingDetailsUseCaseProvider, bookingIdKeyProvider, bookingSourceKeyProvider));
    }

    @Override
    public void inject(OnBoardingDialog onBoardingDialog) {
      injectOnBoardingDialog(onBoardingDialog);
    }

    @CanIgnoreReturnValue
    private OnBoardingDialog injectOnBoardingDialog(OnBoardingDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      // The router comes from the app component, not from this subcomponent, so it is shared with
      // other screens rather than scoped to the dialog.
      OnBoardingDialog_MembersInjector.injectRouter(instance, omioAppComponentImpl.rosieExternalRouterImpl());
      // The cast is needed because the field is typed through DoubleCheck's raw provider; the same
      // factory instance is handed out on every inject call for this subcomponent.
      OnBoardingDialog_MembersInjector.injectViewModelFactory(instance, (BookingsViewModelFactory) bookingsViewModelFactoryProvider.get());
      return instance;
    }
  }
}
