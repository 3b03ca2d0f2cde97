/*
 * Fills the injectable fields of an OutboundSearchResultsFragment from eight providers. The
 * constructor or create stores them, and every injectMembers call fetches fresh values through
 * get(). Unlike the inbound injector, it supplies no search service, and mConfigService is written
 * once without a cast. The sharedPreferences name is still written twice: once through a
 * BaseFragment cast from one provider, and once directly from the SharedPreferenceService
 * provider.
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

public final class OutboundSearchResultsFragment_MembersInjector implements
    MembersInjector<OutboundSearchResultsFragment> {
  private final Provider<DefaultEventBus> eventBusProvider;

  private final Provider<Config> mConfigProvider;

  private final Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider;

  private final Provider<BaseHelloJni> jniSupportProvider;

  /**
   * Used for both sharedPreferencesService and the direct sharedPreferences write, with a separate
   * get() call each time.
   */
  private final Provider<SharedPreferenceService> sharedPreferencesAndSharedPreferencesServiceProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<EventsAware> mEventsAwareProvider;

  private final Provider<ConfigService> mConfigServiceProvider;

  public OutboundSearchResultsFragment_MembersInjector(
      Provider<DefaultEventBus> eventBusProvider,
      Provider<Config> mConfigProvider,
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesAndSharedPreferencesServiceProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<ConfigService> mConfigServiceProvider) {  
    // Checked only when Java assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException at injection time.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mConfigProvider != null;
    this.mConfigProvider = mConfigProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert jniSupportProvider != null;
    this.jniSupportProvider = jniSupportProvider;
    assert sharedPreferencesAndSharedPreferencesServiceProvider != null;
    this.sharedPreferencesAndSharedPreferencesServiceProvider = sharedPreferencesAndSharedPreferencesServiceProvider;
    assert analyticsUtilProvider != null;
    this.analyticsUtilProvider = analyticsUtilProvider;
    assert mEventsAwareProvider != null;
    this.mEventsAwareProvider = mEventsAwareProvider;
    assert mConfigServiceProvider != null;
    this.mConfigServiceProvider = mConfigServiceProvider;
  }

  /**
   * Builds the same injector as the constructor. Nothing is resolved until injectMembers.
   */
  public static MembersInjector<OutboundSearchResultsFragment> create(
      Provider<DefaultEventBus> eventBusProvider,
      Provider<Config> mConfigProvider,
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesAndSharedPreferencesServiceProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<ConfigService> mConfigServiceProvider) {  
    return new OutboundSearchResultsFragment_MembersInjector(eventBusProvider, mConfigProvider, sharedPreferencesProvider, jniSupportProvider, sharedPreferencesAndSharedPreferencesServiceProvider, analyticsUtilProvider, mEventsAwareProvider, mConfigServiceProvider);
  }

  @Override
  public void injectMembers(OutboundSearchResultsFragment instance) {
    // Guards the target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.mConfig = mConfigProvider.get();
    ((BaseFragment)instance).sharedPreferences = sharedPreferencesProvider.get();
    instance.jniSupport = jniSupportProvider.get();
    instance.sharedPreferencesService = sharedPreferencesAndSharedPreferencesServiceProvider.get();
    instance.analyticsUtil = analyticsUtilProvider.get();
    instance.mEventsAware = mEventsAwareProvider.get();
    // Written once here; this type has no cast write into BaseSearchResultsFragment.
    instance.mConfigService = mConfigServiceProvider.get();
    // Field access follows the static type. The cast assignment above sets BaseFragment's
    // sharedPreferences, and this line sets the field of that name as
    // OutboundSearchResultsFragment sees it. If they are one field, this SharedPreferenceService
    // value is what remains after injection.
    instance.sharedPreferences = sharedPreferencesAndSharedPreferencesServiceProvider.get();
  }
}
