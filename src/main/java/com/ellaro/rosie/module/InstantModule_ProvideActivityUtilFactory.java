/*
 * Dagger factory for BaseActivityUtil: each get() calls InstantModule.provideActivityUtil, which
 * as shown builds a new InstantActivityUtil, and rejects a null result with NullPointerException
 * carrying the message.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.util.BaseActivityUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstantModule_ProvideActivityUtilFactory implements Factory<BaseActivityUtil> {
  private final InstantModule module;
  
  public InstantModule_ProvideActivityUtilFactory(InstantModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseActivityUtil get() {  
    return Preconditions.checkNotNull(module.provideActivityUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseActivityUtil> create(InstantModule module) {  
    return new InstantModule_ProvideActivityUtilFactory(module);
  }
}
