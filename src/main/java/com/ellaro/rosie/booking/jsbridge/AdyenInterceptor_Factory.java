/*
 * Builds the interceptor named in this factory's type from the booking web-view activity and a
 * logger service. Each get reads both providers once and passes the activity, then the logger, to
 * newInstance, which calls the two-argument constructor. Every call therefore returns a new
 * interceptor bound to whichever activity the provider yields at that moment.
 */
package com.ellaro.rosie.booking.jsbridge;

import com.ellaro.rosie.booking.BookingWebViewActivity;
import com.ellaro.rosie.logging.kibana.LoggerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdyenInterceptor_Factory implements Factory<AdyenInterceptor> {
  /**
   * Holds the booking activity itself, not a plain Context, despite the field's name.
   */
  private final Provider<BookingWebViewActivity> contextProvider;

  private final Provider<LoggerService> loggerProvider;

  public AdyenInterceptor_Factory(Provider<BookingWebViewActivity> contextProvider,
      Provider<LoggerService> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AdyenInterceptor get() {
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static AdyenInterceptor_Factory create(Provider<BookingWebViewActivity> contextProvider,
      Provider<LoggerService> loggerProvider) {
    return new AdyenInterceptor_Factory(contextProvider, loggerProvider);
  }

  public static AdyenInterceptor newInstance(BookingWebViewActivity context,
      LoggerService logger) {
    return new AdyenInterceptor(context, logger);
  }
}
