/*
 * Assembles the library's dependency graph and fills the fields of its activities, views,
 * presenter, fragments and view model. A caller sets the modules on the Builder, and build checks
 * them and constructs the component. The constructor runs initialize exactly once, which turns
 * module methods into providers and combines those providers into members injectors. Each inject
 * method then hands its target to the matching injector, which pulls values from the shared
 * providers. Providers wrapped with DoubleCheck create their value on first use and return that
 * same instance afterwards for this component; the rest ask their module again on every request.
 */
package com.ellaro.rosie.component;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.ellaro.BaseSession;
import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.EllaRoBaseApplication;
import com.ellaro.rosie.activity.FAQSectionActivity;
import com.ellaro.rosie.activity.FAQSectionActivity_MembersInjector;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.instant.InstantTicketsActivity;
import com.ellaro.rosie.instant.InstantTicketsActivity_MembersInjector;
import com.ellaro.rosie.module.BaseRetrofitModule;
import com.ellaro.rosie.module.BaseRetrofitModule_ProvideDownloadWebServiceFactory;
import com.ellaro.rosie.module.BaseRetrofitModule_ProvideLoggerWebServiceFactory;
import com.ellaro.rosie.module.BaseRetrofitModule_ProvideTicketsWebServiceFactory;
import com.ellaro.rosie.module.InstantModule;
import com.ellaro.rosie.module.InstantModule_ProvideActivityUtilFactory;
import com.ellaro.rosie.module.InstantModule_ProvideAnalyticsUtilFactory;
import com.ellaro.rosie.module.InstantModule_ProvideBaseJniSupportFactory;
import com.ellaro.rosie.module.InstantModule_ProvideBaseObscureSharedPrefFactory;
import com.ellaro.rosie.module.InstantModule_ProvideLibraryEventsAwareFactory;
import com.ellaro.rosie.module.InstantModule_ProvideLibrarySessionFactory;
import com.ellaro.rosie.module.InstantModule_ProvideSharedPreferenceServiceFactory;
import com.ellaro.rosie.module.LibraryModule;
import com.ellaro.rosie.module.LibraryModule_ProvideConfigFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideCurrencyLocaleFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideDefaultLocaleFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideDownloadServiceFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideEventBusFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideLoggerServiceFactory;
import com.ellaro.rosie.module.LibraryModule_ProvidePersistentDataFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideResourcesFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideSharedPreferencesFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideTicketsServiceFactory;
import com.ellaro.rosie.module.LibraryModule_ProvideTypedConfigFactory;
import com.ellaro.rosie.module.TypedConfig;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.service.LoggerService_MembersInjector;
import com.ellaro.rosie.service.PersistentData;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsFragment;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsFragment_MembersInjector;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsViewModel;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsViewModel_MembersInjector;
import com.ellaro.rosie.tickets.TicketListingFragment;
import com.ellaro.rosie.tickets.TicketListingFragment_MembersInjector;
import com.ellaro.rosie.tickets.TicketsActivityPresenterImpl;
import com.ellaro.rosie.tickets.TicketsActivityPresenterImpl_MembersInjector;
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity;
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity_MembersInjector;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tickets.service.DownloadWebService;
import com.ellaro.rosie.tickets.service.TicketsService;
import com.ellaro.rosie.tickets.service.TicketsWebService;
import com.ellaro.rosie.tickets.views.TicketContainerView;
import com.ellaro.rosie.tickets.views.TicketContainerView_MembersInjector;
import com.ellaro.rosie.tickets.views.TicketHeaderView;
import com.ellaro.rosie.tickets.views.TicketHeaderView_MembersInjector;
import com.ellaro.rosie.ui.TicketFareTypeView;
import com.ellaro.rosie.ui.TicketFareTypeView_MembersInjector;
import com.ellaro.rosie.ui.TicketInfoView;
import com.ellaro.rosie.ui.view.MoneyTextView;
import com.ellaro.rosie.ui.view.MoneyTextView_MembersInjector;
import com.ellaro.rosie.ui.view.journeydetail.Grid;
import com.ellaro.rosie.ui.view.journeydetail.Grid_MembersInjector;
import com.ellaro.rosie.util.BaseActivityUtil;
import com.ellaro.rosie.util.BaseAnalyticsUtil;
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;
import com.typesafe.config.Config;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class DaggerEllaRoLibraryComponent implements EllaRoLibraryComponent {
  /**
   * Every provider and injector field below is assigned once, in initialize, and read by the
   * inject methods; none is reassigned afterwards.
   */
  private Provider<Config> provideConfigProvider;

  private Provider<TypedConfig> provideTypedConfigProvider;

  private Provider<LoggerWebService> provideLoggerWebServiceProvider;

  private Provider<LoggerService> provideLoggerServiceProvider;

  private MembersInjector<MobileTicketViewerActivity> mobileTicketViewerActivityMembersInjector;

  private MembersInjector<FAQSectionActivity> fAQSectionActivityMembersInjector;

  private Provider<TicketsWebService> provideTicketsWebServiceProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<TicketsService> provideTicketsServiceProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<PersistentData> providePersistentDataProvider;

  private Provider<BaseSession> provideLibrarySessionProvider;

  private MembersInjector<InstantTicketsActivity> instantTicketsActivityMembersInjector;

  private Provider<DownloadWebService> provideDownloadWebServiceProvider;

  private Provider<DownloadService> provideDownloadServiceProvider;

  private Provider<Locale> provideDefaultLocaleProvider;

  private Provider<EventsAware> provideLibraryEventsAwareProvider;

  private MembersInjector<TicketsActivityPresenterImpl> ticketsActivityPresenterImplMembersInjector;

  private Provider<DefaultEventBus> provideEventBusProvider;

  private MembersInjector<LoggerService> loggerServiceMembersInjector;

  private Provider<Locale> provideCurrencyLocaleProvider;

  private MembersInjector<MoneyTextView> moneyTextViewMembersInjector;

  private MembersInjector<TicketHeaderView> ticketHeaderViewMembersInjector;

  private Provider<BaseActivityUtil> provideActivityUtilProvider;

  private MembersInjector<TicketContainerView> ticketContainerViewMembersInjector;

  private MembersInjector<TicketFareTypeView> ticketFareTypeViewMembersInjector;

  private MembersInjector<Grid> gridMembersInjector;

  private Provider<BaseObscuredSharedPreferences> provideBaseObscureSharedPrefProvider;

  private Provider<BaseHelloJni> provideBaseJniSupportProvider;

  private Provider<SharedPreferenceService> provideSharedPreferenceServiceProvider;

  private Provider<BaseAnalyticsUtil> provideAnalyticsUtilProvider;

  private MembersInjector<TicketListingFragment> ticketListingFragmentMembersInjector;

  private MembersInjector<RetrieveAnonymousTicketsFragment>
      retrieveAnonymousTicketsFragmentMembersInjector;

  private MembersInjector<RetrieveAnonymousTicketsViewModel>
      retrieveAnonymousTicketsViewModelMembersInjector;

  /**
   * Only build calls this private constructor, passing its own Builder after the required modules
   * have been checked.
   */
  private DaggerEllaRoLibraryComponent(Builder builder) {
    // The assert runs only when assertions are enabled; otherwise a null builder would fail with a
    // NullPointerException at the first builder field read in initialize.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder; the required modules must be set on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call receives the current value of the provider fields
   * it is given, so a provider used as an input must be assigned above its consumers, or the
   * consumer would hold null. For example, providePersistentDataProvider is set before
   * provideLibrarySessionProvider, which takes it as input.
   */
  private void initialize(final Builder builder) {

    // Unscoped: the module's config method runs again on every get, and the typed config, default
    // locale, web services and download service below are all built from this provider.
    this.provideConfigProvider =
        LibraryModule_ProvideConfigFactory.create(builder.libraryModule);

    // Also unscoped, so each TypedConfig request triggers a fresh Config request through the
    // provider above.
    this.provideTypedConfigProvider =
        LibraryModule_ProvideTypedConfigFactory.create(
            builder.libraryModule, this.provideConfigProvider);

    // The Retrofit module builds the logger web service from config, and the logger service below
    // is built on top of it.
    this.provideLoggerWebServiceProvider =
        BaseRetrofitModule_ProvideLoggerWebServiceFactory.create(
            builder.baseRetrofitModule, this.provideConfigProvider);

    this.provideLoggerServiceProvider =
        LibraryModule_ProvideLoggerServiceFactory.create(
            builder.libraryModule, this.provideLoggerWebServiceProvider);

    // DoubleCheck memoizes the bus, so every target injected by this component gets the same
    // DefaultEventBus instance, created on first request.
    this.provideEventBusProvider =
        DoubleCheck.provider(LibraryModule_ProvideEventBusFactory.create(builder.libraryModule));

    // The viewer activity and the FAQ activity get the same three providers, so they share the
    // memoized event bus but receive typed config and logger service from fresh module calls.
    this.mobileTicketViewerActivityMembersInjector =
        MobileTicketViewerActivity_MembersInjector.create(
            provideTypedConfigProvider, provideLoggerServiceProvider, provideEventBusProvider);

    this.fAQSectionActivityMembersInjector =
        FAQSectionActivity_MembersInjector.create(
            provideTypedConfigProvider, provideLoggerServiceProvider, provideEventBusProvider);

    this.provideTicketsWebServiceProvider =
        BaseRetrofitModule_ProvideTicketsWebServiceFactory.create(
            builder.baseRetrofitModule, this.provideConfigProvider);

    // Resources are memoized and reused by both the tickets service and persistent data below.
    this.provideResourcesProvider =
        DoubleCheck.provider(LibraryModule_ProvideResourcesFactory.create(builder.libraryModule));

    // Combines the unscoped tickets web service with the memoized Resources; the module method
    // runs on each request.
    this.provideTicketsServiceProvider =
        LibraryModule_ProvideTicketsServiceFactory.create(
            builder.libraryModule,
            this.provideTicketsWebServiceProvider,
            this.provideResourcesProvider);

    // One SharedPreferences instance per component, shared by persistent data and the instant
    // tickets activity.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            LibraryModule_ProvideSharedPreferencesFactory.create(builder.libraryModule));

    // Memoized, and built on first use from the memoized Resources and SharedPreferences, so its
    // first get also creates those two if they do not exist yet.
    this.providePersistentDataProvider =
        DoubleCheck.provider(
            LibraryModule_ProvidePersistentDataFactory.create(
                builder.libraryModule,
                this.provideResourcesProvider,
                this.provideSharedPreferencesProvider));

    // The session is memoized on top of persistent data, so every target receiving BaseSession
    // here, such as the presenter, container view and view model, sees one session object.
    this.provideLibrarySessionProvider =
        DoubleCheck.provider(
            InstantModule_ProvideLibrarySessionFactory.create(
                builder.instantModule, this.providePersistentDataProvider));

    // The instant tickets activity receives six providers, the broadest mix among the activities:
    // config, logging, bus, tickets, session and preferences.
    this.instantTicketsActivityMembersInjector =
        InstantTicketsActivity_MembersInjector.create(
            provideTypedConfigProvider,
            provideLoggerServiceProvider,
            provideEventBusProvider,
            provideTicketsServiceProvider,
            provideLibrarySessionProvider,
            provideSharedPreferencesProvider);

    this.provideDownloadWebServiceProvider =
        BaseRetrofitModule_ProvideDownloadWebServiceFactory.create(
            builder.baseRetrofitModule, this.provideConfigProvider);

    // The download service takes both the download web service and the raw config, and is not
    // memoized.
    this.provideDownloadServiceProvider =
        LibraryModule_ProvideDownloadServiceFactory.create(
            builder.libraryModule,
            this.provideDownloadWebServiceProvider,
            this.provideConfigProvider);

    // The default locale is derived from config and not memoized, whereas the currency locale
    // below takes no config input.
    this.provideDefaultLocaleProvider =
        LibraryModule_ProvideDefaultLocaleFactory.create(
            builder.libraryModule, this.provideConfigProvider);

    // A single EventsAware instance is shared by the presenter, Grid and both ticket fragments.
    this.provideLibraryEventsAwareProvider =
        DoubleCheck.provider(
            InstantModule_ProvideLibraryEventsAwareFactory.create(builder.instantModule));

    // The presenter gets six providers, including the raw Config alongside services derived from
    // it.
    this.ticketsActivityPresenterImplMembersInjector =
        TicketsActivityPresenterImpl_MembersInjector.create(
            provideLibrarySessionProvider,
            provideTicketsServiceProvider,
            provideDownloadServiceProvider,
            provideDefaultLocaleProvider,
            provideConfigProvider,
            provideLibraryEventsAwareProvider);

    this.loggerServiceMembersInjector =
        LoggerService_MembersInjector.create(provideLoggerWebServiceProvider);

    this.provideCurrencyLocaleProvider =
        LibraryModule_ProvideCurrencyLocaleFactory.create(builder.libraryModule);

    // MoneyTextView gets only the currency locale, while TicketHeaderView below gets the
    // config-derived default locale.
    this.moneyTextViewMembersInjector =
        MoneyTextView_MembersInjector.create(provideCurrencyLocaleProvider);

    this.ticketHeaderViewMembersInjector =
        TicketHeaderView_MembersInjector.create(provideDefaultLocaleProvider);

    // Memoized activity utility shared by the container view and the ticket listing fragment.
    this.provideActivityUtilProvider =
        DoubleCheck.provider(InstantModule_ProvideActivityUtilFactory.create(builder.instantModule));

    // The container view combines the shared session, default locale, activity utility and
    // download service.
    this.ticketContainerViewMembersInjector =
        TicketContainerView_MembersInjector.create(
            provideLibrarySessionProvider,
            provideDefaultLocaleProvider,
            provideActivityUtilProvider,
            provideDownloadServiceProvider);

    this.ticketFareTypeViewMembersInjector =
        TicketFareTypeView_MembersInjector.create(provideConfigProvider);

    this.gridMembersInjector = Grid_MembersInjector.create(provideLibraryEventsAwareProvider);

    // The obscured preferences, JNI support, shared preference service and analytics utility are
    // each memoized, so both ticket fragments share one instance of each.
    this.provideBaseObscureSharedPrefProvider =
        DoubleCheck.provider(
            InstantModule_ProvideBaseObscureSharedPrefFactory.create(builder.instantModule));

    this.provideBaseJniSupportProvider =
        DoubleCheck.provider(
            InstantModule_ProvideBaseJniSupportFactory.create(builder.instantModule));

    this.provideSharedPreferenceServiceProvider =
        DoubleCheck.provider(
            InstantModule_ProvideSharedPreferenceServiceFactory.create(builder.instantModule));

    this.provideAnalyticsUtilProvider =
        DoubleCheck.provider(
            InstantModule_ProvideAnalyticsUtilFactory.create(builder.instantModule));

    // The listing fragment takes nine providers; its first seven match the retrieve fragment's
    // list in the same order, followed by default locale and activity utility.
    this.ticketListingFragmentMembersInjector =
        TicketListingFragment_MembersInjector.create(
            provideEventBusProvider,
            provideConfigProvider,
            provideBaseObscureSharedPrefProvider,
            provideBaseJniSupportProvider,
            provideSharedPreferenceServiceProvider,
            provideAnalyticsUtilProvider,
            provideLibraryEventsAwareProvider,
            provideDefaultLocaleProvider,
            provideActivityUtilProvider);

    this.retrieveAnonymousTicketsFragmentMembersInjector =
        RetrieveAnonymousTicketsFragment_MembersInjector.create(
            provideEventBusProvider,
            provideConfigProvider,
            provideBaseObscureSharedPrefProvider,
            provideBaseJniSupportProvider,
            provideSharedPreferenceServiceProvider,
            provideAnalyticsUtilProvider,
            provideLibraryEventsAwareProvider);

    // The view model shares the memoized preference service and session with the fragments and
    // views, and gets the tickets service from a fresh module call.
    this.retrieveAnonymousTicketsViewModelMembersInjector =
        RetrieveAnonymousTicketsViewModel_MembersInjector.create(
            provideSharedPreferenceServiceProvider,
            provideTicketsServiceProvider,
            provideLibrarySessionProvider);
  }

  /**
   * The application gets a no-op injector, so this call leaves it unchanged; TicketInfoView below
   * is handled the same way.
   */
  @Override
  public void inject(EllaRoBaseApplication ellaRoBaseApplication) {
    MembersInjectors.<EllaRoBaseApplication>noOp().injectMembers(ellaRoBaseApplication);
  }

  /**
   * Each inject call sets the target's fields again; calling it twice reuses memoized values and
   * asks the module anew for unscoped ones.
   */
  @Override
  public void inject(MobileTicketViewerActivity mobileTicketViewerActivity) {
    mobileTicketViewerActivityMembersInjector.injectMembers(mobileTicketViewerActivity);
  }

  @Override
  public void inject(FAQSectionActivity faqSectionActivity) {
    fAQSectionActivityMembersInjector.injectMembers(faqSectionActivity);
  }

  @Override
  public void inject(InstantTicketsActivity instantTicketsActivity) {
    instantTicketsActivityMembersInjector.injectMembers(instantTicketsActivity);
  }

  @Override
  public void inject(TicketsActivityPresenterImpl ticketsActivityPresenterImpl) {
    ticketsActivityPresenterImplMembersInjector.injectMembers(ticketsActivityPresenterImpl);
  }

  @Override
  public void inject(MoneyTextView moneyTextView) {
    moneyTextViewMembersInjector.injectMembers(moneyTextView);
  }

  @Override
  public void inject(TicketInfoView ticketInfoView) {
    MembersInjectors.<TicketInfoView>noOp().injectMembers(ticketInfoView);
  }

  @Override
  public void inject(TicketHeaderView ticketHeaderView) {
    ticketHeaderViewMembersInjector.injectMembers(ticketHeaderView);
  }

  @Override
  public void inject(TicketContainerView ticketContainerView) {
    ticketContainerViewMembersInjector.injectMembers(ticketContainerView);
  }

  @Override
  public void inject(TicketFareTypeView ticketFareTypeView) {
    ticketFareTypeViewMembersInjector.injectMembers(ticketFareTypeView);
  }

  @Override
  public void inject(Grid grid) {
    gridMembersInjector.injectMembers(grid);
  }

  @Override
  public void inject(TicketListingFragment ticketListingFragment) {
    ticketListingFragmentMembersInjector.injectMembers(ticketListingFragment);
  }

  @Override
  public void inject(RetrieveAnonymousTicketsFragment retrieveAnonymousTicketsFragment) {
    retrieveAnonymousTicketsFragmentMembersInjector.injectMembers(retrieveAnonymousTicketsFragment);
  }

  @Override
  public void inject(RetrieveAnonymousTicketsViewModel retrieveAnonymousTicketsViewModel) {
    retrieveAnonymousTicketsViewModelMembersInjector.injectMembers(retrieveAnonymousTicketsViewModel);
  }

  /**
   * Collects the three modules; only libraryModule and baseRetrofitModule must be supplied, and
   * the builder can be reused since build does not clear its fields.
   */
  public static final class Builder {
    private LibraryModule libraryModule;

    private BaseRetrofitModule baseRetrofitModule;

    private InstantModule instantModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing module class when either required module is
     * unset, and creates a default InstantModule if none was given. Calling build twice yields two
     * components that share module objects but keep separate memoized instances.
     */
    public EllaRoLibraryComponent build() {
      if (libraryModule == null) {
        throw new IllegalStateException(LibraryModule.class.getCanonicalName() + " must be set");
      }
      if (baseRetrofitModule == null) {
        throw new IllegalStateException(BaseRetrofitModule.class.getCanonicalName() + " must be set");
      }
      if (instantModule == null) {
        this.instantModule = new InstantModule();
      }
      return new DaggerEllaRoLibraryComponent(this);
    }

    /**
     * Each setter rejects null through checkNotNull, overwrites any earlier value and returns the
     * builder for chaining.
     */
    public Builder libraryModule(LibraryModule libraryModule) {
      this.libraryModule = Preconditions.checkNotNull(libraryModule);
      return this;
    }

    public Builder baseRetrofitModule(BaseRetrofitModule baseRetrofitModule) {
      this.baseRetrofitModule = Preconditions.checkNotNull(baseRetrofitModule);
      return this;
    }

    public Builder instantModule(InstantModule instantModule) {
      this.instantModule = Preconditions.checkNotNull(instantModule);
      return this;
    }
  }
}
