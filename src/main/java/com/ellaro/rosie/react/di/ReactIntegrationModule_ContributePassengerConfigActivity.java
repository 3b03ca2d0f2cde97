/*
 * Declares a Dagger Android subcomponent for injecting PassengerConfigActivity, with a factory
 * that builds it; neither interface adds anything beyond what AndroidInjector supplies.
 */
package com.ellaro.rosie.react.di;

import com.ellaro.rosie.react.search.PassengerConfigActivity;

import dagger.android.AndroidInjector;

public abstract class ReactIntegrationModule_ContributePassengerConfigActivity {
  public interface PassengerConfigActivitySubcomponent extends AndroidInjector<PassengerConfigActivity> {
    interface Factory extends AndroidInjector.Factory<PassengerConfigActivity> {}
  }
}
