/*
 * Exposes the VoucherModalSheet subcomponent's Factory as an AndroidInjector.Factory through one
 * abstract binding. The subcomponent injects an untyped Object, and the private constructor
 * prevents instances of the outer class.
 */
package com.ellaro.rosie.home.di;

import dagger.android.AndroidInjector;

public abstract class HomeModule_ProvideVoucherModalSheet$omio_home_release {
  private HomeModule_ProvideVoucherModalSheet$omio_home_release() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(VoucherModalSheetSubcomponent.Factory builder);

  public interface VoucherModalSheetSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
