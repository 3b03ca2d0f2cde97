/*
 * Declares an AndroidInjector subcomponent for BookingSuccessModalSheet under BookingsScope and
 * binds its Factory as the injector factory for that sheet.
 */
package com.ellaro.rosie.bookings.di;

import com.ellaro.rosie.bookings.onboarding.BookingSuccessModalSheet;
import dagger.android.AndroidInjector;

public abstract class BookingsSuccessDialogBuildersModule_ProvideOnBookingSuccessModalSheet$rosie_lib_release {
  /**
   * The constructor is private, so the class only holds the binding declaration and the
   * subcomponent.
   */
  private BookingsSuccessDialogBuildersModule_ProvideOnBookingSuccessModalSheet$rosie_lib_release(
      ) {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(BookingSuccessModalSheetSubcomponent.Factory builder);

  @BookingsScope
  public interface BookingSuccessModalSheetSubcomponent extends AndroidInjector<BookingSuccessModalSheet> {
    interface Factory extends AndroidInjector.Factory<BookingSuccessModalSheet> {}
  }
}
