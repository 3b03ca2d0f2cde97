/*
 * Declares an injector subcomponent marked BdpActivityScope. Its Factory turns any Object instance
 * into an AndroidInjector, and an abstract method hands that Factory back typed as
 * AndroidInjector.Factory.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.bdp.di.BdpActivityScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideManageBookingFragment$omio_app_release {
   /**
    * Private, so no code outside this class can construct the holder.
    */
   private FragmentBuildersModule_ProvideManageBookingFragment$omio_app_release() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManageBookingFragmentSubcomponent.Factory factory);

   @BdpActivityScope
   public interface ManageBookingFragmentSubcomponent extends AndroidInjector {
      @Override
      void inject(Object instance);

      public interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
