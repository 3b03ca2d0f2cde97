/*
 * Creates a UGCNotificationHelper from a Context, an EnvironmentURLsService and a Locale, each
 * taken from its own provider. get resolves all three providers on every call and passes them to
 * newInstance, so each call builds a fresh helper. create only wraps the three providers in a new
 * factory.
 */
package com.ellaro.rosie.feedback;

import android.content.Context;

import com.ellaro.rosie.data.util.EnvironmentURLsService;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class UGCNotificationHelper_Factory implements Factory<UGCNotificationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentURLsService> environmentURLsServiceProvider;

  private final Provider<Locale> localeProvider;

  public UGCNotificationHelper_Factory(
      Provider<Context> contextProvider,
      Provider<EnvironmentURLsService> environmentURLsServiceProvider,
      Provider<Locale> localeProvider) {
    this.contextProvider = contextProvider;
    this.environmentURLsServiceProvider = environmentURLsServiceProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public UGCNotificationHelper get() {
    // The providers are read in constructor-argument order: context, then URLs service, then
    // locale.
    return newInstance(
        contextProvider.get(), environmentURLsServiceProvider.get(), localeProvider.get());
  }

  public static UGCNotificationHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<EnvironmentURLsService> environmentURLsServiceProvider,
      Provider<Locale> localeProvider) {
    return new UGCNotificationHelper_Factory(
        contextProvider, environmentURLsServiceProvider, localeProvider);
  }

  /**
   * Passes the three values unchanged to the helper's constructor, so any argument checks belong
   * to that constructor.
   */
  public static UGCNotificationHelper newInstance(
      Context context, EnvironmentURLsService environmentURLsService, Locale locale) {
    return new UGCNotificationHelper(context, environmentURLsService, locale);
  }
}
