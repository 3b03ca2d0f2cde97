/*
 * Declares a Dagger Android subcomponent and its factory; the abstract method binds that factory
 * as an AndroidInjector.Factory for NotificationActivitySubcomponent.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class ActivitiesBuilderModule_ContributeNotificationActivity {
   /**
    * Private, so this holder is never instantiated.
    */
   private ActivitiesBuilderModule_ContributeNotificationActivity() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivitiesBuilderModule_ContributeNotificationActivity.NotificationActivitySubcomponent.Factory factory);

   public interface NotificationActivitySubcomponent extends AndroidInjector {
      interface Factory extends AndroidInjector.Factory {
      }
   }
}
