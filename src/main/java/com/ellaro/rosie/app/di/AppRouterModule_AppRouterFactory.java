/*
 * Supplies a Router on each get() by calling appRouter() on the held AppRouterModule, with no
 * caching here, and rejects a null result.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.app.navigation.base.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator for {@link Router}s.
 */
public final class AppRouterModule_AppRouterFactory implements Factory<Router> {
  /**
   * Set once at construction and read by every get().
   */
  private final AppRouterModule module;

  public AppRouterModule_AppRouterFactory(AppRouterModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return appRouter(module);
  }

  public static AppRouterModule_AppRouterFactory create(AppRouterModule module) {
    return new AppRouterModule_AppRouterFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static Router appRouter(AppRouterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.appRouter());
  }
}
