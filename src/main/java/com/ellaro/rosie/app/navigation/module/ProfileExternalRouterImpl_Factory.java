/*
 * Supplies ProfileExternalRouterImpl objects to the injection graph. The factory holds a Router
 * provider, and each get() call asks it for a router and hands that router to newInstance().
 * create() wraps a provider in a new factory, and newInstance() builds the object directly with no
 * provider involved.
 */
package com.ellaro.rosie.app.navigation.module;

import com.ellaro.rosie.app.navigation.base.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileExternalRouterImpl_Factory implements Factory<ProfileExternalRouterImpl> {
  private final Provider<Router> appRouterProvider;

  public ProfileExternalRouterImpl_Factory(Provider<Router> appRouterProvider) {
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public ProfileExternalRouterImpl get() {
    // Every call builds a new ProfileExternalRouterImpl, and whether the Router inside it is
    // shared depends on how the provider is scoped.
    return newInstance(appRouterProvider.get());
  }

  public static ProfileExternalRouterImpl_Factory create(Provider<Router> appRouterProvider) {
    return new ProfileExternalRouterImpl_Factory(appRouterProvider);
  }

  public static ProfileExternalRouterImpl newInstance(Router appRouter) {
    return new ProfileExternalRouterImpl(appRouter);
  }
}
