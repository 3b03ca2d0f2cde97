/*
 * Declares bindAndroidInjectorFactory, which takes an AccountCreatedActivitySubcomponent.Factory
 * and exposes it as the general AndroidInjector.Factory type.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class ActivitiesBuilderModule_ContributeAccountCreatedActivity {
  /**
   * A private constructor on an abstract class means it cannot be instantiated from outside.
   */
  private ActivitiesBuilderModule_ContributeAccountCreatedActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AccountCreatedActivitySubcomponent.Factory builder);

  public interface AccountCreatedActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
