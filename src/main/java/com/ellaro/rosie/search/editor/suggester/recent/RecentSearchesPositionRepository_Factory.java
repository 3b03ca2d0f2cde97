package com.ellaro.rosie.search.editor.suggester.recent;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecentSearchesPositionRepository_Factory implements Factory<RecentSearchesPositionRepository> {
  private final Provider<RecentSearchesPositionLocalSource> localSourceProvider;

  public RecentSearchesPositionRepository_Factory(Provider<RecentSearchesPositionLocalSource> localSourceProvider) {
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public RecentSearchesPositionRepository get() {
    return newInstance(localSourceProvider.get());
  }

  public static RecentSearchesPositionRepository_Factory create(Provider<RecentSearchesPositionLocalSource> localSourceProvider) {
    return new RecentSearchesPositionRepository_Factory(localSourceProvider);
  }

  public static RecentSearchesPositionRepository newInstance(RecentSearchesPositionLocalSource localSource) {
    return new RecentSearchesPositionRepository(localSource);
  }
}
