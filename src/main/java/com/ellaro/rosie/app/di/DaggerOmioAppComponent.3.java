package com.ellaro.rosie.app.di;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.bdp.ui.tab.ShellTabFragment_MembersInjector;
import com.ellaro.rosie.bdp.ui.tab.TicketTabFragmentRN;
import com.ellaro.rosie.feedback.PostBookingSurveyPreferences;
import com.ellaro.rosie.feedback.ui.SurveyPromptDialog;
import com.ellaro.rosie.feedback.ui.SurveyPromptDialog_MembersInjector;
import com.ellaro.rosie.react.di.ReactIntegrationModule_ContributeShellActivity;
import com.ellaro.rosie.react.shell.ShellActivity;
import com.ellaro.rosie.react.shell.ShellFragment_MembersInjector;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator_Factory;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator_MembersInjector;
import com.ellaro.rosie.react.shell.nativehandlers.ShellNativeHandlersMap;
import com.ellaro.rosie.react.shell.nativehandlers.impl.AppInboxScreenNativeHandler;
import com.ellaro.rosie.react.shell.nativehandlers.impl.AuthScreenNativeHandler;
import com.ellaro.rosie.react.shell.nativehandlers.impl.BdpNativeHandler;
import com.ellaro.rosie.react.shell.nativehandlers.impl.PassengerConfigNativeHandler;
import com.ellaro.rosie.react.shell.nativehandlers.impl.PassengerConfigNativeHandler_Factory;
import com.ellaro.rosie.rebate.DiscountCardsRemoteDataSource;
import com.ellaro.rosie.rebate.DiscountCardsRepository;
import com.ellaro.rosie.search.editor.di.SearchEditorModule_ContributeSuggesterActivity;
import com.ellaro.rosie.search.editor.suggester.SuggesterActivity;
import com.ellaro.rosie.search.editor.suggester.SuggesterActivity_MembersInjector;
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel;
import com.ellaro.rosie.tickets.mticket.ui.TicketOnAnotherDeviceDialog;
import com.ellaro.rosie.tickets.mticket.ui.TicketOnAnotherDeviceDialog_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holds the Dagger-built subcomponents for activities, fragments and dialogs. Each keeps a
 * reference to the shared OmioAppComponentImpl and reads app-wide bindings from it, so objects
 * taken from its providers are shared while objects built here with new are fresh for every
 * injection.
 */
public final class DaggerOmioAppComponent  {
  public static final class SuggesterActivitySubcomponentFactory implements SearchEditorModule_ContributeSuggesterActivity.SuggesterActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private SuggesterActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public SearchEditorModule_ContributeSuggesterActivity.SuggesterActivitySubcomponent create(
        SuggesterActivity activity) {
      // Rejects a null activity before the subcomponent exists, so a bad call fails at creation
      // and not later inside inject.
      Preconditions.checkNotNull(activity);
      return new SuggesterActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  public static final class SuggesterActivitySubcomponentImpl implements SearchEditorModule_ContributeSuggesterActivity.SuggesterActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    /**
     * This self-reference is never read in the code shown; removing it does not change any
     * injection.
     */
    private final SuggesterActivitySubcomponentImpl suggesterActivitySubcomponentImpl = this;

    /**
     * The activity argument is not stored. The subcomponent only needs the parent component, and
     * the target is passed in again to inject.
     */
    private SuggesterActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        SuggesterActivity activity) {


      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(SuggesterActivity activity) {
      injectSuggesterActivity(activity);
    }

    @CanIgnoreReturnValue
    private SuggesterActivity injectSuggesterActivity(SuggesterActivity instance) {
      // The Android injector is set first, matching the class order from DaggerAppCompatActivity
      // through BaseActivity to SuggesterActivity.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      // A new InjectableEmptyClass is built on every injection. No provider stands behind it, so
      // nothing is shared between activities.
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      SuggesterActivity_MembersInjector.injectLocationAwareService(instance, omioAppComponentImpl.locationAwareServiceProvider.get());
      SuggesterActivity_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      // The view-model factory comes from a method call, not a provider field, so each injection
      // may get a different factory instance.
      SuggesterActivity_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      SuggesterActivity_MembersInjector.injectGeoLocationFetcher(instance, omioAppComponentImpl.geoLocationFetcherProvider.get());
      return instance;
    }
  }

  /**
   * There is no matching Factory type here. Whatever creates this subcomponent must pass a
   * non-null parent component itself.
   */
  public static final class ShellActivitySubcomponentImpl implements ReactIntegrationModule_ContributeShellActivity.ShellActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final ShellActivitySubcomponentImpl shellActivitySubcomponentImpl = this;

