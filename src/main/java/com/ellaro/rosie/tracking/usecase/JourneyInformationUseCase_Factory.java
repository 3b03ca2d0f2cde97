/*
 * Builds JourneyInformationUseCase objects from five providers, one for each constructor argument.
 * The constructor and create only store the providers and do not call them. Each get call resolves
 * all five in declared order, locale first and database last, then passes the results to
 * newInstance, which calls the use case constructor by position. Every get returns a new use case;
 * whether the dependencies inside it are shared depends on each provider's own scoping.
 */
package com.ellaro.rosie.tracking.usecase;

import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.db.AppDatabase;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link JourneyInformationUseCase}.
 *
 * @see JourneyInformationUseCase
 */
public final class JourneyInformationUseCase_Factory
    implements Factory<JourneyInformationUseCase> {
  /**
   * Providers are held rather than values, so each lookup happens when get runs, not when the
   * factory is built.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<LocationAwareService> locationAwareServiceProvider;

  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

  private final Provider<CompanionService> companionServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public JourneyInformationUseCase_Factory(
      Provider<Locale> localeProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.localeProvider = localeProvider;
    this.locationAwareServiceProvider = locationAwareServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.companionServiceProvider = companionServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public JourneyInformationUseCase get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are never called and no use case is built.
    return newInstance(
        localeProvider.get(),
        locationAwareServiceProvider.get(),
        sharedPreferencesServiceProvider.get(),
        companionServiceProvider.get(),
        appDatabaseProvider.get());
  }

  public static JourneyInformationUseCase_Factory create(
      Provider<Locale> localeProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new JourneyInformationUseCase_Factory(
        localeProvider,
        locationAwareServiceProvider,
        sharedPreferencesServiceProvider,
        companionServiceProvider,
        appDatabaseProvider);
  }

  /**
   * Static entry point that bypasses the providers, for callers that already have all five
   * dependencies. It adds no null checks of its own.
   */
  public static JourneyInformationUseCase newInstance(
      Locale locale,
      LocationAwareService locationAwareService,
      EncryptedSharedPreferenceService sharedPreferencesService,
      CompanionService companionService,
      AppDatabase appDatabase) {
    return new JourneyInformationUseCase(
        locale,
        locationAwareService,
        sharedPreferencesService,
        companionService,
        appDatabase);
  }
}
