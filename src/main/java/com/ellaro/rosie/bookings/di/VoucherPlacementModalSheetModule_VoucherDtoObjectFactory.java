/*
 * Supplies a VoucherDto to Dagger by fetching a VoucherModalSheet from its provider and passing it
 * to the module's voucherDtoObject method; get() goes through the static voucherDtoObject, which
 * rejects a null result.
 */
package com.ellaro.rosie.bookings.di;

import com.ellaro.rosie.ui.component.voucher.models.VoucherDto;
import com.ellaro.rosie.voucher.ui.VoucherModalSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoucherPlacementModalSheetModule_VoucherDtoObjectFactory implements Factory<VoucherDto> {
  private final VoucherPlacementModalSheetModule module;

  private final Provider<VoucherModalSheet> voucherModalSheetProvider;

  public VoucherPlacementModalSheetModule_VoucherDtoObjectFactory(
      VoucherPlacementModalSheetModule module,
      Provider<VoucherModalSheet> voucherModalSheetProvider) {
    this.module = module;
    this.voucherModalSheetProvider = voucherModalSheetProvider;
  }

  @Override
  public VoucherDto get() {
    // Nothing is cached, so each call fetches the sheet again and asks the module for the DTO
    // again.
    return voucherDtoObject(module, voucherModalSheetProvider.get());
  }

  public static VoucherPlacementModalSheetModule_VoucherDtoObjectFactory create(
      VoucherPlacementModalSheetModule module,
      Provider<VoucherModalSheet> voucherModalSheetProvider) {
    return new VoucherPlacementModalSheetModule_VoucherDtoObjectFactory(module, voucherModalSheetProvider);
  }

  public static VoucherDto voucherDtoObject(VoucherPlacementModalSheetModule instance,
      VoucherModalSheet voucherModalSheet) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing DTO fails at injection rather than later.
    return Preconditions.checkNotNullFromProvides(instance.voucherDtoObject(voucherModalSheet));
  }
}
