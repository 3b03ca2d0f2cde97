package com.ellaro.rosie.search.editor.suggester.recent;

import com.ellaro.rosie.db.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecentSearchesPositionLocalSource_Factory implements Factory<RecentSearchesPositionLocalSource> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public RecentSearchesPositionLocalSource_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RecentSearchesPositionLocalSource get() {
    return newInstance(appDatabaseProvider.get());
  }

  public static RecentSearchesPositionLocalSource_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new RecentSearchesPositionLocalSource_Factory(appDatabaseProvider);
  }

  public static RecentSearchesPositionLocalSource newInstance(AppDatabase appDatabase) {
    return new RecentSearchesPositionLocalSource(appDatabase);
  }
}
