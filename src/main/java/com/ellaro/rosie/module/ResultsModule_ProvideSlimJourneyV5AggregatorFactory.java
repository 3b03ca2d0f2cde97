/*
 * Dagger factory for SearchResultsV5Aggregator: each get() goes back to ResultsModule, which asks
 * the activity for a data source for its search mode. An absent data source makes Optional.get
 * throw there, before checkNotNull is reached.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.datasource.SearchResultsV5Aggregator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultsModule_ProvideSlimJourneyV5AggregatorFactory implements Factory<SearchResultsV5Aggregator> {
  private final ResultsModule module;

  public ResultsModule_ProvideSlimJourneyV5AggregatorFactory(ResultsModule module) {
    this.module = module;
  }
  
  @Override
  public SearchResultsV5Aggregator get() {  
    return Preconditions.checkNotNull(module.provideSlimJourneyV5Aggregator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResultsModule_ProvideSlimJourneyV5AggregatorFactory create(ResultsModule module) {
    return new ResultsModule_ProvideSlimJourneyV5AggregatorFactory(module);
  }
}
