package com.ellaro.rosie.module;

import com.ellaro.rosie.activity.SearchResultsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for SearchResultsActivity. Each get() returns the activity held by ResultsModule.
 */
public final class ResultsModule_ProvideSearchResultsActivityFactory implements Factory<SearchResultsActivity> {
  private ResultsModule module;
  
  @Override
  public SearchResultsActivity get() {  
    return Preconditions.checkNotNull(module.provideSearchResultsActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
