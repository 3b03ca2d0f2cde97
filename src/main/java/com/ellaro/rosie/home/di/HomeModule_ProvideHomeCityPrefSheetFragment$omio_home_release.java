/*
 * Pairs a HomeCityPreferencesSheet subcomponent and its Factory with an abstract method that
 * exposes the Factory as an AndroidInjector.Factory. Both create and inject work on untyped Object
 * arguments, and instantiation is blocked.
 */
package com.ellaro.rosie.home.di;

import dagger.android.AndroidInjector;

public abstract class HomeModule_ProvideHomeCityPrefSheetFragment$omio_home_release {
  private HomeModule_ProvideHomeCityPrefSheetFragment$omio_home_release() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(HomeCityPreferencesSheetSubcomponent.Factory builder);

  public interface HomeCityPreferencesSheetSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
