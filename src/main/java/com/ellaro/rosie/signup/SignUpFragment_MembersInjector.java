/*
 * Fills a SignUpFragment's injected fields from seven providers given to create. Base-class fields
 * go through BaseFragment_MembersInjector with values already taken from their providers. The
 * fragment's own fields are assigned directly, and the two web-service fields receive the
 * providers themselves.
 */
package com.ellaro.rosie.signup;

import com.ellaro.rosie.HelloJni;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.fragment.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.security.ObscuredSharedPreferences;
import com.ellaro.rosie.wsclient.ws.OAuthService;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<Config> configAndMConfigProvider;

  private final Provider<Locale> mLocaleProvider;

  private final Provider<DefaultEventBus> eventBusProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<UserProfileWebService> userProfileServiceProvider;

  private final Provider<HelloJni> jniSupportProvider;

  private final Provider<ObscuredSharedPreferences> sharedPreferencesProvider;

  /**
   * The asserts reject null providers only when assertions are enabled; create passes arguments in
   * this constructor's order.
   */
  public SignUpFragment_MembersInjector(Provider<DefaultEventBus> eventBusProvider, Provider<ObscuredSharedPreferences> sharedPreferencesProvider, Provider<HelloJni> jniSupportProvider, Provider<Config> configAndMConfigProvider, Provider<Locale> mLocaleProvider, Provider<OAuthService> oAuthServiceProvider, Provider<UserProfileWebService> userProfileServiceProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert jniSupportProvider != null;
    this.jniSupportProvider = jniSupportProvider;
    assert configAndMConfigProvider != null;
    this.configAndMConfigProvider = configAndMConfigProvider;
    assert mLocaleProvider != null;
    this.mLocaleProvider = mLocaleProvider;
    assert oAuthServiceProvider != null;
    this.oAuthServiceProvider = oAuthServiceProvider;
    assert userProfileServiceProvider != null;
    this.userProfileServiceProvider = userProfileServiceProvider;
  }

  public static MembersInjector<SignUpFragment> create(Provider<DefaultEventBus> eventBusProvider, Provider<ObscuredSharedPreferences> sharedPreferencesProvider, Provider<HelloJni> jniSupportProvider, Provider<Config> configAndMConfigProvider, Provider<Locale> mLocaleProvider, Provider<OAuthService> oAuthServiceProvider, Provider<UserProfileWebService> userProfileServiceProvider) {
    return new SignUpFragment_MembersInjector(eventBusProvider, sharedPreferencesProvider, jniSupportProvider, configAndMConfigProvider, mLocaleProvider, oAuthServiceProvider, userProfileServiceProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The built BaseFragment holds no event bus or config field: the event bus provider fills
    // nothing, the config provider only this fragment's config below.
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, jniSupportProvider.get());
    // SignUpFragment.onCreateView calls injection each time it builds the view, so these values
    // are read again on every view creation.
    instance.mLocale = mLocaleProvider.get();
    instance.config = configAndMConfigProvider.get();
    // The providers are stored without being called, so the fragment gets OAuthService and
    // UserProfileWebService only when onViewCreated calls get().
    instance.oAuthService = oAuthServiceProvider;
    instance.userProfileService = userProfileServiceProvider;
  }
}
