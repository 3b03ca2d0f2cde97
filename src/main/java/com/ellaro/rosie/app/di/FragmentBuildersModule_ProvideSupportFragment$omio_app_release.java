/*
 * Declares a subcomponent carrying BdpActivityScope, with a Factory whose create maps an Object
 * instance to an AndroidInjector. An abstract method returns the Factory as
 * AndroidInjector.Factory.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.bdp.di.BdpActivityScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideSupportFragment$omio_app_release {
   /**
    * Keeps the holder from being constructed outside this class.
    */
   private FragmentBuildersModule_ProvideSupportFragment$omio_app_release() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportFragmentSubcomponent.Factory factory);

   @BdpActivityScope
   public interface SupportFragmentSubcomponent extends AndroidInjector {
      @Override
      void inject(Object instance);

      public interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
