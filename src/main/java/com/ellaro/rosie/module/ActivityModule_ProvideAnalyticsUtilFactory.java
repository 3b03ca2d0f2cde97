/*
 * Supplies AnalyticsUtil by calling ActivityModule.provideAnalyticsUtil on every get(), with no
 * caching, and rejects a null result with a NullPointerException. Both create and the constructor
 * just hold the module.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.util.AnalyticsUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAnalyticsUtilFactory
    implements Factory<AnalyticsUtil> {
  private final ActivityModule module;

  public ActivityModule_ProvideAnalyticsUtilFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsUtil get() {
    return provideInstance(module);
  }

  public static AnalyticsUtil provideInstance(ActivityModule module) {
    return proxyProvideAnalyticsUtil(module);
  }

  public static ActivityModule_ProvideAnalyticsUtilFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAnalyticsUtilFactory(module);
  }

  public static AnalyticsUtil proxyProvideAnalyticsUtil(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticsUtil(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
