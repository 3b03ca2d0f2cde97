/*
 * Declares bindAndroidInjectorFactory, which takes an EditCardFragmentSubcomponent.Factory and
 * exposes it as a plain AndroidInjector.Factory.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideEditCardFragment$omio_app_release {
  private FragmentBuildersModule_ProvideEditCardFragment$omio_app_release() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      EditCardFragmentSubcomponent.Factory builder);

  public interface EditCardFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * create takes the object to inject and returns its AndroidInjector; both use raw types.
     */
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
