package com.ellaro.rosie.app.di;

import android.content.Context;
import com.ellaro.rosie.activity.WebViewActivity;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.bookings.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.ellaro.rosie.bookings.di.VoucherPlacementDialogBuildersModule_ProvideOnVoucherModalSheet$rosie_lib_release;
import com.ellaro.rosie.bookings.di.VoucherPlacementModalSheetModule;
import com.ellaro.rosie.bookings.di.VoucherPlacementModalSheetModule_BookingIdKeyFactory;
import com.ellaro.rosie.bookings.di.VoucherPlacementModalSheetModule_VoucherDtoObjectFactory;
import com.ellaro.rosie.bookings.domain.usecase.HasUpdatedBookingsUseCase;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.flagr.OmioRemoteConfig;
import com.ellaro.rosie.data.networking.OmioCookiesJar;
import com.ellaro.rosie.data.networking.WebViewCookieHelper;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.fragment.WebViewFragment;
import com.ellaro.rosie.fragment.WebViewFragment_MembersInjector;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator_Factory;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator_MembersInjector;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser_Factory;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser_MembersInjector;
import com.ellaro.rosie.search.editor.datePicker.TripDatePickerActivity;
import com.ellaro.rosie.search.editor.datePicker.TripDatePickerActivity_MembersInjector;
import com.ellaro.rosie.search.editor.di.SearchEditorModule_ContributeTripDatePickerActivity;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.voucher.ui.VoucherModalSheet;
import com.ellaro.rosie.voucher.ui.VoucherModalSheet_MembersInjector;
import com.ellaro.rosie.voucher.viewmodel.VoucherViewModalFactory;
import com.ellaro.rosie.voucher.viewmodel.VoucherViewModalFactory_Factory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Locale;

public final class DaggerOmioAppComponent {
  private DaggerOmioAppComponent() {
  }

