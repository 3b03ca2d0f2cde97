/*
 * Supplies a RecentSearchesRepository that combines a remote and a local source. get() resolves
 * the remote source Provider before the local one and passes both to newInstance. Each resolution
 * may build its source through that source's own factory, so a single get() may create an
 * API-backed source and a database-backed source before the repository exists.
 */
package com.ellaro.rosie.home.recentsearches;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentSearchesRepository_Factory implements Factory<RecentSearchesRepository> {
  private final Provider<RecentSearchesRemoteSource> recentSearchesRemoteSourceProvider;

  private final Provider<RecentSearchesLocalSource> recentSearchesLocalSourceProvider;

  public RecentSearchesRepository_Factory(
      Provider<RecentSearchesRemoteSource> recentSearchesRemoteSourceProvider,
      Provider<RecentSearchesLocalSource> recentSearchesLocalSourceProvider) {
    this.recentSearchesRemoteSourceProvider = recentSearchesRemoteSourceProvider;
    this.recentSearchesLocalSourceProvider = recentSearchesLocalSourceProvider;
  }

  @Override
  public RecentSearchesRepository get() {
    // Resolution order is remote, then local. If the remote Provider throws, the local source is
    // never requested.
    return newInstance(recentSearchesRemoteSourceProvider.get(), recentSearchesLocalSourceProvider.get());
  }

  public static RecentSearchesRepository_Factory create(
      Provider<RecentSearchesRemoteSource> recentSearchesRemoteSourceProvider,
      Provider<RecentSearchesLocalSource> recentSearchesLocalSourceProvider) {
    return new RecentSearchesRepository_Factory(recentSearchesRemoteSourceProvider, recentSearchesLocalSourceProvider);
  }

  /**
   * Takes sources that are already built, so a caller holding both can create the repository
   * without going through Providers.
   */
  public static RecentSearchesRepository newInstance(
      RecentSearchesRemoteSource recentSearchesRemoteSource,
      RecentSearchesLocalSource recentSearchesLocalSource) {
    return new RecentSearchesRepository(recentSearchesRemoteSource, recentSearchesLocalSource);
  }
}
