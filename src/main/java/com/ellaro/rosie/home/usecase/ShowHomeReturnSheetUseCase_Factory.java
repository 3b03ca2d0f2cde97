/*
 * Creates ShowHomeReturnSheetUseCase instances, each holding a BookingTransactionRepository taken
 * from the provider when get() runs. newInstance builds one from a repository the caller already
 * has.
 */
package com.ellaro.rosie.home.usecase;

import com.ellaro.rosie.home.return_prompt_bottomsheet.data.BookingTransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowHomeReturnSheetUseCase_Factory implements Factory<ShowHomeReturnSheetUseCase> {
  private final Provider<BookingTransactionRepository> bookingTransactionRepositoryProvider;

  public ShowHomeReturnSheetUseCase_Factory(
      Provider<BookingTransactionRepository> bookingTransactionRepositoryProvider) {
    this.bookingTransactionRepositoryProvider = bookingTransactionRepositoryProvider;
  }

  @Override
  public ShowHomeReturnSheetUseCase get() {
    // Every call constructs a new use case and queries the repository provider again; nothing is
    // reused here.
    return newInstance(bookingTransactionRepositoryProvider.get());
  }

  public static ShowHomeReturnSheetUseCase_Factory create(
      Provider<BookingTransactionRepository> bookingTransactionRepositoryProvider) {
    return new ShowHomeReturnSheetUseCase_Factory(bookingTransactionRepositoryProvider);
  }

  public static ShowHomeReturnSheetUseCase newInstance(
      BookingTransactionRepository bookingTransactionRepository) {
    return new ShowHomeReturnSheetUseCase(bookingTransactionRepository);
  }
}
