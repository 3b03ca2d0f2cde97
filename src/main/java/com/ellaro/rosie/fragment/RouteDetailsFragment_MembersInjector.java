/*
 * Fills the dependency fields of a RouteDetailsFragment from eight Dagger providers. The providers
 * are stored once, through the constructor or the static create factory. Each injectMembers call
 * then takes one value from each provider and writes it straight into a fragment field, so those
 * fields must be visible from this package. Injecting the same fragment twice overwrites every
 * field with fresh provider results.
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

import java.util.Locale;

import javax.inject.Provider;

public final class RouteDetailsFragment_MembersInjector implements MembersInjector<RouteDetailsFragment> {
  private final Provider<DefaultEventBus> eventBusProvider;
  private final Provider<Config> mConfigProvider;
  private final Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider;
  private final Provider<BaseHelloJni> jniSupportProvider;
  private final Provider<SharedPreferenceService> sharedPreferencesServiceProvider;
  private final Provider<AnalyticsUtil> analyticsUtilProvider;
  private final Provider<EventsAware> mEventsAwareProvider;
  private final Provider<Locale> mLocaleProvider;

  public RouteDetailsFragment_MembersInjector(
      Provider<DefaultEventBus> eventBusProvider,
      Provider<Config> mConfigProvider,
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<Locale> mLocaleProvider) {  
    // An assert only runs when assertions are enabled. Otherwise a null provider is stored without
    // complaint and shows up later, inside injectMembers, as a NullPointerException on get().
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
    assert mLocaleProvider != null;
    this.mLocaleProvider = mLocaleProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and returns a new injector on every
   * call; nothing is cached.
   */
  public static MembersInjector<RouteDetailsFragment> create(
      Provider<DefaultEventBus> eventBusProvider,
      Provider<Config> mConfigProvider,
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<Locale> mLocaleProvider) {  
      return new RouteDetailsFragment_MembersInjector(
      eventBusProvider, 
      mConfigProvider, 
      sharedPreferencesProvider, 
      jniSupportProvider, 
      sharedPreferencesServiceProvider, 
      analyticsUtilProvider, 
      mEventsAwareProvider, 
      mLocaleProvider);
  }

  @Override
  public void injectMembers(RouteDetailsFragment instance) {
    // Null is rejected before any provider is touched, so no value is requested when there is
    // nothing to inject into.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment calls get() once; whether that yields a shared or a new object depends on
    // the provider's binding. Fields are written in order, so a throwing provider leaves earlier
    // fields set and later ones untouched.
    instance.eventBus = eventBusProvider.get();
    instance.mConfig = mConfigProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.jniSupport = jniSupportProvider.get();
    instance.sharedPreferencesService = sharedPreferencesServiceProvider.get();
    instance.analyticsUtil = analyticsUtilProvider.get();
    instance.mEventsAware = mEventsAwareProvider.get();
    instance.mLocale = mLocaleProvider.get();
  }
}
