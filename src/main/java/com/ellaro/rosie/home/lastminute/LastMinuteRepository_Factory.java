/*
 * Supplies a LastMinuteRepository. get() resolves five Providers (local source, database,
 * suggester API, shared preferences and locale) and passes the results to newInstance, which calls
 * the repository constructor in that order. Every get() resolves all five again and creates a new
 * repository.
 */
package com.ellaro.rosie.home.lastminute;

import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.db.AppDatabase;
import com.ellaro.rosie.search.editor.suggester.SuggesterAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastMinuteRepository_Factory implements Factory<LastMinuteRepository> {
  /**
   * The local source is itself built from an AppDatabase, so the repository receives the database
   * twice: once directly and once inside the local source. Whether both are the same object
   * depends on how the AppDatabase Provider is bound.
   */
  private final Provider<LastMinuteLocalSource> lastMinuteLocalSourceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SuggesterAPI> suggesterAPIProvider;

  private final Provider<SharedPreferencesService> prefProvider;

  private final Provider<OmioLocale> localeProvider;

  public LastMinuteRepository_Factory(Provider<LastMinuteLocalSource> lastMinuteLocalSourceProvider,
                                      Provider<AppDatabase> appDatabaseProvider,
                                      Provider<SuggesterAPI> suggesterAPIProvider,
                                      Provider<SharedPreferencesService> prefProvider,
                                      Provider<OmioLocale> localeProvider) {
    this.lastMinuteLocalSourceProvider = lastMinuteLocalSourceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.suggesterAPIProvider = suggesterAPIProvider;
    this.prefProvider = prefProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public LastMinuteRepository get() {
    // Providers are resolved left to right. If one throws, the later ones are never asked.
    return newInstance(lastMinuteLocalSourceProvider.get(), appDatabaseProvider.get(), suggesterAPIProvider.get(), prefProvider.get(), localeProvider.get());
  }

  public static LastMinuteRepository_Factory create(
      Provider<LastMinuteLocalSource> lastMinuteLocalSourceProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<SuggesterAPI> suggesterAPIProvider,
      Provider<SharedPreferencesService> prefProvider, Provider<OmioLocale> localeProvider) {
    return new LastMinuteRepository_Factory(lastMinuteLocalSourceProvider, appDatabaseProvider, suggesterAPIProvider, prefProvider, localeProvider);
  }

  /**
   * The parameter order mirrors the repository constructor. Since all five types differ, a
   * mismatched order fails to compile rather than silently swapping values.
   */
  public static LastMinuteRepository newInstance(LastMinuteLocalSource lastMinuteLocalSource,
      AppDatabase appDatabase, SuggesterAPI suggesterAPI, SharedPreferencesService pref,
      OmioLocale locale) {
    return new LastMinuteRepository(lastMinuteLocalSource, appDatabase, suggesterAPI, pref, locale);
  }
}
