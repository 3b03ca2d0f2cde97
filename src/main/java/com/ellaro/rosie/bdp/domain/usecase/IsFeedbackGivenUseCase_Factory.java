/*
 * Dagger factory that builds IsFeedbackGivenUseCase, passing in the TravelIndexRepository returned
 * by its provider.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.TravelIndexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsFeedbackGivenUseCase_Factory implements Factory<IsFeedbackGivenUseCase> {
  public final Provider<TravelIndexRepository> travelIndexRepositoryProvider;

  public IsFeedbackGivenUseCase_Factory(
      Provider<TravelIndexRepository> travelIndexRepositoryProvider) {
    this.travelIndexRepositoryProvider = travelIndexRepositoryProvider;
  }

  @Override
  public IsFeedbackGivenUseCase get() {
    // Resolves the repository and builds a new use case on every call. No instance is kept by the
    // factory.
    return newInstance(travelIndexRepositoryProvider.get());
  }

  public static IsFeedbackGivenUseCase_Factory create(
      Provider<TravelIndexRepository> travelIndexRepositoryProvider) {
    return new IsFeedbackGivenUseCase_Factory(travelIndexRepositoryProvider);
  }

  /**
   * Direct construction from a repository value, without going through the provider.
   */
  public static IsFeedbackGivenUseCase newInstance(TravelIndexRepository travelIndexRepository) {
    return new IsFeedbackGivenUseCase(travelIndexRepository);
  }
}
