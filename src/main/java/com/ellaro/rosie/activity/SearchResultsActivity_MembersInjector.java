/*
 * Dagger members injector for SearchResultsActivity, built from twelve providers through create or
 * the constructor. injectMembers writes values from the first eleven providers into fields on the
 * activity, and writes mSession twice, once through a BaseActivity cast. The last provider is
 * never called here. Instead, the Provider object itself is stored in four search-service fields,
 * so any service instance comes from calling get on those fields later. All four fields share that
 * one Provider object.
 */
package com.ellaro.rosie.activity;

import com.ellaro.Session;
import com.ellaro.rosie.HelloJni;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.module.TypedConfig;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.service.SearchServiceV5Interface;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class SearchResultsActivity_MembersInjector
    implements MembersInjector<SearchResultsActivity> {
  private final Provider<TypedConfig> mTypedConfigProvider;

  private final Provider<LoggerService> loggerProvider;

  private final Provider<DefaultEventBus> eventBusProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<HelloJni> jniSupportProvider;

  private final Provider<Session> mSessionProvider;

  private final Provider<EventsAware> mEventsAwareProvider;

  private final Provider<SharedPreferenceService> sharedPreferencesProvider;

  private final Provider<ConfigService> mConfigServiceProvider;

  private final Provider<Locale> mLocaleProvider;

  /**
   * Provider of a Typesafe Config object, written to the activity's mConfig field.
   */
  private final Provider<Config> mConfigProvider;

  /**
   * Single provider for SearchServiceV5Interface; the same object is handed to the
   * searchServiceV5, Bus, Flight and Train fields.
   */
  private final Provider<SearchServiceV5Interface>
      searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider;

  public SearchResultsActivity_MembersInjector(
      Provider<TypedConfig> mTypedConfigProvider,
      Provider<LoggerService> loggerProvider,
      Provider<DefaultEventBus> eventBusProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<HelloJni> jniSupportProvider,
      Provider<Session> mSessionProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<SharedPreferenceService> sharedPreferencesProvider,
      Provider<ConfigService> mConfigServiceProvider,
      Provider<Locale> mLocaleProvider,
      Provider<Config> mConfigProvider,
      Provider<SearchServiceV5Interface>
          searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider) {
    // Asserts only run when Java assertions are enabled. Otherwise a null provider is kept, and
    // injectMembers throws a NullPointerException when it calls get on one of the first eleven.
    assert mTypedConfigProvider != null;
    this.mTypedConfigProvider = mTypedConfigProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert jniSupportProvider != null;
    this.jniSupportProvider = jniSupportProvider;
    assert mSessionProvider != null;
    this.mSessionProvider = mSessionProvider;
    assert mEventsAwareProvider != null;
    this.mEventsAwareProvider = mEventsAwareProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mConfigServiceProvider != null;
    this.mConfigServiceProvider = mConfigServiceProvider;
    assert mLocaleProvider != null;
    this.mLocaleProvider = mLocaleProvider;
    assert mConfigProvider != null;
    this.mConfigProvider = mConfigProvider;
    assert searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider
        != null;
    this.searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider =
        searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider;
  }

  /**
   * Forwards all twelve providers to the constructor in the same order.
   */
  public static MembersInjector<SearchResultsActivity> create(
      Provider<TypedConfig> mTypedConfigProvider,
      Provider<LoggerService> loggerProvider,
      Provider<DefaultEventBus> eventBusProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<HelloJni> jniSupportProvider,
      Provider<Session> mSessionProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<SharedPreferenceService> sharedPreferencesProvider,
      Provider<ConfigService> mConfigServiceProvider,
      Provider<Locale> mLocaleProvider,
      Provider<Config> mConfigProvider,
      Provider<SearchServiceV5Interface>
          searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider) {
    return new SearchResultsActivity_MembersInjector(
        mTypedConfigProvider,
        loggerProvider,
        eventBusProvider,
        settingsServiceProvider,
        jniSupportProvider,
        mSessionProvider,
        mEventsAwareProvider,
        sharedPreferencesProvider,
        mConfigServiceProvider,
        mLocaleProvider,
        mConfigProvider,
        searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider);
  }

  @Override
  public void injectMembers(SearchResultsActivity instance) {
    // Rejects a null activity before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTypedConfig = mTypedConfigProvider.get();
    instance.logger = loggerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.settingsService = settingsServiceProvider.get();
    instance.jniSupport = jniSupportProvider.get();
    ((BaseActivity) instance).mSession = mSessionProvider.get();
    instance.mEventsAware = mEventsAwareProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.mConfigService = mConfigServiceProvider.get();
    // The locale goes into mLocale here, not into a field named locale.
    instance.mLocale = mLocaleProvider.get();
    instance.mConfig = mConfigProvider.get();
    instance.mSession = mSessionProvider.get();
    // The provider itself, not a value from get, is stored, so these fields have a Provider type
    // and no search service is created during injection.
    instance.searchServiceV5Train =
        searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider;
    instance.searchServiceV5Bus =
        searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider;
    instance.searchServiceV5Flight =
        searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider;
    instance.searchServiceV5 =
        searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider;
  }
}
