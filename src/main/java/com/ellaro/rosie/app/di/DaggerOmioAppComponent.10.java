package com.ellaro.rosie.app.di;
import android.content.Context;
import android.content.SharedPreferences;

import com.apollographql.apollo.ApolloClient;
import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.bdp.ProgressUpdateCollector;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.config.RemoteConfigTracker;
import com.ellaro.rosie.data.flagr.ABProxyAPI;
import com.ellaro.rosie.data.flagr.OmioRemoteConfig;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.db.AppDatabase;
import com.ellaro.rosie.di.component.ProxyEllaRoComponent;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.search.editor.suggester.destination.DestinationXAPI;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tickets.mot.MobileTicketViewFragment;
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity;
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity_MembersInjector;
import com.ellaro.rosie.tickets.mticket.MTicketsViewModelFactory;
import com.ellaro.rosie.tickets.mticket.ui.MTicketViewerActivity;
import com.ellaro.rosie.tickets.service.DownloadWebService;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Locale;

import okhttp3.OkHttpClient;

/**
 * Dagger component for the app graph; the public types below are its per-binding providers and
 * per-screen subcomponents, all built on top of ProxyEllaRoComponent.
 */
public final class DaggerOmioAppComponent {
  /**
   * Application-level implementation. It owns no instances of its own for the bindings below; each
   * one is fetched from proxyEllaRoComponent on every get().
   */
  public static final class OmioAppComponentImpl implements OmioAppComponent {
    /**
     * Parent graph that every provider and subcomponent below reads from. All nested classes reach
     * it through this field or their own copy of it.
     */
    private final ProxyEllaRoComponent proxyEllaRoComponent;

