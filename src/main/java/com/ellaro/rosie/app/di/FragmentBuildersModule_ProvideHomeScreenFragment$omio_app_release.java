/*
 * Declares bindAndroidInjectorFactory, which takes a HomeScreenFragmentSubcomponent.Factory and
 * exposes it as the general AndroidInjector.Factory type.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideHomeScreenFragment$omio_app_release {
  private FragmentBuildersModule_ProvideHomeScreenFragment$omio_app_release() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      HomeScreenFragmentSubcomponent.Factory builder);

  public interface HomeScreenFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * create takes the instance to inject and returns the AndroidInjector for it.
     */
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
