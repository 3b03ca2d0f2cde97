/*
 * Sets the two injected web-service providers directly onto EditCardFragment's package-visible
 * fields, with one static method for each field.
 */
package com.ellaro.rosie.editpaymentinformation;

import com.ellaro.rosie.wsclient.ws.BookingWebService;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;

import javax.inject.Provider;

public final class EditCardFragment_MembersInjector {
  public static void injectBookingServiceProvider(EditCardFragment instance,
      Provider<BookingWebService> bookingServiceProvider) {
    instance.bookingServiceProvider = bookingServiceProvider;
  }

  public static void injectLoggerServiceProvider(EditCardFragment instance,
      Provider<LoggerWebService> loggerServiceProvider) {
    instance.loggerServiceProvider = loggerServiceProvider;
  }
}
