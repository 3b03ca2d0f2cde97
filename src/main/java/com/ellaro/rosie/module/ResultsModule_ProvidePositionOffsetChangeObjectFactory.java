/*
 * Dagger factory for PositionOffsetInfo that calls ResultsModule.providePositionOffsetChangeObject
 * on each get(), so every call builds a new object from the stored pager position. The constructor
 * stores the module without a check, so a null module fails only when get() is called.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.model.internal.PositionOffsetInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultsModule_ProvidePositionOffsetChangeObjectFactory implements Factory<PositionOffsetInfo> {
  private final ResultsModule module;

  public ResultsModule_ProvidePositionOffsetChangeObjectFactory(ResultsModule module) {
    this.module = module;
  }
  
  @Override
  public PositionOffsetInfo get() {  
    return Preconditions.checkNotNull(module.providePositionOffsetChangeObject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResultsModule_ProvidePositionOffsetChangeObjectFactory create(
      ResultsModule module) {
    return new ResultsModule_ProvidePositionOffsetChangeObjectFactory(module);
  }
}
