/*
 * Declares a subcomponent type that injects a TravelPreferencesSheet, with a nested Factory
 * through which that injector is created.
 */
package com.ellaro.rosie.home.di;

import com.ellaro.rosie.home.feedback.TravelPreferencesSheet;

import dagger.android.AndroidInjector;

public abstract class HomeModule_ProvideTravelPrefSheetFragment$omio_home_huawei {

  public interface TravelPreferencesSheetSubcomponent extends AndroidInjector<TravelPreferencesSheet> {
    interface Factory extends AndroidInjector.Factory<TravelPreferencesSheet> {
    }
  }
}
