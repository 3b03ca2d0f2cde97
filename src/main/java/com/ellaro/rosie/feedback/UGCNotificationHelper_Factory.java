package com.ellaro.rosie.feedback;

import android.content.Context;

import com.ellaro.rosie.data.util.EnvironmentURLsService;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Each get() resolves all three providers and constructs a new helper, so instances are not
 * shared.
 */
public final class UGCNotificationHelper_Factory implements Factory<UGCNotificationHelper> {
  public Provider<Context> contextProvider;

  public Provider<EnvironmentURLsService> environmentURLsServiceProvider;

  public Provider<Locale> localeProvider;

  @Override
  public UGCNotificationHelper get() {
    return newInstance(
        contextProvider.get(), environmentURLsServiceProvider.get(), localeProvider.get());
  }

  /**
   * Argument order must match the UGCNotificationHelper constructor: context, URLs service, then
   * locale.
   */
  public static UGCNotificationHelper newInstance(
      Context context, EnvironmentURLsService environmentURLsService, Locale locale) {
    return new UGCNotificationHelper(context, environmentURLsService, locale);
  }
}
