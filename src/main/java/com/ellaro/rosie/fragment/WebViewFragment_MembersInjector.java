/*
 * Fills the injected fields of a WebViewFragment from six providers. injectMembers works up the
 * class chain first, setting the android injector declared by DaggerFragment and the
 * BaseFragment.InjectableEmptyClass value through those classes' own injectors. It then sets the
 * fragment's own cookie list, OAuth token provider, logger service and web view cookie helper. The
 * constructor and create only store the providers, so nothing is fetched until injectMembers runs.
 * The static setters assign the fields directly, so those WebViewFragment fields cannot be
 * private.
 */
package com.ellaro.rosie.fragment;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.networking.WebViewCookieHelper;
import com.ellaro.rosie.logging.kibana.LoggerService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Cookie;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  /**
   * The fragment receives the very List object this provider returns, because the setter stores
   * the reference as given. Changes made to that list elsewhere are seen by the fragment, and
   * changes the fragment makes are seen elsewhere.
   */
  private final Provider<List<Cookie>> cookiesProvider;

  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  private final Provider<WebViewCookieHelper> webViewCookieHelperProvider;

  public WebViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<List<Cookie>> cookiesProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<WebViewCookieHelper> webViewCookieHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.cookiesProvider = cookiesProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.webViewCookieHelperProvider = webViewCookieHelperProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<List<Cookie>> cookiesProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<WebViewCookieHelper> webViewCookieHelperProvider) {
    return new WebViewFragment_MembersInjector(
        androidInjectorProvider,
        injectableEmptyClassProvider,
        cookiesProvider,
        oAuthTokenProvider,
        loggerServiceProvider,
        webViewCookieHelperProvider);
  }

  /**
   * The two superclass fields are set through the superclass injectors rather than here, so a
   * change to what BaseFragment injects is handled by BaseFragment_MembersInjector.
   */
  @Override
  public void injectMembers(WebViewFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(
        instance, injectableEmptyClassProvider.get());
    // Each provider is queried once per injection, in this order. A provider that throws partway
    // leaves the earlier fields set and the later ones unset.
    injectCookies(instance, cookiesProvider.get());
    injectOAuthTokenProvider(instance, oAuthTokenProvider.get());
    injectLoggerService(instance, loggerServiceProvider.get());
    injectWebViewCookieHelper(instance, webViewCookieHelperProvider.get());
  }

  /**
   * Each static setter assigns exactly one field and does nothing else. Callers that use them
   * alone get no other fields filled.
   */
  public static void injectCookies(WebViewFragment instance, List<Cookie> cookies) {
    instance.cookies = cookies;
  }

  public static void injectOAuthTokenProvider(
      WebViewFragment instance, OAuthTokenProvider oAuthTokenProvider) {
    instance.oAuthTokenProvider = oAuthTokenProvider;
  }

  public static void injectLoggerService(
      WebViewFragment instance, LoggerService loggerService) {
    instance.loggerService = loggerService;
  }

  public static void injectWebViewCookieHelper(
      WebViewFragment instance, WebViewCookieHelper webViewCookieHelper) {
    instance.webViewCookieHelper = webViewCookieHelper;
  }
}
