/*
 * Provides a BrazeMigrationAPI to Dagger by passing a RetrofitBuilderProvider, taken from its
 * provider on each get, to RetrofitModule's provideBrazeMigrationWebService$rosie method. The
 * static create and provide helpers let a component build this factory or call the provision
 * directly without an instance; both paths end in a null check of the module's result.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.tracking.braze.BrazeMigrationAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideBrazeMigrationWebService$rosie_lib_releaseFactory implements Factory<BrazeMigrationAPI> {
   private final RetrofitModule module;
   private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

   public RetrofitModule_ProvideBrazeMigrationWebService$rosie_lib_releaseFactory(RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
      this.module = module;
      this.retrofitBuilderProvider = retrofitBuilderProvider;
   }

   public BrazeMigrationAPI get() {
      return provideBrazeMigrationWebService$rosie_lib_release(this.module, this.retrofitBuilderProvider.get());
   }

   public static RetrofitModule_ProvideBrazeMigrationWebService$rosie_lib_releaseFactory create(RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
      return new RetrofitModule_ProvideBrazeMigrationWebService$rosie_lib_releaseFactory(module, retrofitBuilderProvider);
   }

   public static BrazeMigrationAPI provideBrazeMigrationWebService$rosie_lib_release(RetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider) {
      // Throws a NullPointerException if the module returns null, so a null service never reaches
      // an injection site.
      return Preconditions.checkNotNullFromProvides(instance.provideBrazeMigrationWebService$rosie(retrofitBuilderProvider));
   }
}
