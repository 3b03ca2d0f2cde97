/*
 * Dagger factory that builds SaveFeedbackUseCase on top of the TravelIndexRepository taken from
 * its provider.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.TravelIndexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveFeedbackUseCase_Factory implements Factory<SaveFeedbackUseCase> {
  public final Provider<TravelIndexRepository> travelIndexRepositoryProvider;

  public SaveFeedbackUseCase_Factory(
      Provider<TravelIndexRepository> travelIndexRepositoryProvider) {
    this.travelIndexRepositoryProvider = travelIndexRepositoryProvider;
  }

  @Override
  public SaveFeedbackUseCase get() {
    // Each call pulls the repository and wraps it in a new SaveFeedbackUseCase, so the factory
    // itself keeps no state.
    return newInstance(travelIndexRepositoryProvider.get());
  }

  public static SaveFeedbackUseCase_Factory create(
      Provider<TravelIndexRepository> travelIndexRepositoryProvider) {
    return new SaveFeedbackUseCase_Factory(travelIndexRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a TravelIndexRepository.
   */
  public static SaveFeedbackUseCase newInstance(TravelIndexRepository travelIndexRepository) {
    return new SaveFeedbackUseCase(travelIndexRepository);
  }
}
