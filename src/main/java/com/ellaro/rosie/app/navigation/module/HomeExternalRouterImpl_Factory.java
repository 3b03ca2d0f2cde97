/*
 * Builds HomeExternalRouterImpl objects for dependency injection. The Factory stores a Router
 * provider, and each get call asks that provider for a Router and passes it to newInstance, which
 * calls the constructor.
 */
package com.ellaro.rosie.app.navigation.module;

import com.ellaro.rosie.app.navigation.base.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeExternalRouterImpl_Factory implements Factory<HomeExternalRouterImpl> {
   private final Provider<Router> appRouterProvider;

   public HomeExternalRouterImpl_Factory(Provider<Router> appRouterProvider) {
      this.appRouterProvider = appRouterProvider;
   }

   @Override
   public HomeExternalRouterImpl get() {
      // Nothing is cached here, so each call constructs a new HomeExternalRouterImpl.
      return newInstance(this.appRouterProvider.get());
   }

   public static HomeExternalRouterImpl_Factory create(Provider<Router> appRouterProvider) {
      return new HomeExternalRouterImpl_Factory(appRouterProvider);
   }

   public static HomeExternalRouterImpl newInstance(Router appRouter) {
      return new HomeExternalRouterImpl(appRouter);
   }
}
