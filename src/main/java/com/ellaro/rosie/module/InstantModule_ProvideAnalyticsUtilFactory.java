/*
 * Dagger factory for BaseAnalyticsUtil: each get() calls InstantModule.provideAnalyticsUtil, which
 * as shown builds a new InstantAnalyticsUtil, and rejects a null result with NullPointerException
 * carrying the message.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.util.BaseAnalyticsUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstantModule_ProvideAnalyticsUtilFactory implements Factory<BaseAnalyticsUtil> {
  private final InstantModule module;
  
  public InstantModule_ProvideAnalyticsUtilFactory(InstantModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseAnalyticsUtil get() {  
    return Preconditions.checkNotNull(module.provideAnalyticsUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseAnalyticsUtil> create(InstantModule module) {  
    return new InstantModule_ProvideAnalyticsUtilFactory(module);
  }
}
