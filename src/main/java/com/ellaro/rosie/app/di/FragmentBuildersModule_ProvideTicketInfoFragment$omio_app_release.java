/*
 * Declares a BdpActivityScope subcomponent whose Factory creates an AndroidInjector from the
 * instance passed in. An abstract method exposes that Factory as a wildcard
 * AndroidInjector.Factory.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.bdp.di.BdpActivityScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideTicketInfoFragment$omio_app_release {
   /**
    * Private, so only code inside this class can construct it.
    */
   private FragmentBuildersModule_ProvideTicketInfoFragment$omio_app_release() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TicketInfoFragmentSubcomponent.Factory factory);

   @BdpActivityScope
   public interface TicketInfoFragmentSubcomponent extends AndroidInjector {
      @Override
      void inject(Object instance);

      public interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
