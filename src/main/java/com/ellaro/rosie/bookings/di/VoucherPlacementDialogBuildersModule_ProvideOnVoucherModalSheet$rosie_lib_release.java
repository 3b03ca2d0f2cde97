/*
 * Declares an AndroidInjector subcomponent for VoucherModalSheet under BookingsScope and binds its
 * Factory as the injector factory for that sheet.
 */
package com.ellaro.rosie.bookings.di;

import com.ellaro.rosie.voucher.ui.VoucherModalSheet;
import dagger.android.AndroidInjector;

public abstract class VoucherPlacementDialogBuildersModule_ProvideOnVoucherModalSheet$rosie_lib_release {
  /**
   * The constructor is private, so the class only carries declarations and cannot be instantiated.
   */
  private VoucherPlacementDialogBuildersModule_ProvideOnVoucherModalSheet$rosie_lib_release() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(VoucherModalSheetSubcomponent.Factory builder);

  @BookingsScope
  public interface VoucherModalSheetSubcomponent extends AndroidInjector<VoucherModalSheet> {
    interface Factory extends AndroidInjector.Factory<VoucherModalSheet> {}
  }
}
