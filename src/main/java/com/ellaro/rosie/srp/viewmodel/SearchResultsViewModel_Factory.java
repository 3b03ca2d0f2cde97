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
 * Builds a result view model from the context, then fills its fields. The providers are public and
 * must all be set before get is called.
 */
public final class SearchResultsViewModel_Factory implements Factory<SearchResultsViewModel> {
  public Provider<Context> contextProvider;

  public Provider<ConfigService> configServiceProvider;

  public Provider<EventsAware> eventsAwareProvider;

  public Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public Provider<SearchService> searchServiceProvider;

  public Provider<BaseViewModelFactory> viewModelFactoryProvider2;

  public Provider<Session> sessionProvider;

  public Provider<Locale> localeProvider;

  public Provider<BigBrother> bigBrotherProvider;

  public Provider<LoggerService> loggerProvider;

  public Provider<ConfigService> configServiceProvider2;

  public Provider<AirportTransferManager> airportTransferManagerProvider;

  public Provider<PassengerRepository> passengerRepositoryProvider;

  public Provider<RecentSearchLocalRoomSource> recentSearchLocalRoomSourceProvider;

  @Override
  public SearchResultsViewModel get() {
    // Only the context goes through the constructor; everything else is injected after
    // construction.
    SearchResultsViewModel instance = newInstance(contextProvider.get());
    // Base class fields are filled before subclass fields, so the subclass values win where both
    // write the same field.
    BaseViewModel_MembersInjector.injectConfigService(instance, configServiceProvider.get());
    BaseViewModel_MembersInjector.injectEventsAware(instance, eventsAwareProvider.get());
    BaseViewModel_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SearchResultsViewModel_MembersInjector.injectSearchService(instance, searchServiceProvider.get());
    // A second provider fills the subclass factory field; it can hold a different instance than
    // the base one.
    SearchResultsViewModel_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    SearchResultsViewModel_MembersInjector.injectSession(instance, sessionProvider.get());
    SearchResultsViewModel_MembersInjector.injectLocale(instance, localeProvider.get());
    SearchResultsViewModel_MembersInjector.injectBigBrother(instance, bigBrotherProvider.get());
    SearchResultsViewModel_MembersInjector.injectLogger(instance, loggerProvider.get());
    // ConfigService is injected twice, once for the base class field and once for the subclass
    // field.
    SearchResultsViewModel_MembersInjector.injectConfigService(instance, configServiceProvider2.get());
    SearchResultsViewModel_MembersInjector.injectAirportTransferManager(instance, airportTransferManagerProvider.get());
    SearchResultsViewModel_MembersInjector.injectPassengerRepository(instance, passengerRepositoryProvider.get());
    SearchResultsViewModel_MembersInjector.injectRecentSearchLocalRoomSource(instance, recentSearchLocalRoomSourceProvider.get());
    return instance;
  }

  public static SearchResultsViewModel newInstance(Context context) {
    return new SearchResultsViewModel(context);
  }
}
