/*
 * Dagger Factory for AnalyticsUtil. On each get() it takes an EncryptedSharedPreferenceService
 * from its Provider and asks the module to build the AnalyticsUtil. The static create method only
 * wraps the constructor, and the static provideAnalyticsUtil runs the same build-and-check path
 * for callers that already hold the service.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.util.AnalyticsUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAnalyticsUtilFactory implements Factory<AnalyticsUtil> {
  private final ActivityModule module;

  private final Provider<EncryptedSharedPreferenceService>
      encryptedSharedPreferenceServiceProvider;

  public ActivityModule_ProvideAnalyticsUtilFactory(
      ActivityModule module,
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider) {
    this.module = module;
    this.encryptedSharedPreferenceServiceProvider = encryptedSharedPreferenceServiceProvider;
  }

  @Override
  public AnalyticsUtil get() {
    // The service is resolved here, at call time, so a Provider that builds a new service each
    // time yields a separate one for every AnalyticsUtil.
    return provideAnalyticsUtil(module, encryptedSharedPreferenceServiceProvider.get());
  }

  public static ActivityModule_ProvideAnalyticsUtilFactory create(
      ActivityModule module,
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider) {
    return new ActivityModule_ProvideAnalyticsUtilFactory(
        module, encryptedSharedPreferenceServiceProvider);
  }

  public static AnalyticsUtil provideAnalyticsUtil(
      ActivityModule instance, EncryptedSharedPreferenceService encryptedSharedPreferenceService) {
    // A null from the module raises a NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAnalyticsUtil(encryptedSharedPreferenceService));
  }
}
