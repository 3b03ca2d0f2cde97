/*
 * Supplies a Braze instance to Dagger: get resolves the Context from its provider and delegates to
 * ApplicationModule.provideAppboy through the static helper, which rejects a null result.
 */
package com.ellaro.rosie.di.component;

import android.content.Context;

import com.braze.Braze;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppboyFactory implements Factory<Braze> {
   private final ApplicationModule module;
   private final Provider<Context> contextProvider;

   public ApplicationModule_ProvideAppboyFactory(ApplicationModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public Braze get() {
      return provideAppboy(this.module, this.contextProvider.get());
   }

   public static ApplicationModule_ProvideAppboyFactory create(ApplicationModule module, Provider<Context> contextProvider) {
      return new ApplicationModule_ProvideAppboyFactory(module, contextProvider);
   }

   public static Braze provideAppboy(ApplicationModule instance, Context context) {
      // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
      // so consumers never receive a null Braze.
      return Preconditions.checkNotNullFromProvides(instance.provideAppboy(context));
   }
}
