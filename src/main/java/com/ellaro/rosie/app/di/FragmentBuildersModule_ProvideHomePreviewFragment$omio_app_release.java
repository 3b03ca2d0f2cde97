/*
 * Declares bindAndroidInjectorFactory, which takes a HomeHeaderFragmentSubcomponent.Factory and
 * exposes it as a plain AndroidInjector.Factory.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideHomePreviewFragment$omio_app_release {
  /**
   * The private constructor keeps this abstract holder from being instantiated from outside.
   */
  private FragmentBuildersModule_ProvideHomePreviewFragment$omio_app_release() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      HomeHeaderFragmentSubcomponent.Factory builder);

  public interface HomeHeaderFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
