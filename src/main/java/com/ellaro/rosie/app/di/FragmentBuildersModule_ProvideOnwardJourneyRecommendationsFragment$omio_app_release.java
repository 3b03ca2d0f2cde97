/*
 * Declares an unscoped injector subcomponent whose Factory creates an AndroidInjector for a given
 * Object, and an abstract method that returns that Factory as AndroidInjector.Factory.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideOnwardJourneyRecommendationsFragment$omio_app_release {
   /**
    * Private, so no code outside this class can construct or subclass it.
    */
   private FragmentBuildersModule_ProvideOnwardJourneyRecommendationsFragment$omio_app_release() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnwardJourneyRecommendationsFragmentSubcomponent.Factory factory);

   public interface OnwardJourneyRecommendationsFragmentSubcomponent extends AndroidInjector {
      @Override
      void inject(Object instance);

      public interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
