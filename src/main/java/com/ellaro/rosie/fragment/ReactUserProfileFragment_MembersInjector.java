/*
 * Fills the eleven injectable fields of the React user profile fragment. injectMembers first sets
 * the two inherited members, the Android injector and the base fragment's empty-class marker,
 * through the superclass injectors. It then sets the nine fields declared on the fragment itself,
 * each through its own static setter. The constructor only stores the providers; values are
 * fetched when injectMembers runs, so a failing dependency appears there and not when the injector
 * is built.
 */
package com.ellaro.rosie.fragment;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.profile.service.UserProfileWebService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class ReactUserProfileFragment_MembersInjector
    implements MembersInjector<ReactUserProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  /**
   * Despite its name, this provider supplies the encrypted preference service, while the plain
   * SharedPreferencesService comes from prefServiceProvider. Keep the two apart when changing
   * either.
   */
  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<OmioReactHost> reactNativeHostProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<UserProfileWebService> userProfileServiceProvider;

  /**
   * This field lacks the usual Provider suffix. Inside injectMembers, oAuthTokenProvider.get()
   * reads this provider field, while the static setter's parameter of the same name is the
   * OAuthTokenProvider value itself.
   */
  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<EnvironmentURLsService> envURLServiceProvider;

  private final Provider<SharedPreferencesService> prefServiceProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector can't fail on a
   * dependency.
   */
  public ReactUserProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<UserProfileWebService> userProfileServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<Locale> localeProvider,
      Provider<EnvironmentURLsService> envURLServiceProvider,
      Provider<SharedPreferencesService> prefServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.reactNativeHostProvider = reactNativeHostProvider;
    this.configServiceProvider = configServiceProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.localeProvider = localeProvider;
    this.envURLServiceProvider = envURLServiceProvider;
    this.prefServiceProvider = prefServiceProvider;
  }

  public static MembersInjector<ReactUserProfileFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<UserProfileWebService> userProfileServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<Locale> localeProvider,
      Provider<EnvironmentURLsService> envURLServiceProvider,
      Provider<SharedPreferencesService> prefServiceProvider) {
    return new ReactUserProfileFragment_MembersInjector(
        androidInjectorProvider,
        injectableEmptyClassProvider,
        sharedPreferencesServiceProvider,
        bigBrotherProvider,
        reactNativeHostProvider,
        configServiceProvider,
        userProfileServiceProvider,
        oAuthTokenProvider,
        localeProvider,
        envURLServiceProvider,
        prefServiceProvider);
  }

  /**
   * Inherited members go first, so base-class fields are set before the fragment's own. The
   * fragment's fields are then written in declaration order, and a provider that throws leaves
   * every later field unset.
   */
  @Override
  public void injectMembers(ReactUserProfileFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    // The empty-class marker belongs to BaseFragment and is set through that class's injector, so
    // this method needs no knowledge of how BaseFragment stores it.
    BaseFragment_MembersInjector.injectInjectableEmptyClass(
        instance, injectableEmptyClassProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    // The React Native host is fetched like every other dependency, once per injectMembers call;
    // whether fragments share it is up to its provider's binding.
    injectReactNativeHost(instance, reactNativeHostProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectUserProfileService(instance, userProfileServiceProvider.get());
    injectOAuthTokenProvider(instance, oAuthTokenProvider.get());
    injectLocale(instance, localeProvider.get());
    injectEnvURLService(instance, envURLServiceProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
  }

  /**
   * Each static setter writes one field straight onto the fragment, so it can also be called alone
   * to replace a single service. The field must be reachable from this package.
   */
  public static void injectSharedPreferencesService(
      ReactUserProfileFragment instance, EncryptedSharedPreferenceService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectBigBrother(ReactUserProfileFragment instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectReactNativeHost(
      ReactUserProfileFragment instance, OmioReactHost reactNativeHost) {
    instance.reactNativeHost = reactNativeHost;
  }

  public static void injectConfigService(
      ReactUserProfileFragment instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectUserProfileService(
      ReactUserProfileFragment instance, UserProfileWebService userProfileService) {
    instance.userProfileService = userProfileService;
  }

  public static void injectOAuthTokenProvider(
      ReactUserProfileFragment instance, OAuthTokenProvider oAuthTokenProvider) {
    instance.oAuthTokenProvider = oAuthTokenProvider;
  }

  public static void injectLocale(ReactUserProfileFragment instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectEnvURLService(
      ReactUserProfileFragment instance, EnvironmentURLsService envURLService) {
    instance.envURLService = envURLService;
  }

  /**
   * Sets the plain preference service, which is separate from the encrypted one set by
   * injectSharedPreferencesService.
   */
  public static void injectPrefService(
      ReactUserProfileFragment instance, SharedPreferencesService prefService) {
    instance.prefService = prefService;
  }
}
