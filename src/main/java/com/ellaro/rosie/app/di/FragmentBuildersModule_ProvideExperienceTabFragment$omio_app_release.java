/*
 * Declares bindAndroidInjectorFactory, which takes an ExperienceTabFragmentSubcomponent.Factory
 * and exposes it as the general AndroidInjector.Factory type.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideExperienceTabFragment$omio_app_release {
  private FragmentBuildersModule_ProvideExperienceTabFragment$omio_app_release() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      ExperienceTabFragmentSubcomponent.Factory builder);

  /**
   * inject accepts a raw Object, so its signature sets no type limit on the instance.
   */
  public interface ExperienceTabFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
