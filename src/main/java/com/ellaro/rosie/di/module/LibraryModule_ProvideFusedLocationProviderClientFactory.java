/*
 * Dagger Factory for FusedLocationProviderClient. Each get() asks the module, which obtains the
 * client from LocationServices using its Application, then null-checks the result. No Provider is
 * needed because the Application is held by the module.
 */
package com.ellaro.rosie.di.module;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryModule_ProvideFusedLocationProviderClientFactory
    implements Factory<FusedLocationProviderClient> {
  private final LibraryModule module;

  public LibraryModule_ProvideFusedLocationProviderClientFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(module);
  }

  public static LibraryModule_ProvideFusedLocationProviderClientFactory create(
      LibraryModule module) {
    return new LibraryModule_ProvideFusedLocationProviderClientFactory(module);
  }

  /**
   * A null client from the module becomes a NullPointerException here.
   */
  public static FusedLocationProviderClient provideFusedLocationProviderClient(
      LibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideFusedLocationProviderClient());
  }
}
