/*
 * Dagger members injector for SearchFlowActivity: it holds one Provider per dependency and, when
 * injectMembers runs, writes the provided values into the activity's fields, including two fields
 * that belong to BaseActivity. The static create method and the constructor take the same ten
 * providers in the same order. Construction only stores the providers, and nothing is fetched
 * until injection. Session and Config are each fetched twice, once for the BaseActivity field and
 * once for the activity's own field. The four search-service fields receive the shared provider
 * itself rather than a value fetched from it.
 */
package com.ellaro.rosie.activity;

import com.ellaro.Session;
import com.ellaro.rosie.HelloJni;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.module.TypedConfig;
import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.service.SearchServiceV5Interface;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class SearchFlowActivity_MembersInjector implements MembersInjector<SearchFlowActivity> {
  private final Provider<TypedConfig> mTypedConfigProvider;
  private final Provider<Session> mSessionProvider;
  private final Provider<SettingsService> settingsServiceProvider;
  private final Provider<DefaultEventBus> eventBusProvider;
  private final Provider<HelloJni> jniSupportProvider;
  private final Provider<SharedPreferenceService> sharedPreferencesProvider;
  private final Provider<LoggerService> loggerProvider;
  private final Provider<Config> mConfigProvider;
  private final Provider<Locale> mLocaleProvider;
  /**
   * One provider serves all four search-service fields; the activity pulls the service from it
   * later rather than receiving a ready instance.
   */
  private final Provider<SearchServiceV5Interface> searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider;

  public SearchFlowActivity_MembersInjector(
      Provider<TypedConfig> mTypedConfigProvider,
      Provider<Session> mSessionProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<DefaultEventBus> eventBusProvider,
      Provider<HelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesProvider,
      Provider<LoggerService> loggerProvider,
      Provider<Config> mConfigProvider,
      Provider<Locale> mLocaleProvider,
      Provider<SearchServiceV5Interface> searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at its first use in injectMembers.
    assert mTypedConfigProvider != null;
    this.mTypedConfigProvider = mTypedConfigProvider;
    assert mSessionProvider != null;
    this.mSessionProvider = mSessionProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert jniSupportProvider != null;
    this.jniSupportProvider = jniSupportProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert mConfigProvider != null;
    this.mConfigProvider = mConfigProvider;
    assert mLocaleProvider != null;
    this.mLocaleProvider = mLocaleProvider;
    assert searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider != null;
    this.searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider = searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider;
  }

  /**
   * Passes the arguments straight to the constructor, so callers must give the providers in the
   * constructor's parameter order.
   */
  public static MembersInjector<SearchFlowActivity> create(
      Provider<TypedConfig> mTypedConfigProvider,
      Provider<Session> mSessionProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<DefaultEventBus> eventBusProvider,
      Provider<HelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesProvider,
      Provider<LoggerService> loggerProvider,
      Provider<Config> mConfigProvider,
      Provider<Locale> mLocaleProvider,
      Provider<SearchServiceV5Interface> searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider) {
    return new SearchFlowActivity_MembersInjector(mTypedConfigProvider, mSessionProvider, settingsServiceProvider, eventBusProvider, jniSupportProvider, sharedPreferencesProvider, loggerProvider, mConfigProvider, mLocaleProvider, searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider);
  }

  @Override
  public void injectMembers(SearchFlowActivity instance) {
    // An explicit check gives a clear message instead of a bare NullPointerException on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() call may return a new or a shared instance, depending on how the provider is
    // scoped.
    instance.mTypedConfig = mTypedConfigProvider.get();
    ((BaseActivity) instance).mSession = mSessionProvider.get();
    instance.settingsService = settingsServiceProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.jniSupport = jniSupportProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.logger = loggerProvider.get();
    ((BaseActivity) instance).mConfig = mConfigProvider.get();
    instance.mLocale = mLocaleProvider.get();
    // The Config provider is asked again for the subclass's own mConfig, so this field and
    // BaseActivity's mConfig match only if the provider returns a shared instance.
    instance.mConfig = mConfigProvider.get();
    // Same double lookup as mConfig: BaseActivity's mSession and this field may differ if the
    // Session provider is unscoped.
    instance.mSession = mSessionProvider.get();
    // The provider object itself is assigned without get(), so these fields are Provider-typed and
    // resolve the service lazily on each use.
    instance.searchServiceV5Train = searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider;
    instance.searchServiceV5Bus = searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider;
    instance.searchServiceV5Flight = searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider;
    instance.searchServiceV5 = searchServiceV5AndSearchServiceV5BusAndSearchServiceV5FlightAndSearchServiceV5TrainProvider;
  }
}
