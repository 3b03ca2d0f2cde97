package com.ellaro.rosie.app.di;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.bdp.data.datasource.NotificationLocalDataSource_Factory;
import com.ellaro.rosie.bdp.data.datasource.NotificationRemoteDataSource_Factory;
import com.ellaro.rosie.bdp.data.datasource.PartnerRemoteDataSource_Factory;
import com.ellaro.rosie.bdp.data.listener.SystemLocationListener_Factory;
import com.ellaro.rosie.bdp.data.repository.NotificationRepository_Factory;
import com.ellaro.rosie.bdp.data.repository.PartnerRepository_Factory;
import com.ellaro.rosie.bdp.di.BdpDataModule_ProvideNotificationWebService$rosie_lib_releaseFactory;
import com.ellaro.rosie.bdp.di.BdpDataModule_ProvidePartnerApiFactory;
import com.ellaro.rosie.bdp.di.BdpModule_BookingCompositeKeyFactory;
import com.ellaro.rosie.bdp.di.BdpModule_BookingJustBookedFactory;
import com.ellaro.rosie.bdp.di.BdpModule_BookingSourceFactory;
import com.ellaro.rosie.bdp.di.BdpModule_BookingSourceTypeFactory;
import com.ellaro.rosie.bdp.domain.usecase.CanShowNPSPostBookingSurveyUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.DownloadMTicketUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.FetchBookingFileUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.GetBookingCancellationStatusUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.GetLiveJourneyUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.GetMTicketUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.GetOnwardJourneySuggestionUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.GetPartnersUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.RegisterNotificationUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.ReleaseMTicketUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.ResendBookingConfirmationEmailUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.SubscribeBookingUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.UnSubscribeBookingUseCase_Factory;
import com.ellaro.rosie.bdp.domain.usecase.UpdateBookingUseCase_Factory;
import com.ellaro.rosie.bdp.ui.BookingDetailActivity;
import com.ellaro.rosie.bdp.ui.BookingDetailActivity_MembersInjector;
import com.ellaro.rosie.bdp.ui.tab.AccommodationTabFragmentRN;
import com.ellaro.rosie.bdp.ui.viewmodel.BdpScopeViewModelFactory;
import com.ellaro.rosie.bdp.ui.viewmodel.BdpScopeViewModelFactory_Factory;
import com.ellaro.rosie.bookings.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.deeplink.BookingDeeplinkDialog;
import com.ellaro.rosie.deeplink.BookingDeeplinkDialog_MembersInjector;
import com.ellaro.rosie.feedback.PostBookingSurveyPreferences_Factory;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.profile.account.AccountAuthenticatorService;
import com.ellaro.rosie.profile.account.AccountAuthenticatorService_MembersInjector;
import com.ellaro.rosie.profile.account.OmioAccountAuthenticator;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.base.BaseReactHolderActivity_MembersInjector;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator_Factory;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the subcomponent factories and implementations for the booking detail screen, the booking
 * deeplink dialog, the account authenticator service and the accommodation tab. Each one keeps a
 * reference to the shared OmioAppComponentImpl, so app-wide providers are reused rather than
 * rebuilt per screen.
 */
