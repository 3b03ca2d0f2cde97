package com.ellaro.rosie.data.config;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseConfig_Factory implements Factory<FirebaseConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigTracker> remoteConfigTrackerProvider;

  public FirebaseConfig_Factory(Provider<Context> contextProvider,
      Provider<RemoteConfigTracker> remoteConfigTrackerProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigTrackerProvider = remoteConfigTrackerProvider;
  }

  @Override
  public FirebaseConfig get() {
    return newInstance(contextProvider.get(), remoteConfigTrackerProvider.get());
  }

  public static FirebaseConfig_Factory create(Provider<Context> contextProvider,
      Provider<RemoteConfigTracker> remoteConfigTrackerProvider) {
    return new FirebaseConfig_Factory(contextProvider, remoteConfigTrackerProvider);
  }

  public static FirebaseConfig newInstance(Context context, RemoteConfigTracker remoteConfigTracker) {
    return new FirebaseConfig(context, remoteConfigTracker);
  }
}
