/*
 * Dagger factory that builds GetProviderInformationUseCase on top of a TravelIndexRepository taken
 * from its provider.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.TravelIndexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProviderInformationUseCase_Factory implements Factory<GetProviderInformationUseCase> {
  public final Provider<TravelIndexRepository> travelIndexRepositoryProvider;

  public GetProviderInformationUseCase_Factory(
      Provider<TravelIndexRepository> travelIndexRepositoryProvider) {
    this.travelIndexRepositoryProvider = travelIndexRepositoryProvider;
  }

  @Override
  public GetProviderInformationUseCase get() {
    // Fetches the repository on each call and wraps it in a new use case object. Whether every use
    // case shares one repository depends on the provider.
    return newInstance(travelIndexRepositoryProvider.get());
  }

  public static GetProviderInformationUseCase_Factory create(
      Provider<TravelIndexRepository> travelIndexRepositoryProvider) {
    return new GetProviderInformationUseCase_Factory(travelIndexRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already has.
   */
  public static GetProviderInformationUseCase newInstance(
      TravelIndexRepository travelIndexRepository) {
    return new GetProviderInformationUseCase(travelIndexRepository);
  }
}
