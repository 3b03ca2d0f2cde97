/*
 * Declares bindAndroidInjectorFactory, which takes a PaymentDetailsActivitySubcomponent.Factory
 * and exposes it as a general AndroidInjector.Factory.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class ActivitiesBuilderModule_ContributePaymentDetailsActivity {
  private ActivitiesBuilderModule_ContributePaymentDetailsActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      PaymentDetailsActivitySubcomponent.Factory builder);

  /**
   * inject receives a raw Object, so the signature places no type limit on the instance passed in.
   */
  public interface PaymentDetailsActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
