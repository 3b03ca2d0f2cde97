/*
 * Static setters that write the web service, locale and preference service into
 * BookingTransactionFetcher's package-visible fields, each replacing the field's current value
 * with the argument given.
 */
package com.ellaro.rosie.booking.bookingtransactionservice;

import com.ellaro.rosie.service.EncryptedSharedPreferenceService;

public final class BookingTransactionFetcher_MembersInjector {

  public static void injectBookingTransactionService(BookingTransactionFetcher instance, BookingAPIWebService bookingTransactionService) {
    instance.bookingTransactionService = bookingTransactionService;
  }

  public static void injectLocale(BookingTransactionFetcher instance, String locale) {
    instance.locale = locale;
  }

  public static void injectSharedPreferencesService(BookingTransactionFetcher instance, EncryptedSharedPreferenceService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
