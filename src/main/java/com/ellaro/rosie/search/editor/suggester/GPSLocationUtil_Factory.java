package com.ellaro.rosie.search.editor.suggester;

import android.content.Context;

import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GPSLocationUtil on every get(); no instance is cached here.
 */
@SuppressWarnings("unchecked")
public final class GPSLocationUtil_Factory implements Factory<GPSLocationUtil> {
  public final Provider<Context> contextProvider;

  public final Provider<BigBrother> bigBrotherProvider;

  /**
   * The providers are stored and not resolved, so a Context or BigBrother is fetched only when
   * get() runs.
   */
  public GPSLocationUtil_Factory(Provider<Context> contextProvider,
      Provider<BigBrother> bigBrotherProvider) {
    this.contextProvider = contextProvider;
    this.bigBrotherProvider = bigBrotherProvider;
  }

  @Override
  public GPSLocationUtil get() {
    // Each call resolves both providers again, so any scoping comes from the providers themselves.
    return newInstance(contextProvider.get(), bigBrotherProvider.get());
  }

  public static GPSLocationUtil_Factory create(Provider<Context> contextProvider,
      Provider<BigBrother> bigBrotherProvider) {
    return new GPSLocationUtil_Factory(contextProvider, bigBrotherProvider);
  }

  /**
   * Builds the object directly from resolved dependencies, with no provider lookup.
   */
  public static GPSLocationUtil newInstance(Context context, BigBrother bigBrother) {
    return new GPSLocationUtil(context, bigBrother);
  }
}
