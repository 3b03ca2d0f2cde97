/*
 * Supplies RosieExternalRouterImpl objects by pairing a Router with a ConfigService, each taken
 * from its own stored provider. The providers are given once, through create() or the constructor,
 * and are read again on every get(). newInstance() lets callers that already hold both objects
 * skip the providers.
 */
package com.ellaro.rosie.app.navigation.module;

import com.ellaro.rosie.app.navigation.base.Router;
import com.ellaro.rosie.data.config.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RosieExternalRouterImpl_Factory implements Factory<RosieExternalRouterImpl> {
  private final Provider<Router> appRouterProvider;

  private final Provider<ConfigService> configServiceProvider;

  public RosieExternalRouterImpl_Factory(Provider<Router> appRouterProvider,
      Provider<ConfigService> configServiceProvider) {
    this.appRouterProvider = appRouterProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public RosieExternalRouterImpl get() {
    // Java evaluates the arguments left to right, so the Router is requested before the
    // ConfigService on every call, and each call builds a new router object.
    return newInstance(appRouterProvider.get(), configServiceProvider.get());
  }

  public static RosieExternalRouterImpl_Factory create(Provider<Router> appRouterProvider,
      Provider<ConfigService> configServiceProvider) {
    return new RosieExternalRouterImpl_Factory(appRouterProvider, configServiceProvider);
  }

  // The argument order matches the RosieExternalRouterImpl constructor, so a change to that
  // constructor's signature must be reflected here and in get().
  public static RosieExternalRouterImpl newInstance(Router appRouter,
      ConfigService configService) {
    return new RosieExternalRouterImpl(appRouter, configService);
  }
}
