/*
 * Declares an unscoped subcomponent and its Factory, which builds an AndroidInjector from an
 * Object instance. An abstract method accepts the Factory and returns it as
 * AndroidInjector.Factory.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideTrendingDestinationsRecommendationsFragment$omio_app_release {
   private FragmentBuildersModule_ProvideTrendingDestinationsRecommendationsFragment$omio_app_release() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrendingDestinationsRecommendationsFragmentSubcomponent.Factory factory);

   public interface TrendingDestinationsRecommendationsFragmentSubcomponent extends AndroidInjector {
      /**
       * The raw Object parameter accepts any instance type.
       */
      @Override
      void inject(Object instance);

      public interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
