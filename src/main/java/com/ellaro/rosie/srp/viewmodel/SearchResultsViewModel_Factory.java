/*
 * Supplies SearchResultsViewModel instances for dependency injection. get() builds the model from
 * a context, then runs three base-class injections followed by eleven subclass injections, each
 * reading its provider again, so every call yields a new, fully populated model. ConfigService and
 * BaseViewModelFactory each appear twice, once for the base-class injector and once for the
 * subclass injector, with separate providers so the two may receive different instances.
 */
package com.ellaro.rosie.srp.viewmodel;

import android.content.Context;

import com.ellaro.rosie.Session;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.srp.api.SearchService;
import com.ellaro.rosie.srp.data.RecentSearchLocalRoomSource;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.viewmodel.BaseViewModelFactory;
import com.ellaro.rosie.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Builds a result view model from the context, then fills its fields. The providers are passed to
 * the constructor (or create()).
 */
public final class SearchResultsViewModel_Factory implements Factory<SearchResultsViewModel> {
  /**
   * Used only as the constructor argument in get(); every other provider feeds a field.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<EventsAware> eventsAwareProvider;

  /**
   * Feeds the base-class view-model factory; viewModelFactoryProvider2 feeds the subclass one.
   */
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<BaseViewModelFactory> viewModelFactoryProvider2;

  private final Provider<Session> sessionProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<LoggerService> loggerProvider;

  /**
   * Feeds the subclass config service; configServiceProvider feeds the base-class one.
   */
  private final Provider<ConfigService> configServiceProvider2;

  private final Provider<AirportTransferManager> airportTransferManagerProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<RecentSearchLocalRoomSource> recentSearchLocalRoomSourceProvider;

  /**
   * The two same-typed pairs, both config-service providers and both view-model factory providers,
   * still compile if swapped, so only the parameter order keeps each injector on its intended
   * provider.
   */
  public SearchResultsViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<EventsAware> eventsAwareProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider2,
      Provider<Session> sessionProvider,
      Provider<Locale> localeProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<LoggerService> loggerProvider,
      Provider<ConfigService> configServiceProvider2,
      Provider<AirportTransferManager> airportTransferManagerProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<RecentSearchLocalRoomSource> recentSearchLocalRoomSourceProvider) {
    this.contextProvider = contextProvider;
    this.configServiceProvider = configServiceProvider;
    this.eventsAwareProvider = eventsAwareProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
    this.sessionProvider = sessionProvider;
    this.localeProvider = localeProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.loggerProvider = loggerProvider;
    this.configServiceProvider2 = configServiceProvider2;
    this.airportTransferManagerProvider = airportTransferManagerProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.recentSearchLocalRoomSourceProvider = recentSearchLocalRoomSourceProvider;
  }

  @Override
  public SearchResultsViewModel get() {
    // Construction takes only the context; all other dependencies arrive afterwards, so fields
    // stay null until the injections below finish.
    SearchResultsViewModel instance = newInstance(contextProvider.get());
    // Base-class fields are set first, then the subclass ones.
    BaseViewModel_MembersInjector.injectConfigService(instance, configServiceProvider.get());
    BaseViewModel_MembersInjector.injectEventsAware(instance, eventsAwareProvider.get());
    BaseViewModel_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SearchResultsViewModel_MembersInjector.injectSearchService(instance, searchServiceProvider.get());
    SearchResultsViewModel_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    SearchResultsViewModel_MembersInjector.injectSession(instance, sessionProvider.get());
    SearchResultsViewModel_MembersInjector.injectLocale(instance, localeProvider.get());
    SearchResultsViewModel_MembersInjector.injectBigBrother(instance, bigBrotherProvider.get());
    SearchResultsViewModel_MembersInjector.injectLogger(instance, loggerProvider.get());
    SearchResultsViewModel_MembersInjector.injectConfigService(instance, configServiceProvider2.get());
    SearchResultsViewModel_MembersInjector.injectAirportTransferManager(instance, airportTransferManagerProvider.get());
    SearchResultsViewModel_MembersInjector.injectPassengerRepository(instance, passengerRepositoryProvider.get());
    SearchResultsViewModel_MembersInjector.injectRecentSearchLocalRoomSource(instance, recentSearchLocalRoomSourceProvider.get());
    return instance;
  }

  /**
   * Takes the same argument order as the constructor and forwards it unchanged.
   */
  public static SearchResultsViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<EventsAware> eventsAwareProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider2,
      Provider<Session> sessionProvider,
      Provider<Locale> localeProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<LoggerService> loggerProvider,
      Provider<ConfigService> configServiceProvider2,
      Provider<AirportTransferManager> airportTransferManagerProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<RecentSearchLocalRoomSource> recentSearchLocalRoomSourceProvider) {
    return new SearchResultsViewModel_Factory(
        contextProvider,
        configServiceProvider,
        eventsAwareProvider,
        viewModelFactoryProvider,
        searchServiceProvider,
        viewModelFactoryProvider2,
        sessionProvider,
        localeProvider,
        bigBrotherProvider,
        loggerProvider,
        configServiceProvider2,
        airportTransferManagerProvider,
        passengerRepositoryProvider,
        recentSearchLocalRoomSourceProvider);
  }

  /**
   * Constructs with the context only and injects nothing; get() relies on it for the bare object.
   */
  public static SearchResultsViewModel newInstance(Context context) {
    return new SearchResultsViewModel(context);
  }
}
