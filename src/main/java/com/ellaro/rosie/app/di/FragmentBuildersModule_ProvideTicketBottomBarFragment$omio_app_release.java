/*
 * Holds one BdpActivityScope subcomponent and its Factory. The abstract method takes that Factory
 * and returns it under the wildcard AndroidInjector.Factory type, so the holder carries
 * declarations only.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.bdp.di.BdpActivityScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideTicketBottomBarFragment$omio_app_release {
   private FragmentBuildersModule_ProvideTicketBottomBarFragment$omio_app_release() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TicketBottomBarFragmentSubcomponent.Factory factory);

   @BdpActivityScope
   public interface TicketBottomBarFragmentSubcomponent extends AndroidInjector {
      /**
       * Accepts any Object, as the raw type gives no bound.
       */
      @Override
      void inject(Object instance);

      public interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
