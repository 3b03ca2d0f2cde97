/*
 * Declares bindAndroidInjectorFactory, which takes a ProfileDetailsActivitySubcomponent.Factory
 * and exposes it as the general AndroidInjector.Factory type.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class ActivitiesBuilderModule_ContributeProfileDetailsActivity {
  /**
   * The private constructor keeps this abstract holder from being instantiated from outside.
   */
  private ActivitiesBuilderModule_ContributeProfileDetailsActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      ProfileDetailsActivitySubcomponent.Factory builder);

  public interface ProfileDetailsActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
