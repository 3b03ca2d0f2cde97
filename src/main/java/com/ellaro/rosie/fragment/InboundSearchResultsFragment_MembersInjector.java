/*
 * Fills the injectable fields of an InboundSearchResultsFragment from nine providers. A caller
 * builds the injector once, through create or the constructor, which only stores the providers,
 * and then calls injectMembers on each fragment instance. Each call asks the providers again, so
 * the fragment gets whatever get() returns at that moment. Some fields are written twice, once
 * through a cast to a superclass type and once without; this matters when a subclass declares a
 * field with the same name as one in BaseFragment or BaseSearchResultsFragment.
 */
package com.ellaro.rosie.fragment;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SearchServiceV5Interface;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboundSearchResultsFragment_MembersInjector implements
    MembersInjector<InboundSearchResultsFragment> {
  private final Provider<DefaultEventBus> eventBusProvider;

  private final Provider<Config> mConfigProvider;

  private final Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider;

  private final Provider<BaseHelloJni> jniSupportProvider;

  /**
   * Feeds two fields, sharedPreferencesService and the sharedPreferences field as seen from the
   * fragment's own type, and get() is called separately for each.
   */
  private final Provider<SharedPreferenceService> sharedPreferencesAndSharedPreferencesServiceProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<EventsAware> mEventsAwareProvider;

  private final Provider<ConfigService> mConfigServiceProvider;

  /**
   * The fragment receives this provider object itself rather than a resolved service, so no search
   * service is obtained during injection.
   */
  private final Provider<SearchServiceV5Interface> searchServiceV5Provider;

  public InboundSearchResultsFragment_MembersInjector(
      Provider<DefaultEventBus> eventBusProvider,
      Provider<Config> mConfigProvider,
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesAndSharedPreferencesServiceProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<ConfigService> mConfigServiceProvider,
      Provider<SearchServiceV5Interface> searchServiceV5Provider) {  
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is
    // stored, and the failure shows up later as a NullPointerException inside injectMembers.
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
    assert searchServiceV5Provider != null;
    this.searchServiceV5Provider = searchServiceV5Provider;
  }

  /**
   * Same as calling the constructor. The providers are kept as given and nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<InboundSearchResultsFragment> create(
      Provider<DefaultEventBus> eventBusProvider,
      Provider<Config> mConfigProvider,
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> jniSupportProvider,
      Provider<SharedPreferenceService> sharedPreferencesAndSharedPreferencesServiceProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<ConfigService> mConfigServiceProvider,
      Provider<SearchServiceV5Interface> searchServiceV5Provider) {  
    return new InboundSearchResultsFragment_MembersInjector(eventBusProvider, mConfigProvider, sharedPreferencesProvider, jniSupportProvider, sharedPreferencesAndSharedPreferencesServiceProvider, analyticsUtilProvider, mEventsAwareProvider, mConfigServiceProvider, searchServiceV5Provider);
  }

  @Override
  public void injectMembers(InboundSearchResultsFragment instance) {
    // Rejects a null target before any provider is asked for a value, so no provider side effects
    // happen for a bad call.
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
    ((BaseSearchResultsFragment)instance).mConfigService = mConfigServiceProvider.get();
    // Java picks a field by the static type of the expression. The cast assignment above writes
    // the sharedPreferences field declared in BaseFragment, while this line writes the field of
    // that name as InboundSearchResultsFragment sees it. If both resolve to one field, this value
    // from the SharedPreferenceService provider replaces the earlier one.
    instance.sharedPreferences = sharedPreferencesAndSharedPreferencesServiceProvider.get();
    instance.searchServiceV5 = searchServiceV5Provider;
    // mConfigService is set again after the cast assignment above, for the same reason as
    // sharedPreferences. Because get() runs twice, the two writes may receive different objects
    // unless the provider hands back a shared instance.
    instance.mConfigService = mConfigServiceProvider.get();
  }
}
