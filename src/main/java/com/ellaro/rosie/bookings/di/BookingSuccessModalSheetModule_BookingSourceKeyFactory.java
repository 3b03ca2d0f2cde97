/*
 * Supplies the booking source key String by asking BookingSuccessModalSheetModule to derive it
 * from the current BookingSuccessModalSheet. get resolves the sheet and passes it, with the stored
 * module, to the static bookingSourceKey.
 */
package com.ellaro.rosie.bookings.di;

import com.ellaro.rosie.bookings.onboarding.BookingSuccessModalSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingSuccessModalSheetModule_BookingSourceKeyFactory implements Factory<String> {
  private final BookingSuccessModalSheetModule module;

  private final Provider<BookingSuccessModalSheet> bookingSuccessModalSheetProvider;

  public BookingSuccessModalSheetModule_BookingSourceKeyFactory(
      BookingSuccessModalSheetModule module,
      Provider<BookingSuccessModalSheet> bookingSuccessModalSheetProvider) {
    this.module = module;
    this.bookingSuccessModalSheetProvider = bookingSuccessModalSheetProvider;
  }

  /**
   * Nothing is cached: every call resolves the sheet again, so the key follows whichever sheet the
   * provider returns.
   */
  @Override
  public String get() {
    return bookingSourceKey(module, bookingSuccessModalSheetProvider.get());
  }

  public static BookingSuccessModalSheetModule_BookingSourceKeyFactory create(
      BookingSuccessModalSheetModule module,
      Provider<BookingSuccessModalSheet> bookingSuccessModalSheetProvider) {
    return new BookingSuccessModalSheetModule_BookingSourceKeyFactory(module, bookingSuccessModalSheetProvider);
  }

  public static String bookingSourceKey(BookingSuccessModalSheetModule instance,
      BookingSuccessModalSheet bookingSuccessModalSheet) {
    // A null result from the module throws NullPointerException here, so injection sites never
    // receive a null source key.
    return Preconditions.checkNotNullFromProvides(instance.bookingSourceKey(bookingSuccessModalSheet));
  }
}
