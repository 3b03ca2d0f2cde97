/*
 * Supplies the booking id key String by asking BookingSuccessModalSheetModule to derive it from
 * the current BookingSuccessModalSheet. get resolves the sheet from its provider and passes it,
 * with the stored module, to the static bookingIdKey.
 */
package com.ellaro.rosie.bookings.di;

import com.ellaro.rosie.bookings.onboarding.BookingSuccessModalSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingSuccessModalSheetModule_BookingIdKeyFactory implements Factory<String> {
  private final BookingSuccessModalSheetModule module;

  private final Provider<BookingSuccessModalSheet> bookingSuccessModalSheetProvider;

  public BookingSuccessModalSheetModule_BookingIdKeyFactory(
      BookingSuccessModalSheetModule module,
      Provider<BookingSuccessModalSheet> bookingSuccessModalSheetProvider) {
    this.module = module;
    this.bookingSuccessModalSheetProvider = bookingSuccessModalSheetProvider;
  }

  /**
   * Nothing is cached: every call resolves the sheet again and recomputes the key.
   */
  @Override
  public String get() {
    return bookingIdKey(module, bookingSuccessModalSheetProvider.get());
  }

  public static BookingSuccessModalSheetModule_BookingIdKeyFactory create(
      BookingSuccessModalSheetModule module,
      Provider<BookingSuccessModalSheet> bookingSuccessModalSheetProvider) {
    return new BookingSuccessModalSheetModule_BookingIdKeyFactory(module, bookingSuccessModalSheetProvider);
  }

  public static String bookingIdKey(BookingSuccessModalSheetModule instance,
      BookingSuccessModalSheet bookingSuccessModalSheet) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing key fails here instead of being injected as null.
    return Preconditions.checkNotNullFromProvides(instance.bookingIdKey(bookingSuccessModalSheet));
  }
}
