/*
 * Holds an unscoped subcomponent interface, its nested Factory, and an abstract method mapping
 * that Factory to AndroidInjector.Factory. None of these members carry state.
 */
package com.ellaro.rosie.app.di;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvidePaymentDetailsFragment$omio_app_release {
   /**
    * Private constructor blocks construction from outside the class.
    */
   private FragmentBuildersModule_ProvidePaymentDetailsFragment$omio_app_release() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentDetailsFragmentSubcomponent.Factory factory);

   public interface PaymentDetailsFragmentSubcomponent extends AndroidInjector {
      @Override
      void inject(Object instance);

      public interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
