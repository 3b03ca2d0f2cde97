/*
 * Builds a GetLiveJourneyUseCase around a LiveUpdateRepository drawn from its provider. The
 * factory keeps no state besides that provider, and each get resolves it and calls newInstance,
 * which constructs a new use case.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLiveJourneyUseCase_Factory implements Factory<GetLiveJourneyUseCase> {
  private final Provider<LiveUpdateRepository> liveUpdateRepositoryProvider;

  public GetLiveJourneyUseCase_Factory(
      Provider<LiveUpdateRepository> liveUpdateRepositoryProvider) {
    this.liveUpdateRepositoryProvider = liveUpdateRepositoryProvider;
  }

  @Override
  public GetLiveJourneyUseCase get() {
    return newInstance(liveUpdateRepositoryProvider.get());
  }

  public static GetLiveJourneyUseCase_Factory create(
      Provider<LiveUpdateRepository> liveUpdateRepositoryProvider) {
    return new GetLiveJourneyUseCase_Factory(liveUpdateRepositoryProvider);
  }

  public static GetLiveJourneyUseCase newInstance(LiveUpdateRepository liveUpdateRepository) {
    // Builds the use case straight from a repository the caller already holds, with no provider
    // lookup.
    return new GetLiveJourneyUseCase(liveUpdateRepository);
  }
}
