/*
 * Sets the progressUpdatePersistent field of a GeofenceBroadcastReceiver that already exists,
 * instead of passing the value through a constructor. injectMembers fetches the value from the
 * stored provider and delegates to the static injectProgressUpdatePersistent, which can also be
 * called with a value already in hand.
 */
package com.ellaro.rosie.companion;

import com.ellaro.rosie.bdp.ProgressUpdatePersistent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceBroadcastReceiver_MembersInjector implements MembersInjector<GeofenceBroadcastReceiver> {
  private final Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider;

  public GeofenceBroadcastReceiver_MembersInjector(
      Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider) {
    this.progressUpdatePersistentProvider = progressUpdatePersistentProvider;
  }

  public static MembersInjector<GeofenceBroadcastReceiver> create(
      Provider<ProgressUpdatePersistent> progressUpdatePersistentProvider) {
    return new GeofenceBroadcastReceiver_MembersInjector(progressUpdatePersistentProvider);
  }

  @Override
  public void injectMembers(GeofenceBroadcastReceiver instance) {
    injectProgressUpdatePersistent(instance, progressUpdatePersistentProvider.get());
  }

  public static void injectProgressUpdatePersistent(GeofenceBroadcastReceiver instance,
      ProgressUpdatePersistent progressUpdatePersistent) {
    // Writes the field directly, so a null instance throws NullPointerException, and each call
    // replaces any earlier value.
    instance.progressUpdatePersistent = progressUpdatePersistent;
  }
}
