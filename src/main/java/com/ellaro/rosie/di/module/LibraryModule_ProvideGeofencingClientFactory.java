/*
 * Dagger Factory for GeofencingClient. Each get() asks the module for a client built from its
 * Application through LocationServices, and throws a NullPointerException if none is returned.
 */
package com.ellaro.rosie.di.module;

import com.google.android.gms.location.GeofencingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryModule_ProvideGeofencingClientFactory
    implements Factory<GeofencingClient> {
  private final LibraryModule module;

  public LibraryModule_ProvideGeofencingClientFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public GeofencingClient get() {
    return provideGeofencingClient(module);
  }

  public static LibraryModule_ProvideGeofencingClientFactory create(LibraryModule module) {
    return new LibraryModule_ProvideGeofencingClientFactory(module);
  }

  /**
   * Same path for get() and for direct callers.
   */
  public static GeofencingClient provideGeofencingClient(LibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeofencingClient());
  }
}
