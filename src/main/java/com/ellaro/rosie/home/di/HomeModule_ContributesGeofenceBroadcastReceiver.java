/*
 * Declares a subcomponent whose inject accepts any Object, along with its Factory. An abstract
 * binding exposes that Factory under the general AndroidInjector.Factory type, and the private
 * constructor blocks instances of the holder.
 */
package com.ellaro.rosie.home.di;

import dagger.android.AndroidInjector;

public abstract class HomeModule_ContributesGeofenceBroadcastReceiver {
  private HomeModule_ContributesGeofenceBroadcastReceiver() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(GeofenceBroadcastReceiverSubcomponent.Factory builder);

  public interface GeofenceBroadcastReceiverSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
