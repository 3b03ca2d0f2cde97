/*
 * Dagger factory for SearchInfo that returns the instance ResultsModule received at construction,
 * the same object on every get(). It raises NullPointerException with the message if that
 * SearchInfo was null.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.model.internal.SearchInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultsModule_ProvideSearchInfoFactory implements Factory<SearchInfo> {
  private final ResultsModule module;

  public ResultsModule_ProvideSearchInfoFactory(ResultsModule module) {
    this.module = module;
  }
  
  @Override
  public SearchInfo get() {  
    return Preconditions.checkNotNull(module.provideSearchInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResultsModule_ProvideSearchInfoFactory create(ResultsModule module) {
    return new ResultsModule_ProvideSearchInfoFactory(module);
  }
}