public final class DaggerOmioAppComponent {
  /**
   * Creates one BookingDetailActivitySubcomponentImpl per activity instance it is handed. Each
   * call builds a fresh graph of booking-detail providers bound to that activity.
   */
  public static final class BookingDetailActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeBookingDetailActivity.BookingDetailActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private BookingDetailActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeBookingDetailActivity.BookingDetailActivitySubcomponent create(BookingDetailActivity activity) {
      // A null activity fails here, before any provider is built. Without this check the failure
      // would come later, when the BdpModule factories read from the activity.
      Preconditions.checkNotNull(activity);
      return new BookingDetailActivitySubcomponentImpl(omioAppComponentImpl, activity);
    }
  }

  /**
   * Providers wrapped in DoubleCheck hand out one instance for the life of this subcomponent. The
   * bare factories build a new object on every get(). Scoped and unscoped dependencies therefore
   * differ in lifetime even though they share field types.
   */
  public static final class BookingDetailActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeBookingDetailActivity.BookingDetailActivitySubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private Provider getOnwardJourneySuggestionUseCaseProvider;

    private Provider systemLocationListenerProvider;

    private Provider getMTicketUseCaseProvider;

    private Provider getBookingDetailsUseCaseProvider;

    private Provider getLiveJourneyUseCaseProvider;

    private Provider getBookingCancellationStatusUseCaseProvider;

    private Provider subscribeBookingUseCaseProvider;

    private Provider unSubscribeBookingUseCaseProvider;

    private Provider resendBookingConfirmationEmailUseCaseProvider;

    private Provider notificationLocalDataSourceProvider;

    private Provider arg0Provider;

    private Provider provideNotificationWebService$rosie_lib_releaseProvider;

    private Provider notificationRemoteDataSourceProvider;

    private Provider notificationRepositoryProvider;

    private Provider registerNotificationUseCaseProvider;

    private Provider fetchBookingFileUseCaseProvider;

    private Provider updateBookingUseCaseProvider;

    private Provider postBookingSurveyPreferencesProvider;

    private Provider canShowNPSPostBookingSurveyUseCaseProvider;

    private Provider providePartnerApiProvider;

    private Provider partnerRemoteDataSourceProvider;

    private Provider partnerRepositoryProvider;

    private Provider getPartnersUseCaseProvider;

    private Provider downloadMTicketUseCaseProvider;

    private Provider releaseMTicketUseCaseProvider;

    private Provider bdpScopeViewModelFactoryProvider;

    private Provider bookingCompositeKeyProvider;

    private Provider bookingJustBookedProvider;

    private Provider bookingSourceProvider;

    private Provider bookingSourceTypeProvider;

    private BookingDetailActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        BookingDetailActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;

      initialize(activity);

    }

    /**
     * Fields are assigned in dependency order: a provider must be assigned before any later
     * factory that takes it as an argument. Each create call captures the field's current value,
     * so moving a line below its consumer would pass null into that consumer.
     */
    private void initialize(final BookingDetailActivity activity) {
      this.getOnwardJourneySuggestionUseCaseProvider = DoubleCheck.provider(GetOnwardJourneySuggestionUseCase_Factory.create(omioAppComponentImpl.bookingRepositoryProvider, omioAppComponentImpl.currencyPreferencesProvider));

      // Left unscoped, so each get() returns a new SystemLocationListener.
      this.systemLocationListenerProvider = SystemLocationListener_Factory.create(omioAppComponentImpl.contextProvider);

      this.getMTicketUseCaseProvider = GetMTicketUseCase_Factory.create(omioAppComponentImpl.mTicketRepositoryProvider);

      this.getBookingDetailsUseCaseProvider = DoubleCheck.provider(GetBookingDetailsUseCase_Factory.create(omioAppComponentImpl.bookingRepositoryProvider));

      this.getLiveJourneyUseCaseProvider = DoubleCheck.provider(GetLiveJourneyUseCase_Factory.create(omioAppComponentImpl.liveUpdateRepositoryProvider));

      this.getBookingCancellationStatusUseCaseProvider = DoubleCheck.provider(GetBookingCancellationStatusUseCase_Factory.create(omioAppComponentImpl.bookingRepositoryProvider, DispatcherModule_ProvidesIoDispatcherFactory.create()));

      this.subscribeBookingUseCaseProvider = DoubleCheck.provider(SubscribeBookingUseCase_Factory.create(omioAppComponentImpl.liveUpdateRepositoryProvider));

      this.unSubscribeBookingUseCaseProvider = DoubleCheck.provider(UnSubscribeBookingUseCase_Factory.create(omioAppComponentImpl.liveUpdateRepositoryProvider));

      this.resendBookingConfirmationEmailUseCaseProvider = DoubleCheck.provider(ResendBookingConfirmationEmailUseCase_Factory.create(omioAppComponentImpl.bookingRepositoryProvider));

      // settingsServiceProvider is passed twice because the factory takes two parameters that both
      // resolve to the same binding.
      this.notificationLocalDataSourceProvider = NotificationLocalDataSource_Factory.create(omioAppComponentImpl.settingsServiceProvider, omioAppComponentImpl.settingsServiceProvider);

      // The notification web service and the partner API below are built from the same Retrofit
      // builder and environment URL providers. They differ only in the BdpDataModule method used.
      this.provideNotificationWebService$rosie_lib_releaseProvider = BdpDataModule_ProvideNotificationWebService$rosie_lib_releaseFactory.create(omioAppComponentImpl.bdpDataModule, omioAppComponentImpl.retrofitBuilderProvider, omioAppComponentImpl.envURLsServiceProvider);

      this.notificationRemoteDataSourceProvider = NotificationRemoteDataSource_Factory.create(provideNotificationWebService$rosie_lib_releaseProvider);

      // The repository is scoped so the local and remote notification sources are combined once
      // per activity. registerNotificationUseCaseProvider then shares that single repository.
      this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepository_Factory.create(notificationLocalDataSourceProvider, notificationRemoteDataSourceProvider));

      this.registerNotificationUseCaseProvider = DoubleCheck.provider(RegisterNotificationUseCase_Factory.create(notificationRepositoryProvider));

      this.fetchBookingFileUseCaseProvider = DoubleCheck.provider(FetchBookingFileUseCase_Factory.create(omioAppComponentImpl.downloadServiceProvider, DispatcherModule_ProvidesIoDispatcherFactory.create()));

      // Not wrapped in DoubleCheck, so every get() yields a new UpdateBookingUseCase, unlike the
      // other booking-repository use cases here.
      this.updateBookingUseCaseProvider = UpdateBookingUseCase_Factory.create(omioAppComponentImpl.bookingRepositoryProvider);

      this.postBookingSurveyPreferencesProvider = PostBookingSurveyPreferences_Factory.create(omioAppComponentImpl.prefServiceProvider);

      this.canShowNPSPostBookingSurveyUseCaseProvider = DoubleCheck.provider(CanShowNPSPostBookingSurveyUseCase_Factory.create(omioAppComponentImpl.ticketsLocalDataSourceProvider, postBookingSurveyPreferencesProvider));

      this.providePartnerApiProvider = BdpDataModule_ProvidePartnerApiFactory.create(omioAppComponentImpl.bdpDataModule, omioAppComponentImpl.retrofitBuilderProvider, omioAppComponentImpl.envURLsServiceProvider);

      this.partnerRemoteDataSourceProvider = PartnerRemoteDataSource_Factory.create(providePartnerApiProvider);

      this.partnerRepositoryProvider = DoubleCheck.provider(PartnerRepository_Factory.create(partnerRemoteDataSourceProvider));

      this.getPartnersUseCaseProvider = DoubleCheck.provider(GetPartnersUseCase_Factory.create(partnerRepositoryProvider, omioAppComponentImpl.localeProvider));

      this.downloadMTicketUseCaseProvider = DoubleCheck.provider(DownloadMTicketUseCase_Factory.create(omioAppComponentImpl.mTicketRepositoryProvider));

      this.releaseMTicketUseCaseProvider = DoubleCheck.provider(ReleaseMTicketUseCase_Factory.create(omioAppComponentImpl.mTicketRepositoryProvider, DispatcherModule_ProvidesIoDispatcherFactory.create()));

      // Exposes the activity instance passed to create() as a provider. The four booking values
      // below are read from it through BdpModule, so it must be assigned before them.
      this.arg0Provider = InstanceFactory.create(activity);

      this.bookingCompositeKeyProvider = BdpModule_BookingCompositeKeyFactory.create(omioAppComponentImpl.bdpModule, arg0Provider);

      this.bookingJustBookedProvider = BdpModule_BookingJustBookedFactory.create(omioAppComponentImpl.bdpModule, arg0Provider);

      this.bookingSourceProvider = BdpModule_BookingSourceFactory.create(omioAppComponentImpl.bdpModule, arg0Provider);

      this.bookingSourceTypeProvider = BdpModule_BookingSourceTypeFactory.create(omioAppComponentImpl.bdpModule, arg0Provider);

      // Assigned last because it consumes nearly every provider above, plus the four
      // activity-derived booking values. settingsServiceProvider appears twice in the argument
      // list, matching two constructor parameters of the same type.
      // DispatcherModule_ProvidesIoDispatcherFactory.create() is called inline here and in several
      // use cases above instead of being stored in a field.
      this.bdpScopeViewModelFactoryProvider = DoubleCheck.provider(BdpScopeViewModelFactory_Factory.create(omioAppComponentImpl.applicationProvider, omioAppComponentImpl.companionServiceProvider, omioAppComponentImpl.configServiceProvider, omioAppComponentImpl.settingsServiceProvider, omioAppComponentImpl.progressUpdateCollectorProvider, omioAppComponentImpl.progressUpdateTrackerProvider, omioAppComponentImpl.progressUpdatePersistentProvider, omioAppComponentImpl.ticketsRepositoryProvider, omioAppComponentImpl.bookingRepositoryProvider, omioAppComponentImpl.airportTransferManagerProvider, omioAppComponentImpl.locationAwareServiceProvider, omioAppComponentImpl.localeProvider, omioAppComponentImpl.mTicketRepositoryProvider, omioAppComponentImpl.envURLsServiceProvider, omioAppComponentImpl.journeyInformationUseCaseProvider, omioAppComponentImpl.notificationSegmentUseCaseProvider, omioAppComponentImpl.bigBrotherProvider, omioAppComponentImpl.notificationServiceProvider, omioAppComponentImpl.settingsServiceProvider, getOnwardJourneySuggestionUseCaseProvider, systemLocationListenerProvider, getMTicketUseCaseProvider, getBookingDetailsUseCaseProvider, getLiveJourneyUseCaseProvider, getBookingCancellationStatusUseCaseProvider, subscribeBookingUseCaseProvider, unSubscribeBookingUseCaseProvider, resendBookingConfirmationEmailUseCaseProvider, registerNotificationUseCaseProvider, fetchBookingFileUseCaseProvider, updateBookingUseCaseProvider, omioAppComponentImpl.currencyPreferencesProvider, canShowNPSPostBookingSurveyUseCaseProvider, getPartnersUseCaseProvider, downloadMTicketUseCaseProvider, releaseMTicketUseCaseProvider, omioAppComponentImpl.rosieExternalRouterImplProvider, omioAppComponentImpl.loggerServiceProvider, DispatcherModule_ProvidesIoDispatcherFactory.create(), bookingCompositeKeyProvider, bookingJustBookedProvider, bookingSourceProvider, bookingSourceTypeProvider));
    }

    @Override
    public void inject(BookingDetailActivity activity) {
      injectBookingDetailActivity(activity);
    }

    @CanIgnoreReturnValue
    private BookingDetailActivity injectBookingDetailActivity(BookingDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      // A new InjectableEmptyClass is created on every injection; nothing is shared between
      // activities.
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      // The casts are needed because the providers are declared with the raw Provider type.
      BaseReactHolderActivity_MembersInjector.injectReactNativeHost(instance, (OmioReactHost) omioAppComponentImpl.omioReactHostProvider.get());
      BaseReactHolderActivity_MembersInjector.inject_oAuthTokenProvider(instance, (OAuthTokenProvider) omioAppComponentImpl.authTokenProvider.get());
      BookingDetailActivity_MembersInjector.injectBdpScopeViewModelFactory(instance, (BdpScopeViewModelFactory) bdpScopeViewModelFactoryProvider.get());
      // checkNotNullFromComponent throws if the parent component returns null for configService. A
      // missing binding therefore fails during injection rather than when the field is first used.
      BookingDetailActivity_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      BookingDetailActivity_MembersInjector.injectNavigator(instance, (Navigator) omioAppComponentImpl.navigatorProvider.get());
      BookingDetailActivity_MembersInjector.injectSurveyManager(instance, omioAppComponentImpl.surveyManager());
      BookingDetailActivity_MembersInjector.injectExternalRouter(instance, omioAppComponentImpl.shellExternalRouterImpl());
      return instance;
    }
  }

  /**
   * Builds a BookingDeeplinkDialogSubcomponentImpl per dialog instance; a null dialog is rejected
   * in create().
   */
  public static final class BookingDeeplinkDialogSubcomponentFactory implements FragmentBuildersModule_ProvideBookingDeeplinkDialog$omio_app_release.BookingDeeplinkDialogSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private BookingDeeplinkDialogSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideBookingDeeplinkDialog$omio_app_release.BookingDeeplinkDialogSubcomponent create(BookingDeeplinkDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new BookingDeeplinkDialogSubcomponentImpl(omioAppComponentImpl, dialog);
    }
  }

  /**
   * Holds no providers of its own. Every dependency comes straight from omioAppComponentImpl, and
   * the dialog argument to the constructor is not stored.
   */
  public static final class BookingDeeplinkDialogSubcomponentImpl implements FragmentBuildersModule_ProvideBookingDeeplinkDialog$omio_app_release.BookingDeeplinkDialogSubcomponent {
    private final BookingDeeplinkDialogSubcomponentImpl bookingDeeplinkDialogSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private BookingDeeplinkDialogSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        BookingDeeplinkDialog dialog) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(BookingDeeplinkDialog dialog) {
      injectBookingDeeplinkDialog(dialog);
    }

    @CanIgnoreReturnValue
    private BookingDeeplinkDialog injectBookingDeeplinkDialog(BookingDeeplinkDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BookingDeeplinkDialog_MembersInjector.injectBigBrother(instance, (BigBrother) omioAppComponentImpl.bigBrotherProvider.get());
      BookingDeeplinkDialog_MembersInjector.injectRouter(instance, omioAppComponentImpl.rosieExternalRouterImpl());
      BookingDeeplinkDialog_MembersInjector.injectViewModelFactory(instance, omioAppComponentImpl.daggerViewModelFactory());
      return instance;
    }
  }

  /**
   * Builds an AccountAuthenticatorServiceSubcomponentImpl per service instance; a null service is
   * rejected in create().
   */
  public static final class AccountAuthenticatorServiceSubcomponentFactory implements ActivitiesBuilderModule_ContributeAuthService.AccountAuthenticatorServiceSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private AccountAuthenticatorServiceSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeAuthService.AccountAuthenticatorServiceSubcomponent create(AccountAuthenticatorService service) {
      Preconditions.checkNotNull(service);
      return new AccountAuthenticatorServiceSubcomponentImpl(omioAppComponentImpl, service);
    }
  }

  public static final class AccountAuthenticatorServiceSubcomponentImpl implements ActivitiesBuilderModule_ContributeAuthService.AccountAuthenticatorServiceSubcomponent {
    private final AccountAuthenticatorServiceSubcomponentImpl accountAuthenticatorServiceSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private AccountAuthenticatorServiceSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        AccountAuthenticatorService service) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(AccountAuthenticatorService service) {
      injectAccountAuthenticatorService(service);
    }

    /**
     * Only the authenticator is injected. The service is not a dagger Android type here, so there
     * is no AndroidInjector field to set.
     */
    @CanIgnoreReturnValue
    private AccountAuthenticatorService injectAccountAuthenticatorService(
        AccountAuthenticatorService instance) {
      AccountAuthenticatorService_MembersInjector.injectAuthenticator(instance, (OmioAccountAuthenticator) omioAppComponentImpl.omioAccountAuthenticatorProvider.get());
      return instance;
    }
  }

  /**
   * Receives the fragment in the constructor but does not store it. There is no create factory or
   * inject method for this subcomponent.
   */
  public static final class AccommodationTabFragmentRNSubcomponentImpl implements FragmentBuildersModule_ProvideAccommodationFragmentRN$omio_app_release.AccommodationTabFragmentRNSubcomponent {
    private final AccommodationTabFragmentRNSubcomponentImpl accommodationTabFragmentRNSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private AccommodationTabFragmentRNSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        AccommodationTabFragmentRN rn) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    /**
     * Builds a new ShellInitialPropsCreator on each call from the parent component's locale and
     * context. Either value being null throws before the object is constructed, and the result
     * then goes through member injection before it is returned.
     */
    private ShellInitialPropsCreator shellInitialPropsCreator() {
      return injectShellInitialPropsCreator(ShellInitialPropsCreator_Factory.newInstance(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context())));
    }
  }
}
