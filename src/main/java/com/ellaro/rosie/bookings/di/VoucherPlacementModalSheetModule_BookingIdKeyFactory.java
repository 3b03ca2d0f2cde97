/*
 * Supplies the booking id key String by asking VoucherPlacementModalSheetModule to derive it from
 * the current VoucherModalSheet. get resolves the sheet and passes it, with the stored module, to
 * the static bookingIdKey.
 */
package com.ellaro.rosie.bookings.di;

import com.ellaro.rosie.voucher.ui.VoucherModalSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoucherPlacementModalSheetModule_BookingIdKeyFactory implements Factory<String> {
  private final VoucherPlacementModalSheetModule module;

  private final Provider<VoucherModalSheet> voucherModalSheetProvider;

  public VoucherPlacementModalSheetModule_BookingIdKeyFactory(
      VoucherPlacementModalSheetModule module,
      Provider<VoucherModalSheet> voucherModalSheetProvider) {
    this.module = module;
    this.voucherModalSheetProvider = voucherModalSheetProvider;
  }

  /**
   * Nothing is cached: every call resolves the sheet again and recomputes the key.
   */
  @Override
  public String get() {
    return bookingIdKey(module, voucherModalSheetProvider.get());
  }

  public static VoucherPlacementModalSheetModule_BookingIdKeyFactory create(
      VoucherPlacementModalSheetModule module,
      Provider<VoucherModalSheet> voucherModalSheetProvider) {
    return new VoucherPlacementModalSheetModule_BookingIdKeyFactory(module, voucherModalSheetProvider);
  }

  public static String bookingIdKey(VoucherPlacementModalSheetModule instance,
      VoucherModalSheet voucherModalSheet) {
    // A null key from the module throws NullPointerException here, so a missing id fails at lookup
    // instead of at its later use.
    return Preconditions.checkNotNullFromProvides(instance.bookingIdKey(voucherModalSheet));
  }
}
