/*
 * Dagger factory for SharedPreferenceService: each get() calls
 * InstantModule.provideSharedPreferenceService and passes the result through
 * Preconditions.checkNotNull, so the binding never hands out null; a null result raises
 * NullPointerException carrying the message instead.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.service.SharedPreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstantModule_ProvideSharedPreferenceServiceFactory implements Factory<SharedPreferenceService> {
  private final InstantModule module;
  
  public InstantModule_ProvideSharedPreferenceServiceFactory(InstantModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferenceService get() {  
    return Preconditions.checkNotNull(module.provideSharedPreferenceService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferenceService> create(InstantModule module) {  
    return new InstantModule_ProvideSharedPreferenceServiceFactory(module);
  }
}
