/*
 * Dagger factory that builds GetTravelIndexRestrictionsUseCase, backed by the
 * TravelIndexRepository that its single provider returns.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.TravelIndexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTravelIndexRestrictionsUseCase_Factory implements Factory<GetTravelIndexRestrictionsUseCase> {
  public final Provider<TravelIndexRepository> travelIndexRepositoryProvider;

  public GetTravelIndexRestrictionsUseCase_Factory(
      Provider<TravelIndexRepository> travelIndexRepositoryProvider) {
    this.travelIndexRepositoryProvider = travelIndexRepositoryProvider;
  }

  @Override
  public GetTravelIndexRestrictionsUseCase get() {
    // The provider is read at call time, so each get() creates a new use case around whatever
    // repository the provider returns then.
    return newInstance(travelIndexRepositoryProvider.get());
  }

  public static GetTravelIndexRestrictionsUseCase_Factory create(
      Provider<TravelIndexRepository> travelIndexRepositoryProvider) {
    return new GetTravelIndexRestrictionsUseCase_Factory(travelIndexRepositoryProvider);
  }

  /**
   * Static constructor path that skips the provider when the repository is already resolved.
   */
  public static GetTravelIndexRestrictionsUseCase newInstance(
      TravelIndexRepository travelIndexRepository) {
    return new GetTravelIndexRestrictionsUseCase(travelIndexRepository);
  }
}
