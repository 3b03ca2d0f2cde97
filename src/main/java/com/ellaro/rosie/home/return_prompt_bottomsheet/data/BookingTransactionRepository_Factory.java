/*
 * Assembles a BookingTransactionRepository from a local and a remote booking-transaction source,
 * each drawn from its own provider when get() runs. create wraps the two providers in a factory.
 * newInstance builds the repository from two sources the caller already holds.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingTransactionRepository_Factory implements Factory<BookingTransactionRepository> {
  private final Provider<BookingTransactionLocalSource> bookingTransactionLocalSourceProvider;

  private final Provider<BookingTransactionRemoteSource> bookingTransactionRemoteSourceProvider;

  public BookingTransactionRepository_Factory(
      Provider<BookingTransactionLocalSource> bookingTransactionLocalSourceProvider,
      Provider<BookingTransactionRemoteSource> bookingTransactionRemoteSourceProvider) {
    this.bookingTransactionLocalSourceProvider = bookingTransactionLocalSourceProvider;
    this.bookingTransactionRemoteSourceProvider = bookingTransactionRemoteSourceProvider;
  }

  @Override
  public BookingTransactionRepository get() {
    // The local source is fetched before the remote one, in the same order as the repository
    // constructor's parameters. Both providers are queried on every call, so each new repository
    // gets whatever sources they hand out at that moment.
    return newInstance(bookingTransactionLocalSourceProvider.get(), bookingTransactionRemoteSourceProvider.get());
  }

  public static BookingTransactionRepository_Factory create(
      Provider<BookingTransactionLocalSource> bookingTransactionLocalSourceProvider,
      Provider<BookingTransactionRemoteSource> bookingTransactionRemoteSourceProvider) {
    return new BookingTransactionRepository_Factory(bookingTransactionLocalSourceProvider, bookingTransactionRemoteSourceProvider);
  }

  /**
   * Both sources are passed through unchanged, with no null check.
   */
  public static BookingTransactionRepository newInstance(
      BookingTransactionLocalSource bookingTransactionLocalSource,
      BookingTransactionRemoteSource bookingTransactionRemoteSource) {
    return new BookingTransactionRepository(bookingTransactionLocalSource, bookingTransactionRemoteSource);
  }
}
