/*
 * Creates a PassengerRepository around a PassengerConfigLocalSource from the stored provider, so
 * the repository's only input here is that local source.
 */
package com.ellaro.rosie.react.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerRepository_Factory implements Factory<PassengerRepository> {
  private final Provider<PassengerConfigLocalSource> passengerConfigLocalSourceProvider;

  public PassengerRepository_Factory(
      Provider<PassengerConfigLocalSource> passengerConfigLocalSourceProvider) {
    this.passengerConfigLocalSourceProvider = passengerConfigLocalSourceProvider;
  }

  @Override
  public PassengerRepository get() {
    // Resolves the local source on each call, so unless that provider returns a shared object,
    // each repository gets its own PassengerConfigLocalSource.
    return newInstance(passengerConfigLocalSourceProvider.get());
  }

  public static PassengerRepository_Factory create(
      Provider<PassengerConfigLocalSource> passengerConfigLocalSourceProvider) {
    return new PassengerRepository_Factory(passengerConfigLocalSourceProvider);
  }

  /**
   * Builds directly from a local source already in hand; get and newInstance construct the
   * repository the same way.
   */
  public static PassengerRepository newInstance(
      PassengerConfigLocalSource passengerConfigLocalSource) {
    return new PassengerRepository(passengerConfigLocalSource);
  }
}
