/*
 * Declares bindAndroidInjectorFactory, which takes a HomeRemnantFragmentSubcomponent.Factory and
 * exposes it as the general AndroidInjector.Factory type.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideLibHomeFragment$omio_app_release {
  /**
   * The private constructor keeps the abstract class from being instantiated from outside.
   */
  private FragmentBuildersModule_ProvideLibHomeFragment$omio_app_release() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      HomeRemnantFragmentSubcomponent.Factory builder);

  public interface HomeRemnantFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
