/*
 * Static helpers that write each injected dependency of SignInFragment directly into its fields.
 * They work because the fields are package-private and this class shares the fragment's package.
 */
package com.ellaro.rosie.signin;

import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;
import com.ellaro.rosie.wsclient.ws.OAuthService;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;

import java.util.Locale;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector {
  
  public static void injectMLocale(SignInFragment instance, Locale mLocale) {
    instance.mLocale = mLocale;
  }
  
  public static void injectApiLocale(SignInFragment instance, String apiLocale) {
    instance.apiLocale = apiLocale;
  }
  
  public static void injectMConfigService(SignInFragment instance, ConfigService mConfigService) {
    instance.mConfigService = mConfigService;
  }
  
  /**
   * Stores the provider itself; the fragment calls get() in onViewCreated, so the service is
   * resolved only then.
   */
  public static void injectOAuthService(
      SignInFragment instance, Provider<OAuthService> oAuthService) {
    instance.oAuthService = oAuthService;
  }
  
  public static void injectUserProfileService(
      SignInFragment instance, Provider<UserProfileWebService> userProfileService) {
    instance.userProfileService = userProfileService;
  }
  
  /**
   * Like the other provider setters, this one does not resolve the service at injection time.
   */
  public static void injectLoggerServiceProvider(
      SignInFragment instance, Provider<LoggerWebService> loggerServiceProvider) {
    instance.loggerServiceProvider = loggerServiceProvider;
  }
}
