/*
 * Supplies GeoLocationFetcher objects from two providers, one for an Android Context and one for a
 * BigBrother.
 */
package com.ellaro.rosie.search.editor.suggester.location;

import android.content.Context;

import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GeoLocationFetcher on every get(); no instance is cached here.
 */
@SuppressWarnings("unchecked")
public final class GeoLocationFetcher_Factory implements Factory<GeoLocationFetcher> {
  /**
   * Both providers are queried again on every get(), so each new fetcher receives whatever they
   * return at that moment.
   */
  public final Provider<Context> contextProvider;

  public final Provider<BigBrother> bigBrotherProvider;

  public GeoLocationFetcher_Factory(Provider<Context> contextProvider,
      Provider<BigBrother> bigBrotherProvider) {
    this.contextProvider = contextProvider;
    this.bigBrotherProvider = bigBrotherProvider;
  }

  @Override
  public GeoLocationFetcher get() {
    // The context provider is called before the BigBrother provider, following Java's
    // left-to-right argument evaluation.
    return newInstance(contextProvider.get(), bigBrotherProvider.get());
  }

  /**
   * Only wraps the providers; neither is called until get() runs.
   */
  public static GeoLocationFetcher_Factory create(Provider<Context> contextProvider,
      Provider<BigBrother> bigBrotherProvider) {
    return new GeoLocationFetcher_Factory(contextProvider, bigBrotherProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both values.
   */
  public static GeoLocationFetcher newInstance(Context context, BigBrother bigBrother) {
    return new GeoLocationFetcher(context, bigBrother);
  }
}
