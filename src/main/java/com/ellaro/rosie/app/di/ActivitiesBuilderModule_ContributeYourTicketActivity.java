/*
 * Declares bindAndroidInjectorFactory, which takes a YourTicketActivitySubcomponent.Factory and
 * exposes it as a plain AndroidInjector.Factory.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class ActivitiesBuilderModule_ContributeYourTicketActivity {
  private ActivitiesBuilderModule_ContributeYourTicketActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      YourTicketActivitySubcomponent.Factory builder);

  public interface YourTicketActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * Its create takes the instance to inject and returns the AndroidInjector for it.
     */
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
