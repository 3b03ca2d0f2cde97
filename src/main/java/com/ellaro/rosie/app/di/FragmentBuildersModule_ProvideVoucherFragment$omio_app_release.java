/*
 * Declares a subcomponent tagged BdpActivityScope with a Factory that creates its AndroidInjector
 * from an instance. An abstract method returns that Factory widened to AndroidInjector.Factory.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.bdp.di.BdpActivityScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideVoucherFragment$omio_app_release {
   private FragmentBuildersModule_ProvideVoucherFragment$omio_app_release() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VoucherFragmentSubcomponent.Factory factory);

   @BdpActivityScope
   public interface VoucherFragmentSubcomponent extends AndroidInjector {
      @Override
      void inject(Object instance);

      public interface Factory extends AndroidInjector.Factory {
         /**
          * Returns the raw AndroidInjector type, not a parameterized one.
          */
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
