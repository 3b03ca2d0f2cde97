/*
 * Declares bindAndroidInjectorFactory, which takes an EditCardActivitySubcomponent.Factory and
 * exposes it as a plain AndroidInjector.Factory.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class ActivitiesBuilderModule_ContributeEditCardActivity {
  private ActivitiesBuilderModule_ContributeEditCardActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      EditCardActivitySubcomponent.Factory builder);

  public interface EditCardActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * Its create takes the object to inject and returns the AndroidInjector for it.
     */
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
