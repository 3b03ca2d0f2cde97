/*
 * Dagger factory that hands out the SearchResultsActivity held by ResultsModule; each get()
 * returns that same activity, and a null activity given to the module becomes NullPointerException
 * carrying the message. The module is stored without a null check.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.activity.SearchResultsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultsModule_ProvideSearchResultsActivityFactory implements Factory<SearchResultsActivity> {
  private final ResultsModule module;

  public ResultsModule_ProvideSearchResultsActivityFactory(ResultsModule module) {
    this.module = module;
  }
  
  @Override
  public SearchResultsActivity get() {  
    return Preconditions.checkNotNull(module.provideSearchResultsActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResultsModule_ProvideSearchResultsActivityFactory create(ResultsModule module) {
    return new ResultsModule_ProvideSearchResultsActivityFactory(module);
  }
}
