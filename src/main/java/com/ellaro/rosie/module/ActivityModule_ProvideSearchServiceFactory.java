/*
 * Provides a SearchServiceInterface by calling ActivityModule.provideSearchService, which takes no
 * inputs. get() goes through provideInstance to proxyProvideSearchService, the only place the
 * module is invoked and where a null result becomes a NullPointerException. The static methods let
 * a caller obtain an instance from a module without building a factory.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.srp.api.SearchServiceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSearchServiceFactory implements Factory<SearchServiceInterface> {
  private final ActivityModule module;

  public ActivityModule_ProvideSearchServiceFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SearchServiceInterface get() {
    return provideInstance(module);
  }

  public static ActivityModule_ProvideSearchServiceFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSearchServiceFactory(module);
  }

  public static SearchServiceInterface provideInstance(ActivityModule module) {
    return proxyProvideSearchService(module);
  }

  public static SearchServiceInterface proxyProvideSearchService(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
