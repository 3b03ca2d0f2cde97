/*
 * Declares an unscoped subcomponent extending the raw AndroidInjector type and a Factory to create
 * it from an instance. An abstract method hands out that Factory as AndroidInjector.Factory.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideReactUserProfileFragment$omio_app_release {
   private FragmentBuildersModule_ProvideReactUserProfileFragment$omio_app_release() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReactUserProfileFragmentSubcomponent.Factory factory);

   public interface ReactUserProfileFragmentSubcomponent extends AndroidInjector {
      @Override
      void inject(Object instance);

      public interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
