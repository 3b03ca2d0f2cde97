/*
 * Declares bindAndroidInjectorFactory, which takes a JourneyTabFragmentSubcomponent.Factory and
 * exposes it as the general AndroidInjector.Factory type.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideJourneyTabFragment$omio_app_release {
  private FragmentBuildersModule_ProvideJourneyTabFragment$omio_app_release() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      JourneyTabFragmentSubcomponent.Factory builder);

  /**
   * inject takes a raw Object, so its signature places no type limit on the instance.
   */
  public interface JourneyTabFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
