/*
 * Fills the dependency fields of a ProfileDetailsFragmentStatic from eight providers. The
 * constructor or create stores the providers once, and each injectMembers call then pulls values
 * from them. Most fields are assigned directly, while shared preferences and HelloJni go through
 * BaseFragment_MembersInjector's static helpers. The three web-service fields receive the
 * providers themselves, not resolved instances, so those services are obtained only when the
 * fragment calls get() on them.
 */
package com.ellaro.rosie.profiledetailsstatic;

import com.ellaro.rosie.HelloJni;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.fragment.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.security.ObscuredSharedPreferences;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;
import com.ellaro.rosie.wsclient.ws.OAuthService;
import com.ellaro.rosie.wsclient.ws.UserProfileService;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class ProfileDetailsFragmentStatic_MembersInjector implements MembersInjector<ProfileDetailsFragmentStatic> {
  private final Provider<DefaultEventBus> eventBusProvider;
  private final Provider<ObscuredSharedPreferences> sharedPreferencesProvider;
  private final Provider<HelloJni> jniSupportProvider;
  /**
   * Feeds both the mConfig and the config field of the fragment.
   */
  private final Provider<Config> configAndMConfigProvider;
  private final Provider<Locale> localeProvider;
  private final Provider<OAuthService> oAuthServiceProvider;
  private final Provider<UserProfileService> userProfileServiceProvider;
  private final Provider<LoggerWebService> loggerWebServiceProvider;

  public ProfileDetailsFragmentStatic_MembersInjector(
      Provider<DefaultEventBus> eventBusProvider,
      Provider<ObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<HelloJni> jniSupportProvider,
      Provider<Config> configAndMConfigProvider,
      Provider<Locale> localeProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<LoggerWebService> loggerWebServiceProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // without complaint and fails only when something calls get() on it.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert jniSupportProvider != null;
    this.jniSupportProvider = jniSupportProvider;
    assert configAndMConfigProvider != null;
    this.configAndMConfigProvider = configAndMConfigProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
    assert oAuthServiceProvider != null;
    this.oAuthServiceProvider = oAuthServiceProvider;
    assert userProfileServiceProvider != null;
    this.userProfileServiceProvider = userProfileServiceProvider;
    assert loggerWebServiceProvider != null;
    this.loggerWebServiceProvider = loggerWebServiceProvider;
  }

  /**
   * Returns a new injector over the given providers, taking them in the same order as the
   * constructor.
   */
  public static MembersInjector<ProfileDetailsFragmentStatic> create(
      Provider<DefaultEventBus> eventBusProvider,
      Provider<ObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<HelloJni> jniSupportProvider,
      Provider<Config> configAndMConfigProvider,
      Provider<Locale> localeProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<LoggerWebService> loggerWebServiceProvider) {
    return new ProfileDetailsFragmentStatic_MembersInjector(eventBusProvider, sharedPreferencesProvider, jniSupportProvider, configAndMConfigProvider, localeProvider, oAuthServiceProvider, userProfileServiceProvider, loggerWebServiceProvider);
  }

  @Override
  public void injectMembers(ProfileDetailsFragmentStatic instance) {
    // Rejects a null target before any provider is queried, so no field is written on a failed
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    // Fields declared on the base fragment are set through its injector's static helpers rather
    // than being assigned here.
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectJniSupport(instance, jniSupportProvider.get());
    // get() is called once for each field, so mConfig and config hold the same object only if this
    // provider returns the same instance on every call.
    instance.mConfig = configAndMConfigProvider.get();
    instance.config = configAndMConfigProvider.get();
    instance.locale = localeProvider.get();
    // The provider itself is stored, so the fragment resolves these services lazily, and each
    // later get() follows the provider's own scoping.
    instance.oAuthService = oAuthServiceProvider;
    instance.userProfileService = userProfileServiceProvider;
    instance.loggerWebService = loggerWebServiceProvider;
  }
}
