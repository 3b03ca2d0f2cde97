/*
 * Creates a SearchHistoryService from a PositionLookupService and a Session, both resolved from
 * providers, through ActivityModule.provideSearchHistoryService. Control goes from get() to
 * provideInstance, which fetches both inputs, then to proxyProvideSearchHistoryService, which
 * calls the module and throws if it returns null.
 * ActivityModule_ProvidePositionLookupServiceFactory and
 * ActivityModule_ProvideShopNowSessionFactory are Factory implementations of the matching types,
 * so they can fill these two provider slots.
 */
package com.ellaro.rosie.module;

import com.ellaro.Session;
import com.ellaro.rosie.service.PositionLookupService;
import com.ellaro.rosie.service.SearchHistoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSearchHistoryServiceFactory implements Factory<SearchHistoryService> {
  private ActivityModule module;

  private Provider<PositionLookupService> lookupServiceProvider;

  private Provider<Session> sessionProvider;

  public ActivityModule_ProvideSearchHistoryServiceFactory(ActivityModule module,
      Provider<PositionLookupService> lookupServiceProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.lookupServiceProvider = lookupServiceProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ActivityModule_ProvideSearchHistoryServiceFactory create(ActivityModule module,
      Provider<PositionLookupService> lookupServiceProvider,
      Provider<Session> sessionProvider) {
    return new ActivityModule_ProvideSearchHistoryServiceFactory(module, lookupServiceProvider, sessionProvider);
  }

  @Override
  public SearchHistoryService get() {
    return provideInstance(module, lookupServiceProvider, sessionProvider);
  }

  public static SearchHistoryService provideInstance(ActivityModule module,
      Provider<PositionLookupService> lookupServiceProvider,
      Provider<Session> sessionProvider) {
    // lookupServiceProvider.get() runs before sessionProvider.get() because Java evaluates
    // arguments left to right; a throw from the first skips the second.
    return proxyProvideSearchHistoryService(module, lookupServiceProvider.get(), sessionProvider.get());
  }

  public static SearchHistoryService proxyProvideSearchHistoryService(ActivityModule instance,
      PositionLookupService positionLookupService, Session session) {
    return Preconditions.checkNotNull(instance.provideSearchHistoryService(positionLookupService, session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
