/*
 * Supplies a RecentSearchesViewModel built from a RecentSearchesRepository, a SearchHelper and
 * BigBrother. get() resolves those three Providers in that order and passes them to newInstance,
 * which calls the view model constructor, so every get() creates a new view model. Getting the
 * repository may in turn build its remote and local sources through
 * RecentSearchesRepository_Factory.
 */
package com.ellaro.rosie.home.recentsearches;

import com.ellaro.rosie.search.util.SearchHelper;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentSearchesViewModel_Factory implements Factory<RecentSearchesViewModel> {
  private final Provider<RecentSearchesRepository> recentSearchesRepositoryProvider;

  private final Provider<SearchHelper> searchHelperProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  public RecentSearchesViewModel_Factory(
      Provider<RecentSearchesRepository> recentSearchesRepositoryProvider,
      Provider<SearchHelper> searchHelperProvider, Provider<BigBrother> bigBrotherProvider) {
    this.recentSearchesRepositoryProvider = recentSearchesRepositoryProvider;
    this.searchHelperProvider = searchHelperProvider;
    this.bigBrotherProvider = bigBrotherProvider;
  }

  @Override
  public RecentSearchesViewModel get() {
    // If the repository Provider throws, the build stops before the SearchHelper or BigBrother
    // Providers are asked.
    return newInstance(recentSearchesRepositoryProvider.get(), searchHelperProvider.get(), bigBrotherProvider.get());
  }

  public static RecentSearchesViewModel_Factory create(
      Provider<RecentSearchesRepository> recentSearchesRepositoryProvider,
      Provider<SearchHelper> searchHelperProvider, Provider<BigBrother> bigBrotherProvider) {
    return new RecentSearchesViewModel_Factory(recentSearchesRepositoryProvider, searchHelperProvider, bigBrotherProvider);
  }

  /**
   * Static so that a caller holding all three objects can build the view model directly. The
   * argument order matches the constructor.
   */
  public static RecentSearchesViewModel newInstance(
      RecentSearchesRepository recentSearchesRepository, SearchHelper searchHelper,
      BigBrother bigBrother) {
    return new RecentSearchesViewModel(recentSearchesRepository, searchHelper, bigBrother);
  }
}
