/*
 * Dagger members injector that fills six fields of a BookedJourneysListFragment from providers
 * held since construction. create builds it from the six providers, and injectMembers calls get on
 * each provider on every call and assigns the result straight to the fragment's fields, so those
 * fields cannot be private. Whether get returns a new or a shared object depends on each
 * provider's binding.
 */
package com.ellaro.rosie.fragment;

import com.ellaro.rosie.HelloJni;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.data.security.ObscuredSharedPreferences;
import com.ellaro.rosie.wsclient.ws.SearchWebService;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class BookedJourneysListFragment_MembersInjector implements MembersInjector<BookedJourneysListFragment> {
  private final Provider<DefaultEventBus> eventBusProvider;
  private final Provider<ObscuredSharedPreferences> sharedPreferencesProvider;
  private final Provider<HelloJni> jniSupportProvider;
  private final Provider<Config> mConfigProvider;
  private final Provider<SearchWebService> searchWebServiceProvider;
  private final Provider<Locale> mLocaleProvider;

  /**
   * Null providers are rejected only when the JVM runs with assertions enabled; otherwise a null
   * is stored and fails later, when injectMembers calls get on it.
   */
  public BookedJourneysListFragment_MembersInjector(Provider<DefaultEventBus> eventBusProvider, Provider<ObscuredSharedPreferences> sharedPreferencesProvider, Provider<HelloJni> jniSupportProvider, Provider<Config> mConfigProvider, Provider<SearchWebService> searchWebServiceProvider, Provider<Locale> mLocaleProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;  
    assert jniSupportProvider != null;
    this.jniSupportProvider = jniSupportProvider;  
    assert mConfigProvider != null;
    this.mConfigProvider = mConfigProvider;  
    assert searchWebServiceProvider != null;
    this.searchWebServiceProvider = searchWebServiceProvider;  
    assert mLocaleProvider != null;
    this.mLocaleProvider = mLocaleProvider;
  }

  /**
   * Static factory that passes the six providers, in the same order, to the constructor.
   */
  public static MembersInjector<BookedJourneysListFragment> create(Provider<DefaultEventBus> eventBusProvider, Provider<ObscuredSharedPreferences> sharedPreferencesProvider, Provider<HelloJni> jniSupportProvider, Provider<Config> mConfigProvider, Provider<SearchWebService> searchWebServiceProvider, Provider<Locale> mLocaleProvider) {  
    return new BookedJourneysListFragment_MembersInjector(eventBusProvider, sharedPreferencesProvider, jniSupportProvider, mConfigProvider, searchWebServiceProvider, mLocaleProvider);
  }

  @Override
  public void injectMembers(BookedJourneysListFragment instance) {  
    // A null fragment fails fast with a message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  instance.eventBus = eventBusProvider.get();  
    instance.sharedPreferences = sharedPreferencesProvider.get();  
    instance.jniSupport = jniSupportProvider.get();  
    instance.mConfig = mConfigProvider.get();  
    instance.searchWebService = searchWebServiceProvider.get();  
    instance.mLocale = mLocaleProvider.get();
  }
}
