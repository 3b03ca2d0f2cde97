/*
 * Declares a Dagger Android subcomponent for CompanionActivity, whose nested Factory creates an
 * AndroidInjector bound to a given activity instance.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.companion.CompanionActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesBuilderModule_ContributeCompanionActivity {
  public interface CompanionActivitySubcomponent extends AndroidInjector<CompanionActivity> {
    public interface Factory extends AndroidInjector.Factory<CompanionActivity> {
    }
  }
}
