/*
 * Builds the interceptor from two providers, one for the booking web-view activity and one for the
 * logger. get pulls a value from each provider on every call and passes both to newInstance, so
 * whether instances are shared depends on how each provider is scoped.
 */
package com.ellaro.rosie.booking.jsbridge;

import com.ellaro.rosie.booking.BookingWebViewActivity;
import com.ellaro.rosie.logging.kibana.LoggerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePayInterceptor_Factory implements Factory<GooglePayInterceptor> {
  private final Provider<BookingWebViewActivity> contextProvider;

  private final Provider<LoggerService> loggerProvider;

  public GooglePayInterceptor_Factory(
      Provider<BookingWebViewActivity> contextProvider, Provider<LoggerService> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Resolves the activity before the logger; nothing is cached here, so each call fetches both
   * again.
   */
  @Override
  public GooglePayInterceptor get() {
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static GooglePayInterceptor_Factory create(
      Provider<BookingWebViewActivity> contextProvider, Provider<LoggerService> loggerProvider) {
    return new GooglePayInterceptor_Factory(contextProvider, loggerProvider);
  }

  public static GooglePayInterceptor newInstance(
      BookingWebViewActivity context, LoggerService logger) {
    return new GooglePayInterceptor(context, logger);
  }
}
