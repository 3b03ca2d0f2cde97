/*
 * Sets the four dependency fields of an existing BrazeMigrationService. injectMembers asks each
 * provider for one value, in the order API, context, logger, braze, and passes it to the matching
 * static setter. BrazeMigrationService_Factory.get reuses these same setters after constructing
 * the service, so both paths write exactly the same fields.
 */
package com.ellaro.rosie.tracking.braze;

import android.content.Context;

import com.braze.Braze;
import com.ellaro.rosie.logging.kibana.LoggerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrazeMigrationService_MembersInjector implements MembersInjector<BrazeMigrationService> {
  private final Provider<BrazeMigrationAPI> brazeMigrationAPIProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LoggerService> loggerProvider;

  private final Provider<Braze> brazeProvider;

  public BrazeMigrationService_MembersInjector(
      Provider<BrazeMigrationAPI> brazeMigrationAPIProvider, Provider<Context> contextProvider,
      Provider<LoggerService> loggerProvider, Provider<Braze> brazeProvider) {
    this.brazeMigrationAPIProvider = brazeMigrationAPIProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.brazeProvider = brazeProvider;
  }

  public static MembersInjector<BrazeMigrationService> create(
      Provider<BrazeMigrationAPI> brazeMigrationAPIProvider, Provider<Context> contextProvider,
      Provider<LoggerService> loggerProvider, Provider<Braze> brazeProvider) {
    return new BrazeMigrationService_MembersInjector(brazeMigrationAPIProvider, contextProvider, loggerProvider, brazeProvider);
  }

  /**
   * Overwrites any values already in the fields. Each call asks every provider again, so a second
   * call may install different instances, depending on how each provider is bound.
   */
  @Override
  public void injectMembers(BrazeMigrationService instance) {
    injectBrazeMigrationAPI(instance, brazeMigrationAPIProvider.get());
    injectContext(instance, contextProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectBraze(instance, brazeProvider.get());
  }

  /**
   * Each setter assigns the field directly, so the field must be visible from this package. Nulls
   * are stored without a check.
   */
  public static void injectBrazeMigrationAPI(BrazeMigrationService instance,
      BrazeMigrationAPI brazeMigrationAPI) {
    instance.brazeMigrationAPI = brazeMigrationAPI;
  }

  public static void injectContext(BrazeMigrationService instance, Context context) {
    instance.context = context;
  }

  public static void injectLogger(BrazeMigrationService instance, LoggerService logger) {
    instance.logger = logger;
  }

  public static void injectBraze(BrazeMigrationService instance, Braze braze) {
    instance.braze = braze;
  }
}
