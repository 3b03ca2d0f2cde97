/*
 * Holds a BdpActivityScope subcomponent interface and its Factory, plus an abstract method that
 * takes the Factory and exposes it as a wildcard AndroidInjector.Factory.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.bdp.di.BdpActivityScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideOnwardJourneyBdpFragment$omio_app_release {
   private FragmentBuildersModule_ProvideOnwardJourneyBdpFragment$omio_app_release() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnwardJourneyBdpFragmentSubcomponent.Factory factory);

   @BdpActivityScope
   public interface OnwardJourneyBdpFragmentSubcomponent extends AndroidInjector {
      /**
       * Typed as raw Object, so any instance is accepted at compile time.
       */
      @Override
      void inject(Object instance);

      public interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
