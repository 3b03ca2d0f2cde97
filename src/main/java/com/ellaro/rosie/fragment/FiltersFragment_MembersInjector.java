/*
 * Fills the seven injectable fields of a FiltersFragment from Dagger providers passed in when the
 * injector is built. injectMembers takes one value from each provider per call and assigns it, so
 * a single injector can fill any number of FiltersFragment instances. The injector keeps no state
 * other than its providers. Among the fields it sets is mEventsAware, which FiltersFragment hands
 * to its FiltersAdapter.
 */
package com.ellaro.rosie.fragment;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersFragment_MembersInjector
    implements MembersInjector<FiltersFragment> {
  /**
   * Each provider is final and kept for the injector's lifetime; whether get() returns a new or a
   * shared object depends on the scope of that binding.
   */
  private final Provider<DefaultEventBus> eventBusProvider;

  private final Provider<Config> mConfigProvider;

  private final Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider;

  private final Provider<BaseHelloJni> jniSupportProvider;

  private final Provider<SharedPreferenceService> sharedPreferencesServiceProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<EventsAware> mEventsAwareProvider;

  public FiltersFragment_MembersInjector(
      Provider<DefaultEventBus> eventBusProvider,
      Provider<Config> mConfigProvider,
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<EventsAware> mEventsAwareProvider) {
    // Checked only when assertions are enabled; without them a null provider is stored and fails
    // only when injectMembers calls get() on it.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mConfigProvider != null;
    this.mConfigProvider = mConfigProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert jniSupportProvider != null;
    this.jniSupportProvider = jniSupportProvider;
    assert sharedPreferencesServiceProvider != null;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    assert analyticsUtilProvider != null;
    this.analyticsUtilProvider = analyticsUtilProvider;
    assert mEventsAwareProvider != null;
    this.mEventsAwareProvider = mEventsAwareProvider;
  }

  /**
   * Does the same as the constructor. The seven provider types all differ, so a swapped argument
   * fails to compile instead of filling the wrong field.
   */
  public static MembersInjector<FiltersFragment> create(
      Provider<DefaultEventBus> eventBusProvider,
      Provider<Config> mConfigProvider,
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<EventsAware> mEventsAwareProvider) {
    return new FiltersFragment_MembersInjector(
        eventBusProvider,
        mConfigProvider,
        sharedPreferencesProvider,
        jniSupportProvider,
        sharedPreferencesServiceProvider,
        analyticsUtilProvider,
        mEventsAwareProvider);
  }

  @Override
  public void injectMembers(FiltersFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call fetches a fresh value from each provider, so injecting the same fragment again
    // replaces all seven fields.
    instance.eventBus = eventBusProvider.get();
    instance.mConfig = mConfigProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.jniSupport = jniSupportProvider.get();
    instance.sharedPreferencesService = sharedPreferencesServiceProvider.get();
    instance.analyticsUtil = analyticsUtilProvider.get();
    instance.mEventsAware = mEventsAwareProvider.get();
  }
}
