/*
 * Supplies SnowplowEventCacheImpl instances for Dagger. Each get() takes the obscured shared
 * preferences from the provider and constructs a new cache with them. The factory keeps no
 * instance itself, so it never reuses a cache. newInstance builds a cache straight from given
 * preferences.
 */
package com.ellaro.rosie.analytics.sp.events.validation;

import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnowplowEventCacheImpl_Factory implements Factory<SnowplowEventCacheImpl> {
  private final Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider;

  public SnowplowEventCacheImpl_Factory(
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SnowplowEventCacheImpl get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SnowplowEventCacheImpl_Factory create(
      Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider) {
    return new SnowplowEventCacheImpl_Factory(sharedPreferencesProvider);
  }

  public static SnowplowEventCacheImpl newInstance(
      BaseObscuredSharedPreferences sharedPreferences) {
    return new SnowplowEventCacheImpl(sharedPreferences);
  }
}
