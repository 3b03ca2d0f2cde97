/*
 * Groups an unscoped AndroidInjector subcomponent with its Factory, whose create builds the
 * injector from an Object instance. The abstract method returns that Factory as
 * AndroidInjector.Factory.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvidePopularDestinationsFragment$omio_app_release {
   private FragmentBuildersModule_ProvidePopularDestinationsFragment$omio_app_release() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PopularDestinationsFragmentSubcomponent.Factory factory);

   public interface PopularDestinationsFragmentSubcomponent extends AndroidInjector {
      /**
       * Raw Object type, so there is no compile-time check on the instance.
       */
      @Override
      void inject(Object instance);

      public interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
