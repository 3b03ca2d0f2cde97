/*
 * Exposes the module's getCookies method as a Dagger Factory for a List of okhttp3 Cookie, taking
 * the cookie jar from its provider on each get().
 */
package com.ellaro.rosie.data.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Cookie;

public final class RetrofitBuilderModule_GetCookiesFactory implements Factory<List<Cookie>> {
  private final RetrofitBuilderModule module;

  private final Provider<OmioCookiesJar> cookiesJarProvider;

  public RetrofitBuilderModule_GetCookiesFactory(RetrofitBuilderModule module,
      Provider<OmioCookiesJar> cookiesJarProvider) {
    this.module = module;
    this.cookiesJarProvider = cookiesJarProvider;
  }

  @Override
  public List<Cookie> get() {
    return getCookies(module, cookiesJarProvider.get());
  }

  public static RetrofitBuilderModule_GetCookiesFactory create(RetrofitBuilderModule module,
      Provider<OmioCookiesJar> cookiesJarProvider) {
    return new RetrofitBuilderModule_GetCookiesFactory(module, cookiesJarProvider);
  }

  public static List<Cookie> getCookies(RetrofitBuilderModule instance, OmioCookiesJar cookiesJar) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // list never reaches consumers; an empty list passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getCookies(cookiesJar));
  }
}