    private ShellActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        ShellActivity activity) {


      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(ShellActivity activity) {
      injectShellActivity(activity);
    }

    /**
     * Locale and context are checked with checkNotNullFromComponent because they come from the
     * proxied parent component. A null from that component fails here and is not passed into the
     * creator.
     */
    private ShellInitialPropsCreator shellInitialPropsCreator() {
      // Fields are injected right after construction. If they were skipped, the creator would have
      // no config, token or cookie services when it builds initial props.
      return injectShellInitialPropsCreator(ShellInitialPropsCreator_Factory.newInstance(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context())));
    }

    /**
     * These repository and handler builders are not called by the injection code shown, so
     * changing them does not affect what ShellActivity receives.
     */
    private DiscountCardsRemoteDataSource discountCardsRemoteDataSource() {
      return new DiscountCardsRemoteDataSource(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.rebateService()));
    }

    private DiscountCardsRepository discountCardsRepository() {
      return new DiscountCardsRepository(discountCardsRemoteDataSource());
    }

    private PassengerConfigNativeHandler passengerConfigNativeHandler() {
      return injectPassengerConfigNativeHandler(PassengerConfigNativeHandler_Factory.newInstance());
    }

    private ShellNativeHandlersMap shellNativeHandlersMap() {
      // The handler order follows the ShellNativeHandlersMap constructor parameters. Only the
      // passenger-config handler goes through member injection; the other three are built bare.
      return new ShellNativeHandlersMap(passengerConfigNativeHandler(), new AuthScreenNativeHandler(), new BdpNativeHandler(), new AppInboxScreenNativeHandler());
    }

    @CanIgnoreReturnValue
    private ShellInitialPropsCreator injectShellInitialPropsCreator(ShellInitialPropsCreator instance) {
      // Values read through proxyEllaRoComponent are null-checked, while provider values from
      // omioAppComponentImpl are used as given, because only the proxied component can hand back
      // an unchecked null.
      ShellInitialPropsCreator_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      ShellInitialPropsCreator_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectEnvURLService(instance, omioAppComponentImpl.envURLsServiceProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectOmioCookiesJar(instance, omioAppComponentImpl.omioCookiesJarProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      ShellInitialPropsCreator_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      return instance;
    }
  }

  /**
   * The $omio_app_release suffix in the interface name is part of the type name and must stay as
   * written.
   */
  public static final class SurveyPromptDialogSubcomponentFactory implements FragmentBuildersModule_ProvideSurveyPromptDialog$omio_app_release.SurveyPromptDialogSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private SurveyPromptDialogSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideSurveyPromptDialog$omio_app_release.SurveyPromptDialogSubcomponent create(
        SurveyPromptDialog dialog) {
      // A null dialog is rejected at creation, the same way as in the other subcomponent
      // factories.
      Preconditions.checkNotNull(dialog);
      return new SurveyPromptDialogSubcomponentImpl(omioAppComponentImpl, dialog);
    }
  }

  public static final class SurveyPromptDialogSubcomponentImpl implements FragmentBuildersModule_ProvideSurveyPromptDialog$omio_app_release.SurveyPromptDialogSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final SurveyPromptDialogSubcomponentImpl surveyPromptDialogSubcomponentImpl = this;

    private SurveyPromptDialogSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        SurveyPromptDialog dialog) {


      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(SurveyPromptDialog dialog) {
      injectSurveyPromptDialog(dialog);
    }

    private PostBookingSurveyPreferences postBookingSurveyPreferences() {
      // A new PostBookingSurveyPreferences is built on each injection, but it wraps the one
      // prefService from the parent component, so all instances read and write the same stored
      // values.
      return new PostBookingSurveyPreferences(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
    }

    @CanIgnoreReturnValue
    private SurveyPromptDialog injectSurveyPromptDialog(SurveyPromptDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      // surveyManager() is a method on the parent component, so whether the dialog shares it
      // depends on that method's scoping, not on this class.
      SurveyPromptDialog_MembersInjector.injectSurveyManager(instance, omioAppComponentImpl.surveyManager());
      SurveyPromptDialog_MembersInjector.injectPreferences(instance, postBookingSurveyPreferences());
      return instance;
    }
  }

  public static final class TicketOnAnotherDeviceDialogSubcomponentFactory implements FragmentBuildersModule_ProvideOldTicketOnAnotherDeviceDialog$omio_app_release.TicketOnAnotherDeviceDialogSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private TicketOnAnotherDeviceDialogSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideOldTicketOnAnotherDeviceDialog$omio_app_release.TicketOnAnotherDeviceDialogSubcomponent create(
        TicketOnAnotherDeviceDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new TicketOnAnotherDeviceDialogSubcomponentImpl(omioAppComponentImpl, dialog);
    }
  }

  public static final class TicketOnAnotherDeviceDialogSubcomponentImpl implements FragmentBuildersModule_ProvideOldTicketOnAnotherDeviceDialog$omio_app_release.TicketOnAnotherDeviceDialogSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final TicketOnAnotherDeviceDialogSubcomponentImpl ticketOnAnotherDeviceDialogSubcomponentImpl = this;

    private TicketOnAnotherDeviceDialogSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        TicketOnAnotherDeviceDialog dialog) {


      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(TicketOnAnotherDeviceDialog dialog) {
      injectTicketOnAnotherDeviceDialog(dialog);
    }

    private MTicketsViewModel mTicketsViewModel() {
      // MTicketsViewModel is built by hand with eight arguments in constructor order. If that
      // constructor changes, this argument list must change with it. Two of the arguments come
      // from use-case methods on the parent component rather than from providers.
      return new MTicketsViewModel(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.notificationService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()), omioAppComponentImpl.bigBrotherProvider.get(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()), omioAppComponentImpl.journeyInformationUseCase(), omioAppComponentImpl.notificationSegmentUseCase());
    }

    @CanIgnoreReturnValue
    private TicketOnAnotherDeviceDialog injectTicketOnAnotherDeviceDialog(
        TicketOnAnotherDeviceDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      // Each dialog gets its own view model. It is created directly and not through a
      // ViewModelProvider, so it is not kept across recreation.
      TicketOnAnotherDeviceDialog_MembersInjector.injectMTicketsViewModel(instance, mTicketsViewModel());
      return instance;
    }
  }

  public static final class TicketTabFragmentRNSubcomponentFactory implements FragmentBuildersModule_ProvideTicketsFragmentRN$omio_app_release.TicketTabFragmentRNSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private TicketTabFragmentRNSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideTicketsFragmentRN$omio_app_release.TicketTabFragmentRNSubcomponent create(
        TicketTabFragmentRN fragment) {
      Preconditions.checkNotNull(fragment);
      return new TicketTabFragmentRNSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  public static final class TicketTabFragmentRNSubcomponentImpl implements FragmentBuildersModule_ProvideTicketsFragmentRN$omio_app_release.TicketTabFragmentRNSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final TicketTabFragmentRNSubcomponentImpl ticketTabFragmentRNSubcomponentImpl = this;

    private TicketTabFragmentRNSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        TicketTabFragmentRN fragment) {


      this.omioAppComponentImpl = omioAppComponentImpl;

    }

    @Override
    public void inject(TicketTabFragmentRN fragment) {
      injectTicketTabFragmentRN(fragment);
    }

    /**
     * This duplicates the ShellActivity subcomponent's builder. Both produce separate
     * ShellInitialPropsCreator instances that use the same parent services, so any change to one
     * must be made in the other.
     */
    private ShellInitialPropsCreator shellInitialPropsCreator() {
      return injectShellInitialPropsCreator(ShellInitialPropsCreator_Factory.newInstance(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context())));
    }

    @CanIgnoreReturnValue
    private ShellInitialPropsCreator injectShellInitialPropsCreator(ShellInitialPropsCreator instance) {
      ShellInitialPropsCreator_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      ShellInitialPropsCreator_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectEnvURLService(instance, omioAppComponentImpl.envURLsServiceProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectOmioCookiesJar(instance, omioAppComponentImpl.omioCookiesJarProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      ShellInitialPropsCreator_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      return instance;
    }

    @CanIgnoreReturnValue
    private TicketTabFragmentRN injectTicketTabFragmentRN(TicketTabFragmentRN instance) {
      // Injection goes from the base class to the subclass: DaggerFragment, BaseFragment,
      // ShellFragment, then ShellTabFragment. Each injector sets only the fields its own class
      // declares.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      // The React host comes from a provider on the parent component, so tabs can share it. The
      // props creator is made fresh for each fragment.
      ShellFragment_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      ShellFragment_MembersInjector.injectInitialPropsCreator(instance, shellInitialPropsCreator());
      ShellTabFragment_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      ShellTabFragment_MembersInjector.injectLocationAwareService(instance, omioAppComponentImpl.locationAwareServiceProvider.get());
      ShellTabFragment_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      return instance;
    }
  }
}
