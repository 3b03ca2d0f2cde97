/*
 * Declares an AndroidInjector subcomponent for OnBoardingDialog under BookingsScope and binds its
 * Factory as the injector factory for that dialog type.
 */
package com.ellaro.rosie.bookings.di;

import com.ellaro.rosie.bookings.onboarding.ui.OnBoardingDialog;
import dagger.android.AndroidInjector;

public abstract class BookingsFragmentBuildersModule_ProvideOnBoardingDialog$rosie_lib_release {
  /**
   * The constructor is private, so the class only carries declarations and cannot be instantiated.
   */
  private BookingsFragmentBuildersModule_ProvideOnBoardingDialog$rosie_lib_release() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(OnBoardingDialogSubcomponent.Factory builder);

  @BookingsScope
  public interface OnBoardingDialogSubcomponent extends AndroidInjector<OnBoardingDialog> {
    interface Factory extends AndroidInjector.Factory<OnBoardingDialog> {}
  }
}