  public static OmioAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates one voucher sheet subcomponent per VoucherModalSheet. Each gets its own module
   * instance and provider graph, while app-wide bindings come from the shared
   * OmioAppComponentImpl.
   */
  public static final class VoucherModalSheetSubcomponentFactory implements VoucherPlacementDialogBuildersModule_ProvideOnVoucherModalSheet$rosie_lib_release.VoucherModalSheetSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private VoucherModalSheetSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public VoucherPlacementDialogBuildersModule_ProvideOnVoucherModalSheet$rosie_lib_release.VoucherModalSheetSubcomponent create(VoucherModalSheet instance) {
      // A null sheet fails here, before any providers are wired. Otherwise the failure would
      // surface later inside InstanceFactory or the module factories.
      Preconditions.checkNotNull(instance);
      // A fresh VoucherPlacementModalSheetModule is created for every sheet, so the module holds
      // no state shared between sheets.
      return new VoucherModalSheetSubcomponentImpl(omioAppComponentImpl, new VoucherPlacementModalSheetModule(), instance);
    }
  }

  public static final class VoucherModalSheetSubcomponentImpl implements VoucherPlacementDialogBuildersModule_ProvideOnVoucherModalSheet$rosie_lib_release.VoucherModalSheetSubcomponent {
    private final VoucherModalSheetSubcomponentImpl voucherModalSheetSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private Provider arg0Provider;

    private Provider searchDeeplinkParserProvider;

    private Provider voucherDtoObjectProvider;

    private Provider bookingIdKeyProvider;

    private Provider voucherViewModalFactoryProvider;

    /**
     * The sheet must reach initialize, because the DTO and booking id bindings depend on it. This
     * is unlike the other subcomponents here, which ignore their instance argument.
     */
    private VoucherModalSheetSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        VoucherPlacementModalSheetModule voucherPlacementModalSheetModuleParam,
        VoucherModalSheet sheet) {
      this.omioAppComponentImpl = omioAppComponentImpl;
      initialize(voucherPlacementModalSheetModuleParam, sheet);
    }

    // Wires the providers backing the sheet's view model factory.
    @SuppressWarnings("unchecked")
    private void initialize(final VoucherPlacementModalSheetModule voucherPlacementModalSheetModuleParam,
        final VoucherModalSheet sheet) {
      // Built unscoped from the app component's suggestor repository provider. Each get() through
      // this provider may yield a new parser, unlike the view model factory built below.
      this.searchDeeplinkParserProvider = SearchDeeplinkParser_Factory.create(omioAppComponentImpl.suggestorRepositoryProvider);
      // The sheet handed to the subcomponent is bound as a constant provider. The voucher DTO and
      // booking id providers read their inputs from this same sheet instance.
      this.arg0Provider = InstanceFactory.create(sheet);
      // The DTO and booking id providers take their values from the sheet, so they must be created
      // after arg0Provider. If this ran earlier, they would be handed a null provider.
      this.voucherDtoObjectProvider = VoucherPlacementModalSheetModule_VoucherDtoObjectFactory.create(voucherPlacementModalSheetModuleParam, arg0Provider);
      this.bookingIdKeyProvider = VoucherPlacementModalSheetModule_BookingIdKeyFactory.create(voucherPlacementModalSheetModuleParam, arg0Provider);
      // Wrapped in DoubleCheck, so the view model factory is built once per subcomponent and every
      // get() on this provider returns that same instance. One sheet's injection therefore never
      // sees two different factories.
      this.voucherViewModalFactoryProvider = DoubleCheck.provider(VoucherViewModalFactory_Factory.create(omioAppComponentImpl.bigBrotherProvider, searchDeeplinkParserProvider, omioAppComponentImpl.passengerRepositoryProvider, omioAppComponentImpl.rosieExternalRouterImplProvider, omioAppComponentImpl.configServiceProvider, omioAppComponentImpl.bookingRepositoryProvider, voucherDtoObjectProvider, bookingIdKeyProvider));
    }

    @Override
    public void inject(VoucherModalSheet sheet) {
      injectVoucherModalSheet(sheet);
    }

    @CanIgnoreReturnValue
    private VoucherModalSheet injectVoucherModalSheet(VoucherModalSheet instance) {
      VoucherModalSheet_MembersInjector.injectPassengerRepository(instance, omioAppComponentImpl.passengerRepository());
      VoucherModalSheet_MembersInjector.injectRouter(instance, omioAppComponentImpl.rosieExternalRouterImpl());
      // checkNotNullFromComponent throws if the parent EllaRo component returns null, so a missing
      // ConfigService fails at injection time instead of on first use in the sheet. The same check
      // guards every proxyEllaRoComponent lookup in this file.
      VoucherModalSheet_MembersInjector.injectConfigService(instance, (ConfigService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      VoucherModalSheet_MembersInjector.injectBigBrother(instance, (BigBrother) omioAppComponentImpl.bigBrotherProvider.get());
      // Uses the memoized provider wired in initialize. Injecting the same sheet again hands back
      // the same factory instance.
      VoucherModalSheet_MembersInjector.injectViewModelFactory(instance, (VoucherViewModalFactory) voucherViewModalFactoryProvider.get());
      return instance;
    }
  }

  public static final class TripDatePickerActivitySubcomponentFactory implements SearchEditorModule_ContributeTripDatePickerActivity.TripDatePickerActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private TripDatePickerActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public SearchEditorModule_ContributeTripDatePickerActivity.TripDatePickerActivitySubcomponent create(TripDatePickerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new TripDatePickerActivitySubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  public static final class TripDatePickerActivitySubcomponentImpl implements SearchEditorModule_ContributeTripDatePickerActivity.TripDatePickerActivitySubcomponent {
    private final TripDatePickerActivitySubcomponentImpl tripDatePickerActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    /**
     * The activity argument is accepted but not stored. Every binding below comes from the app
     * component or is built fresh at injection time.
     */
    private TripDatePickerActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        TripDatePickerActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(TripDatePickerActivity activity) {
      injectTripDatePickerActivity(activity);
    }

    @CanIgnoreReturnValue
    private TripDatePickerActivity injectTripDatePickerActivity(TripDatePickerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      // A new InjectableEmptyClass is built on every injection, so no instance is shared across
      // activities.
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      // Locale comes from the parent EllaRo component and must be non-null, or injection throws
      // before the activity uses it.
      TripDatePickerActivity_MembersInjector.injectLocale(instance, (Locale) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      TripDatePickerActivity_MembersInjector.injectReactNativeHost(instance, (OmioReactHost) omioAppComponentImpl.omioReactHostProvider.get());
      TripDatePickerActivity_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      TripDatePickerActivity_MembersInjector.injectBigBrother(instance, (BigBrother) omioAppComponentImpl.bigBrotherProvider.get());
      return instance;
    }
  }

  public static final class WebViewFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideWebViewFragment$omio_app_release.WebViewFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private WebViewFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideWebViewFragment$omio_app_release.WebViewFragmentSubcomponent create(WebViewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WebViewFragmentSubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  public static final class WebViewFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideWebViewFragment$omio_app_release.WebViewFragmentSubcomponent {
    private final WebViewFragmentSubcomponentImpl webViewFragmentSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private WebViewFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        WebViewFragment fragment) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(WebViewFragment fragment) {
      injectWebViewFragment(fragment);
    }

    @CanIgnoreReturnValue
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      // The cookie list comes from the parent component and is only checked for null. The fragment
      // receives whatever list the parent returns.
      WebViewFragment_MembersInjector.injectCookies(instance, (List) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.cookies()));
      WebViewFragment_MembersInjector.injectOAuthTokenProvider(instance, (OAuthTokenProvider) omioAppComponentImpl.authTokenProvider.get());
      WebViewFragment_MembersInjector.injectLoggerService(instance, (LoggerService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()));
      // A new WebViewCookieHelper is built for every fragment injection rather than shared.
      WebViewFragment_MembersInjector.injectWebViewCookieHelper(instance, webViewCookieHelper());
      return instance;
    }

    /**
     * Combines the app's remote config provider with the parent component's preference service.
     * The preference service must be non-null, or construction throws.
     */
    private WebViewCookieHelper webViewCookieHelper() {
      return new WebViewCookieHelper((OmioRemoteConfig) omioAppComponentImpl.omioRemoteConfigProvider.get(), (SharedPreferencesService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
    }
  }

  public static final class WebViewActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private WebViewActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeWebViewActivity.WebViewActivitySubcomponent create(WebViewActivity instance) {
      Preconditions.checkNotNull(instance);
      return new WebViewActivitySubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  public static final class WebViewActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeWebViewActivity.WebViewActivitySubcomponent {
    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private WebViewActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        WebViewActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    @CanIgnoreReturnValue
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      // Only the base activity members are injected here. WebViewActivity gets the dispatching
      // injector and the empty marker class, and nothing more.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      return instance;
    }
  }

  /**
   * No factory for this subcomponent appears in this file. The helper methods below each build a
   * new object on every call rather than caching it.
   */
  public static final class TopLevelActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeTopLevelActivity.TopLevelActivitySubcomponent {
    private final TopLevelActivitySubcomponentImpl topLevelActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private TopLevelActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        TopLevelActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(TopLevelActivity activity) {
      injectTopLevelActivity(activity);
    }

    /**
     * The parser is created without arguments and then field-injected with the suggestor
     * repository. It must pass through injectSearchDeeplinkParser before use, or that field stays
     * unset.
     */
    private SearchDeeplinkParser searchDeeplinkParser() {
      return injectSearchDeeplinkParser(SearchDeeplinkParser_Factory.newInstance());
    }

    private HasUpdatedBookingsUseCase hasUpdatedBookingsUseCase() {
      // Each call builds a new use case bound to the IO dispatcher from DispatcherModule.
      return new HasUpdatedBookingsUseCase(omioAppComponentImpl.bookingRepository(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private ShellInitialPropsCreator shellInitialPropsCreator() {
      // Locale and Context are constructor arguments and must both be non-null. The remaining
      // dependencies are field-injected afterward in injectShellInitialPropsCreator.
      return injectShellInitialPropsCreator(ShellInitialPropsCreator_Factory.newInstance((Locale) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), (Context) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context())));
    }

    @CanIgnoreReturnValue
    private SearchDeeplinkParser injectSearchDeeplinkParser(SearchDeeplinkParser instance) {
      SearchDeeplinkParser_MembersInjector.injectSuggestorRepository(instance, omioAppComponentImpl.suggestorRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private ShellInitialPropsCreator injectShellInitialPropsCreator(ShellInitialPropsCreator instance) {
      ShellInitialPropsCreator_MembersInjector.injectConfigService(instance, (ConfigService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      ShellInitialPropsCreator_MembersInjector.injectOAuthTokenProvider(instance, (OAuthTokenProvider) omioAppComponentImpl.authTokenProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectBigBrother(instance, (BigBrother) omioAppComponentImpl.bigBrotherProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectEnvURLService(instance, (EnvironmentURLsService) omioAppComponentImpl.envURLsServiceProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectOmioCookiesJar(instance, (OmioCookiesJar) omioAppComponentImpl.omioCookiesJarProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectSharedPreferencesService(instance, (EncryptedSharedPreferenceService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      ShellInitialPropsCreator_MembersInjector.injectPrefService(instance, (SharedPreferencesService) Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      return instance;
    }
  }
}
