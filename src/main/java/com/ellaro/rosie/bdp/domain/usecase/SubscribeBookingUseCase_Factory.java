/*
 * Creates SubscribeBookingUseCase objects for Dagger from a LiveUpdateRepository provider. The
 * provider is resolved lazily inside get, not in the constructor, so building the factory never
 * touches the repository. create and the constructor do the same thing.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeBookingUseCase_Factory implements Factory<SubscribeBookingUseCase> {
  private final Provider<LiveUpdateRepository> liveUpdateRepositoryProvider;

  public SubscribeBookingUseCase_Factory(
      Provider<LiveUpdateRepository> liveUpdateRepositoryProvider) {
    this.liveUpdateRepositoryProvider = liveUpdateRepositoryProvider;
  }

  @Override
  public SubscribeBookingUseCase get() {
    // A new use case is built per call around whatever repository the provider returns now.
    return newInstance(liveUpdateRepositoryProvider.get());
  }

  public static SubscribeBookingUseCase_Factory create(
      Provider<LiveUpdateRepository> liveUpdateRepositoryProvider) {
    return new SubscribeBookingUseCase_Factory(liveUpdateRepositoryProvider);
  }

  public static SubscribeBookingUseCase newInstance(
      LiveUpdateRepository liveUpdateRepository) {
    return new SubscribeBookingUseCase(liveUpdateRepository);
  }
}
