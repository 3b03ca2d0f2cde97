/*
 * Supplies BookingTransactionRemoteSource objects, each wrapping a BookingTransactionApi taken
 * from the injected provider.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet.data;

import com.ellaro.rosie.home.return_prompt_bottomsheet.data.api.BookingTransactionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingTransactionRemoteSource_Factory implements Factory<BookingTransactionRemoteSource> {
  private final Provider<BookingTransactionApi> bookingTransactionApiProvider;

  public BookingTransactionRemoteSource_Factory(
      Provider<BookingTransactionApi> bookingTransactionApiProvider) {
    this.bookingTransactionApiProvider = bookingTransactionApiProvider;
  }

  @Override
  public BookingTransactionRemoteSource get() {
    // A new remote source is made on every call, while the API object is whatever the provider
    // hands out at that time.
    return newInstance(bookingTransactionApiProvider.get());
  }

  public static BookingTransactionRemoteSource_Factory create(
      Provider<BookingTransactionApi> bookingTransactionApiProvider) {
    return new BookingTransactionRemoteSource_Factory(bookingTransactionApiProvider);
  }

  /**
   * Builds the source directly from an API the caller already holds, bypassing the provider.
   */
  public static BookingTransactionRemoteSource newInstance(
      BookingTransactionApi bookingTransactionApi) {
    return new BookingTransactionRemoteSource(bookingTransactionApi);
  }
}
