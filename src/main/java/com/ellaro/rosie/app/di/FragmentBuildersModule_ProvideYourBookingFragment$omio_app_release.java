/*
 * Holds a BdpActivityScope subcomponent interface and its Factory for creating an AndroidInjector
 * from an Object instance. An abstract method exposes the Factory as a wildcard
 * AndroidInjector.Factory.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.bdp.di.BdpActivityScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideYourBookingFragment$omio_app_release {
   /**
    * Private constructor, so there is no construction from outside the class.
    */
   private FragmentBuildersModule_ProvideYourBookingFragment$omio_app_release() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(YourBookingFragmentSubcomponent.Factory factory);

   @BdpActivityScope
   public interface YourBookingFragmentSubcomponent extends AndroidInjector {
      @Override
      void inject(Object instance);

      public interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
