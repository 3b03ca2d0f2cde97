/*
 * Pairs the USPFragment subcomponent, whose inject and create take any Object, with an abstract
 * binding that exposes its Factory as an AndroidInjector.Factory. The holder cannot be
 * instantiated.
 */
package com.ellaro.rosie.home.di;

import dagger.android.AndroidInjector;

public abstract class HomeModule_ProvideUSPBottomSheetDialogFragment$omio_home_release {
  private HomeModule_ProvideUSPBottomSheetDialogFragment$omio_home_release() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(USPFragmentSubcomponent.Factory builder);

  public interface USPFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