    /**
     * Each provider below holds the parent component and calls it lazily, so nothing is resolved
     * until get() is first called. The same pattern repeats for every binding in this class.
     */
    public static final class OkHttpClientProvider implements Provider<OkHttpClient> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public OkHttpClientProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public OkHttpClient get() {
        // checkNotNullFromComponent throws a NullPointerException at the point of use if the
        // parent component hands back null, so a missing binding fails here rather than later
        // inside the consumer.
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.okHttpClient());
      }
    }

    public static final class ContextProvider implements Provider<Context> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public ContextProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.context());
      }
    }

    public static final class AppDatabaseProvider implements Provider<AppDatabase> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public AppDatabaseProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public AppDatabase get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.appDatabase());
      }
    }

    public static final class LoggerServiceProvider implements Provider<LoggerService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public LoggerServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public LoggerService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.loggerService());
      }
    }

    public static final class NavigatorProvider implements Provider<Navigator> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public NavigatorProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public Navigator get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.navigator());
      }
    }

    public static final class DownloadWebServiceProvider implements Provider<DownloadWebService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public DownloadWebServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public DownloadWebService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.downloadWebService());
      }
    }

    public static final class DestinationsAPIProvider implements Provider<DestinationXAPI> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public DestinationsAPIProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public DestinationXAPI get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.destinationsAPI());
      }
    }

    public static final class ApiLocaleProvider implements Provider<OmioLocale> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public ApiLocaleProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public OmioLocale get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.apiLocale());
      }
    }

    public static final class EnvURLsServiceProvider implements Provider<EnvironmentURLsService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public EnvURLsServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public EnvironmentURLsService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.envURLsService());
      }
    }

    public static final class LocationAwareServiceProvider implements Provider<LocationAwareService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public LocationAwareServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public LocationAwareService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.locationAwareService());
      }
    }

    public static final class OmioReactHostProvider implements Provider<OmioReactHost> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public OmioReactHostProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public OmioReactHost get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.omioReactHost());
      }
    }

    public static final class BigBrotherProvider implements Provider<BigBrother> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public BigBrotherProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public BigBrother get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.bigBrother());
      }
    }

    public static final class CompanionServiceProvider implements Provider<CompanionService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public CompanionServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public CompanionService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.companionService());
      }
    }

    /**
     * The class and method keep the spelling "Prefrences", which must match the accessor declared
     * on ProxyEllaRoComponent.
     */
    public static final class DefaultSharedPrefrencesProvider implements Provider<SharedPreferences> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public DefaultSharedPrefrencesProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public SharedPreferences get() {
        // Returns whatever SharedPreferences instance the parent exposes; this provider neither
        // picks a file name nor caches the result.
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.defaultSharedPrefrences());
      }
    }

    public static final class EncryptedSharedPreferenceServiceProvider implements Provider<EncryptedSharedPreferenceService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public EncryptedSharedPreferenceServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public EncryptedSharedPreferenceService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.encryptedSharedPreferenceService());
      }
    }

    public static final class AbProxyAPIProvider implements Provider<ABProxyAPI> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public AbProxyAPIProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public ABProxyAPI get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.abProxyAPI());
      }
    }

    /**
     * Supplies java.util.Locale, which is distinct from the OmioLocale returned by
     * ApiLocaleProvider; the two are separate bindings on the parent.
     */
    public static final class LocaleProvider implements Provider<Locale> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public LocaleProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public Locale get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.locale());
      }
    }

    public static final class ApolloClientProvider implements Provider<ApolloClient> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public ApolloClientProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public ApolloClient get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.apolloClient());
      }
    }

    public static final class OmioRemoteConfigProvider implements Provider<OmioRemoteConfig> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public OmioRemoteConfigProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public OmioRemoteConfig get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.omioRemoteConfig());
      }
    }

    public static final class AuthTokenProviderProvider implements Provider<OAuthTokenProvider> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public AuthTokenProviderProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public OAuthTokenProvider get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.authTokenProvider());
      }
    }

    public static final class ConfigServiceProvider implements Provider<ConfigService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public ConfigServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public ConfigService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.configService());
      }
    }

    public static final class EventsAwareProvider implements Provider<EventsAware> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public EventsAwareProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public EventsAware get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.eventsAware());
      }
    }

    public static final class NotificationServiceProvider implements Provider<NotificationService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public NotificationServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public NotificationService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.notificationService());
      }
    }

    public static final class ProgressUpdateCollectorProvider implements Provider<ProgressUpdateCollector> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public ProgressUpdateCollectorProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public ProgressUpdateCollector get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.progressUpdateCollector());
      }
    }

    /**
     * The provider's name carries the "Provide" prefix because it mirrors the parent accessor
     * provideRemoteConfigTracker().
     */
    public static final class ProvideRemoteConfigTrackerProvider implements Provider<RemoteConfigTracker> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public ProvideRemoteConfigTrackerProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public RemoteConfigTracker get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.provideRemoteConfigTracker());
      }
    }

    public static final class PrefServiceProvider implements Provider<SharedPreferencesService> {
      private final ProxyEllaRoComponent proxyEllaRoComponent;

      public PrefServiceProvider(ProxyEllaRoComponent proxyEllaRoComponent) {
        this.proxyEllaRoComponent = proxyEllaRoComponent;
      }

      @Override
      public SharedPreferencesService get() {
        return Preconditions.checkNotNullFromComponent(proxyEllaRoComponent.prefService());
      }
    }
  }

  /**
   * Builds one subcomponent per MobileTicketViewerActivity instance. The constructor is private,
   * so only this outer class can create the factory.
   */
  public static final class MobileTicketViewerActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeMobileTicketViewerActivity.MobileTicketViewerActivitySubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private MobileTicketViewerActivitySubcomponentFactory(
        OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public ActivitiesBuilderModule_ContributeMobileTicketViewerActivity.MobileTicketViewerActivitySubcomponent create(
        MobileTicketViewerActivity instance) {
      // Rejects a null activity up front; the subcomponent itself never checks it.
      Preconditions.checkNotNull(instance);
      // The subcomponent shares the app component, so every binding it reads still comes from the
      // single parent graph.
      return new MobileTicketViewerActivitySubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Counterpart factory for MobileTicketViewFragment, with the same null check and the same
   * sharing of the app component.
   */
  public static final class MobileTicketViewFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideMobileTicketViewFragment$omio_app_release.MobileTicketViewFragmentSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private MobileTicketViewFragmentSubcomponentFactory(
        OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideMobileTicketViewFragment$omio_app_release.MobileTicketViewFragmentSubcomponent create(
        MobileTicketViewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MobileTicketViewFragmentSubcomponentImpl(omioAppComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for MTicketViewerActivity. The activity passed to the constructor is not stored;
   * only the app component is kept.
   */
  public static final class MTicketViewerActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeMTicketViewerActivity.MTicketViewerActivitySubcomponent {
    /**
     * Self reference held so other code in the subcomponent can reach this instance under a fixed
     * name.
     */
    private final MTicketViewerActivitySubcomponentImpl mTicketViewerActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private MTicketViewerActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        MTicketViewerActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(MTicketViewerActivity activity) {
      injectMTicketViewerActivity(activity);
    }

    /**
     * A new factory is built on each call, while its dependencies are read from the parent each
     * time. Whether those dependencies are shared therefore depends on how the parent scopes them,
     * not on this method.
     */
    private MTicketsViewModelFactory mTicketsViewModelFactory() {
      // The argument order must match the MTicketsViewModelFactory constructor exactly, because
      // several parameters take values from the same accessor. bigBrother comes through the
      // app-level provider, and the two use cases come from helpers on the app component.
      return new MTicketsViewModelFactory(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.notificationService()), omioAppComponentImpl.bigBrotherProvider.get(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()), omioAppComponentImpl.journeyInformationUseCase(), omioAppComponentImpl.notificationSegmentUseCase());
    }
  }

  /**
   * Per-fragment subcomponent. As with the activity variants, the constructor argument is accepted
   * but not stored.
   */
  public static final class MobileTicketViewFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideMobileTicketViewFragment$omio_app_release.MobileTicketViewFragmentSubcomponent {
    private final MobileTicketViewFragmentSubcomponentImpl mobileTicketViewFragmentSubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private MobileTicketViewFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        MobileTicketViewFragment fragment) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(MobileTicketViewFragment fragment) {
      injectMobileTicketViewFragment(fragment);
    }

    @CanIgnoreReturnValue
    private MobileTicketViewFragment injectMobileTicketViewFragment(
        MobileTicketViewFragment instance) {
      // Sets the fragment's AndroidInjector first, so that child fragments can look up their own
      // subcomponents through the app-wide dispatching injector.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      // A fresh empty marker object is injected on every call; nothing is shared between
      // fragments.
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      // Returns the same instance it was given, so callers may ignore the result, as
      // @CanIgnoreReturnValue allows.
      return instance;
    }
  }

  /**
   * Per-activity subcomponent for MobileTicketViewerActivity, created only through
   * MobileTicketViewerActivitySubcomponentFactory.
   */
  public static final class MobileTicketViewerActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeMobileTicketViewerActivity.MobileTicketViewerActivitySubcomponent {
    private final MobileTicketViewerActivitySubcomponentImpl mobileTicketViewerActivitySubcomponentImpl = this;

    private final OmioAppComponentImpl omioAppComponentImpl;

    private MobileTicketViewerActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        MobileTicketViewerActivity activity) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(MobileTicketViewerActivity activity) {
      injectMobileTicketViewerActivity(activity);
    }

    @CanIgnoreReturnValue
    private MobileTicketViewerActivity injectMobileTicketViewerActivity(
        MobileTicketViewerActivity instance) {
      // Order follows the class hierarchy. Base DaggerAppCompatActivity members are injected
      // first, then BaseActivity members, then the MobileTicketViewerActivity fields.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
      // ticketsRepository and windowConfigUtil are read directly from the parent rather than
      // through a cached provider. A null from either one throws here, before the activity can use
      // it.
      MobileTicketViewerActivity_MembersInjector.injectTicketsRepository(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()));
      MobileTicketViewerActivity_MembersInjector.injectWindowConfigUtil(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.windowConfigUtil()));
      return instance;
    }
  }
}
