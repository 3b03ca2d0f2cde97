/*
 * Declares bindAndroidInjectorFactory, which takes an AccommodationTabFragmentSubcomponent.Factory
 * and exposes it as the general AndroidInjector.Factory type.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideAccommodationFragment$omio_app_release {
  /**
   * The private constructor means the abstract class cannot be instantiated from outside.
   */
  private FragmentBuildersModule_ProvideAccommodationFragment$omio_app_release() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AccommodationTabFragmentSubcomponent.Factory builder);

  public interface AccommodationTabFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
