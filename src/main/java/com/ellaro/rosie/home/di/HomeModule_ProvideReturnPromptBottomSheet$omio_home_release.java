/*
 * Binds the ReturnPromptBottomSheet subcomponent's Factory to the AndroidInjector.Factory type
 * through an abstract method. The subcomponent's inject and create accept an untyped Object, and
 * the private constructor rules out instances.
 */
package com.ellaro.rosie.home.di;

import dagger.android.AndroidInjector;

public abstract class HomeModule_ProvideReturnPromptBottomSheet$omio_home_release {
  private HomeModule_ProvideReturnPromptBottomSheet$omio_home_release() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ReturnPromptBottomSheetSubcomponent.Factory builder);

  public interface ReturnPromptBottomSheetSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
