/*
 * Ties AppBoyBroadcastReceiver to a Dagger Android subcomponent: the abstract method binds the
 * subcomponent's factory as the AndroidInjector.Factory that builds the injector for this
 * receiver.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.app.notification.AppBoyBroadcastReceiver;

import dagger.android.AndroidInjector;

public abstract class BroadcastReceiverModule_ContributesNotificationsBroadcastReceiver {
   /**
    * Private, so the class is never instantiated and only carries declarations.
    */
   private BroadcastReceiverModule_ContributesNotificationsBroadcastReceiver() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BroadcastReceiverModule_ContributesNotificationsBroadcastReceiver.AppBoyBroadcastReceiverSubcomponent.Factory factory);

   public interface AppBoyBroadcastReceiverSubcomponent extends AndroidInjector<AppBoyBroadcastReceiver> {
      interface Factory extends AndroidInjector.Factory<AppBoyBroadcastReceiver> {
      }
   }
}
