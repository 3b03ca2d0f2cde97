/*
 * Builds a BrazeMigrationService by calling its no-argument constructor and then filling four
 * fields through the static setters of BrazeMigrationService_MembersInjector. Each call to get
 * creates a new service and asks every provider again for its value.
 */
package com.ellaro.rosie.tracking.braze;

import android.content.Context;

import com.braze.Braze;
import com.ellaro.rosie.logging.kibana.LoggerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazeMigrationService_Factory implements Factory<BrazeMigrationService> {
  private final Provider<BrazeMigrationAPI> brazeMigrationAPIProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LoggerService> loggerProvider;

  private final Provider<Braze> brazeProvider;

  public BrazeMigrationService_Factory(Provider<BrazeMigrationAPI> brazeMigrationAPIProvider,
      Provider<Context> contextProvider, Provider<LoggerService> loggerProvider,
      Provider<Braze> brazeProvider) {
    this.brazeMigrationAPIProvider = brazeMigrationAPIProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.brazeProvider = brazeProvider;
  }

  @Override
  public BrazeMigrationService get() {
    // The object exists before any field is set, so the service's constructor cannot use
    // brazeMigrationAPI, context, logger or braze. They still hold their default values at that
    // point.
    BrazeMigrationService instance = newInstance();
    BrazeMigrationService_MembersInjector.injectBrazeMigrationAPI(instance, brazeMigrationAPIProvider.get());
    BrazeMigrationService_MembersInjector.injectContext(instance, contextProvider.get());
    BrazeMigrationService_MembersInjector.injectLogger(instance, loggerProvider.get());
    BrazeMigrationService_MembersInjector.injectBraze(instance, brazeProvider.get());
    return instance;
  }

  /**
   * Does the same as the constructor. It lets callers obtain the factory without naming the
   * class's constructor.
   */
  public static BrazeMigrationService_Factory create(
      Provider<BrazeMigrationAPI> brazeMigrationAPIProvider, Provider<Context> contextProvider,
      Provider<LoggerService> loggerProvider, Provider<Braze> brazeProvider) {
    return new BrazeMigrationService_Factory(brazeMigrationAPIProvider, contextProvider, loggerProvider, brazeProvider);
  }

  /**
   * Only constructs the object and leaves all four fields unset. A caller using it directly must
   * inject them afterwards.
   */
  public static BrazeMigrationService newInstance() {
    return new BrazeMigrationService();
  }
}
