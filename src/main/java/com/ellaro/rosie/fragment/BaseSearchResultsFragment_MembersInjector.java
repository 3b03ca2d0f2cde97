/*
 * Fills the injectable fields of a BaseSearchResultsFragment from eight Dagger providers. The
 * constructor only stores the providers. Nothing is fetched until injectMembers, which calls get()
 * on each provider at injection time, so what each field receives depends on how that provider's
 * binding is scoped.
 */
package com.ellaro.rosie.fragment;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSearchResultsFragment_MembersInjector implements MembersInjector<BaseSearchResultsFragment> {

  private Provider<AnalyticsUtil> analyticsUtilProvider;

  private Provider<DefaultEventBus> eventBusProvider;

  private Provider<BaseHelloJni> jniSupportProvider;

  private Provider<EventsAware> mEventsAwareProvider;

  private Provider<Config> mConfigProvider;

  private Provider<ConfigService> mConfigServiceProvider;

  private Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider;

  /**
   * This one provider feeds two fields in injectMembers: sharedPreferencesService and the
   * sharedPreferences field that resolves on the fragment's own type.
   */
  private Provider<SharedPreferenceService> sharedPreferencesAndSharedPreferencesServiceProvider;

  public BaseSearchResultsFragment_MembersInjector(Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<DefaultEventBus> eventBusProvider, Provider<BaseHelloJni> jniSupportProvider,
      Provider<EventsAware> mEventsAwareProvider, Provider<Config> mConfigProvider,
      Provider<ConfigService> mConfigServiceProvider,
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferenceService> sharedPreferencesAndSharedPreferencesServiceProvider) {
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.eventBusProvider = eventBusProvider;
    this.jniSupportProvider = jniSupportProvider;
    this.mEventsAwareProvider = mEventsAwareProvider;
    this.mConfigProvider = mConfigProvider;
    this.mConfigServiceProvider = mConfigServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sharedPreferencesAndSharedPreferencesServiceProvider = sharedPreferencesAndSharedPreferencesServiceProvider;
  }

  @Override
  public void injectMembers(BaseSearchResultsFragment instance) {
    // Null is rejected before any provider is touched, so no get() call happens for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The writes run in this fixed order. If a provider's get() throws, the fields after it stay
    // unset.
    instance.eventBus = eventBusProvider.get();
    instance.mConfig = mConfigProvider.get();
    ((BaseFragment)instance).sharedPreferences = sharedPreferencesProvider.get();
    instance.jniSupport = jniSupportProvider.get();
    instance.sharedPreferencesService = sharedPreferencesAndSharedPreferencesServiceProvider.get();
    instance.analyticsUtil = analyticsUtilProvider.get();
    instance.mEventsAware = mEventsAwareProvider.get();
    instance.mConfigService = mConfigServiceProvider.get();
    // This is a second get() on the same provider used for sharedPreferencesService. Whether both
    // fields end up holding one object depends on how that binding is scoped.
    instance.sharedPreferences = sharedPreferencesAndSharedPreferencesServiceProvider.get();
  }
}
