/*
 * Creates UnSubscribeBookingUseCase objects for Dagger, fed by the same kind of
 * LiveUpdateRepository provider as the subscribe factory. The repository is requested only when
 * get is called, and newInstance exposes the bare constructor for callers that hold a repository.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnSubscribeBookingUseCase_Factory implements Factory<UnSubscribeBookingUseCase> {
  private final Provider<LiveUpdateRepository> liveUpdateRepositoryProvider;

  public UnSubscribeBookingUseCase_Factory(
      Provider<LiveUpdateRepository> liveUpdateRepositoryProvider) {
    this.liveUpdateRepositoryProvider = liveUpdateRepositoryProvider;
  }

  @Override
  public UnSubscribeBookingUseCase get() {
    // Every call yields a distinct use case, and it holds whatever repository the provider
    // supplies.
    return newInstance(liveUpdateRepositoryProvider.get());
  }

  public static UnSubscribeBookingUseCase_Factory create(
      Provider<LiveUpdateRepository> liveUpdateRepositoryProvider) {
    return new UnSubscribeBookingUseCase_Factory(liveUpdateRepositoryProvider);
  }

  public static UnSubscribeBookingUseCase newInstance(
      LiveUpdateRepository liveUpdateRepository) {
    return new UnSubscribeBookingUseCase(liveUpdateRepository);
  }
}
