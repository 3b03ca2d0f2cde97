/*
 * Exposes the HomeFragment subcomponent's Factory as a general AndroidInjector.Factory through one
 * abstract binding. The subcomponent injects an untyped Object, and the private constructor
 * prevents instances of this holder.
 */
package com.ellaro.rosie.home.di;

import dagger.android.AndroidInjector;

public abstract class HomeModule_ProvideHomeFragment$omio_home_release {
  private HomeModule_ProvideHomeFragment$omio_home_release() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);

  public interface HomeFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
