/*
 * Supplies ProgressUpdateTracker objects, built from the progress-update persistence layer, a
 * logger and the settings service. get() resolves the three stored providers in order and passes
 * the results to newInstance(). The persistence dependency is the same type that
 * ProgressUpdateCollector receives.
 */
package com.ellaro.rosie.bdp;

import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.logging.kibana.LoggerService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgressUpdateTracker_Factory implements Factory<ProgressUpdateTracker> {
  private final Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider;

  // Supplies the LoggerService, which the tracker receives under the name logger.
  private final Provider<LoggerService> loggerProvider;

  // Despite its name, this provider supplies a SettingsService, which newInstance() passes on as
  // preferences.
  private final Provider<SettingsService> preferencesProvider;

  public ProgressUpdateTracker_Factory(
      Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider,
      Provider<LoggerService> loggerProvider,
      Provider<SettingsService> preferencesProvider) {
    this.progressUpdatePersistentProvider = progressUpdatePersistentProvider;
    this.loggerProvider = loggerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ProgressUpdateTracker get() {
    // The providers are resolved left to right: persistence first, then the logger, then settings.
    // Each call returns a new tracker.
    return newInstance(progressUpdatePersistentProvider.get(), loggerProvider.get(), preferencesProvider.get());
  }

  public static ProgressUpdateTracker_Factory create(
      Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider,
      Provider<LoggerService> loggerProvider, Provider<SettingsService> preferencesProvider) {
    return new ProgressUpdateTracker_Factory(progressUpdatePersistentProvider, loggerProvider, preferencesProvider);
  }

  // The argument order must match the ProgressUpdateTracker constructor, so a change there must be
  // mirrored in get() and in create().
  public static ProgressUpdateTracker newInstance(
      ProgressUpdatePersistent progressUpdatePersistent, LoggerService logger,
      SettingsService preferences) {
    return new ProgressUpdateTracker(progressUpdatePersistent, logger, preferences);
  }
}
