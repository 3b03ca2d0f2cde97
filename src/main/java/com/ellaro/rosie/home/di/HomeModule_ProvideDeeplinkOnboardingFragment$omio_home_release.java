/*
 * Binds the DeeplinkOnboardingDialog subcomponent's Factory as a plain AndroidInjector.Factory.
 * Its create and inject take an untyped Object, and the private constructor keeps the outer holder
 * class from being instantiated.
 */
package com.ellaro.rosie.home.di;

import dagger.android.AndroidInjector;

public abstract class HomeModule_ProvideDeeplinkOnboardingFragment$omio_home_release {
  private HomeModule_ProvideDeeplinkOnboardingFragment$omio_home_release() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(DeeplinkOnboardingDialogSubcomponent.Factory builder);

  public interface DeeplinkOnboardingDialogSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
