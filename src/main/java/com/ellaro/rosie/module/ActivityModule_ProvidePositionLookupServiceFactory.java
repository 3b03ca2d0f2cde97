/*
 * Supplies a PositionLookupService from ActivityModule.providePositionLookupService, which takes
 * no arguments. get() calls provideInstance, which calls proxyProvidePositionLookupService to
 * invoke the module and reject null. The SearchHistoryService factory draws its
 * PositionLookupService from a provider of this type.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.service.PositionLookupService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidePositionLookupServiceFactory implements Factory<PositionLookupService> {
  private final ActivityModule module;

  public ActivityModule_ProvidePositionLookupServiceFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public PositionLookupService get() {
    return provideInstance(module);
  }

  public static ActivityModule_ProvidePositionLookupServiceFactory create(ActivityModule module) {
    return new ActivityModule_ProvidePositionLookupServiceFactory(module);
  }

  public static PositionLookupService provideInstance(ActivityModule module) {
    return proxyProvidePositionLookupService(module);
  }

  public static PositionLookupService proxyProvidePositionLookupService(ActivityModule instance) {
    // No instance is kept in this factory, so each call reaches the module again.
    return Preconditions.checkNotNull(instance.providePositionLookupService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
