/*
 * Pairs a BdpActivityScope subcomponent with an abstract binding method. The nested Factory
 * creates the AndroidInjector from an Object, and the method returns that Factory widened to a
 * wildcard AndroidInjector.Factory.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.bdp.di.BdpActivityScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideMoveMTicketDialog$omio_app_release {
   private FragmentBuildersModule_ProvideMoveMTicketDialog$omio_app_release() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MoveMTicketDialogSubcomponent.Factory factory);

   @BdpActivityScope
   public interface MoveMTicketDialogSubcomponent extends AndroidInjector {
      @Override
      void inject(Object instance);

      public interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
