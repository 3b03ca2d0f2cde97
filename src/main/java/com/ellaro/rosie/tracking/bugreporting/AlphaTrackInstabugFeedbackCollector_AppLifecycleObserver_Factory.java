/*
 * Supplies AppLifecycleObserver objects, each built around an AlphaTrackInstabugFeedbackCollector
 * taken from companionProvider.
 */
package com.ellaro.rosie.tracking.bugreporting;

import com.ellaro.rosie.tracking.bugreporting.AlphaTrackInstabugFeedbackCollector.AppLifecycleObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlphaTrackInstabugFeedbackCollector_AppLifecycleObserver_Factory implements Factory<AppLifecycleObserver> {
  private final Provider<AlphaTrackInstabugFeedbackCollector> companionProvider;

  public AlphaTrackInstabugFeedbackCollector_AppLifecycleObserver_Factory(
      Provider<AlphaTrackInstabugFeedbackCollector> companionProvider) {
    this.companionProvider = companionProvider;
  }

  /**
   * Every call builds a new observer. Whether observers share one collector depends only on what
   * companionProvider returns.
   */
  @Override
  public AppLifecycleObserver get() {
    return newInstance(companionProvider.get());
  }

  public static AlphaTrackInstabugFeedbackCollector_AppLifecycleObserver_Factory create(
      Provider<AlphaTrackInstabugFeedbackCollector> companionProvider) {
    return new AlphaTrackInstabugFeedbackCollector_AppLifecycleObserver_Factory(companionProvider);
  }

  /**
   * Lets callers that already hold a collector create an observer without going through a
   * provider.
   */
  public static AppLifecycleObserver newInstance(AlphaTrackInstabugFeedbackCollector companion) {
    return new AppLifecycleObserver(companion);
  }
}
