/*
 * Supplies a SideMenuFragment with its dependencies from ten Dagger providers. The constructor or
 * create stores the providers, and injectMembers takes one value from each and writes it into the
 * fragment. This covers the fields reached through BaseFragment as well as the session, locale,
 * config service and config fields that SideMenuFragment declares. The config provider is queried
 * twice per call because the fragment holds two separate mConfig fields.
 */
package com.ellaro.rosie.fragment;

import com.ellaro.BaseSession;
import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class SideMenuFragment_MembersInjector implements MembersInjector<SideMenuFragment> {
  private final Provider<DefaultEventBus> eventBusProvider;
  private final Provider<Config> mConfigProvider;
  private final Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider;
  private final Provider<BaseHelloJni> jniSupportProvider;
  private final Provider<SharedPreferenceService> sharedPreferencesServiceProvider;
  private final Provider<AnalyticsUtil> analyticsUtilProvider;
  private final Provider<EventsAware> mEventsAwareProvider;
  private final Provider<BaseSession> mSessionProvider;
  private final Provider<Locale> localeProvider;
  private final Provider<ConfigService> configServiceProvider;

  public SideMenuFragment_MembersInjector(
      Provider<DefaultEventBus> eventBusProvider,
      Provider<Config> mConfigProvider,
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<BaseSession> mSessionProvider,
      Provider<Locale> localeProvider,
      Provider<ConfigService> configServiceProvider) {  
    // With assertions disabled these checks do nothing. A null provider then surfaces only as a
    // NullPointerException when injectMembers calls get().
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
    assert mSessionProvider != null;
    this.mSessionProvider = mSessionProvider;  
    assert localeProvider != null;
    this.localeProvider = localeProvider;  
    assert configServiceProvider != null;
    this.configServiceProvider = configServiceProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and returns a new injector each time.
   */
  public static MembersInjector<SideMenuFragment> create(
      Provider<DefaultEventBus> eventBusProvider,
      Provider<Config> mConfigProvider,
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<BaseSession> mSessionProvider,
      Provider<Locale> localeProvider,
      Provider<ConfigService> configServiceProvider) {  
      return new SideMenuFragment_MembersInjector(
      eventBusProvider, 
      mConfigProvider, 
      sharedPreferencesProvider, 
      jniSupportProvider, 
      sharedPreferencesServiceProvider, 
      analyticsUtilProvider, 
      mEventsAwareProvider, 
      mSessionProvider, 
      localeProvider, 
      configServiceProvider);
  }

  @Override
  public void injectMembers(SideMenuFragment instance) {
    // Fails at once on null, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    ((BaseFragment) instance).mConfig = mConfigProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.jniSupport = jniSupportProvider.get();
    instance.sharedPreferencesService = sharedPreferencesServiceProvider.get();
    instance.analyticsUtil = analyticsUtilProvider.get();
    instance.mEventsAware = mEventsAwareProvider.get();
    // These fields are declared by SideMenuFragment itself. mSession and mConfig must be set
    // before onActivityCreated builds the menu, since getSideMenu and addBadge read them.
    instance.mSession = mSessionProvider.get();
    // This is a second get() call, so depending on the binding the two mConfig fields may hold the
    // same Config object or different ones.
    instance.mConfig = mConfigProvider.get();
    instance.locale = localeProvider.get();
    instance.configService = configServiceProvider.get();
  }
}
