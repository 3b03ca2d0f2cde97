/*
 * Dagger factory that builds MTicketUseCase around the MTicketRepository given by its provider.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.MTicketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MTicketUseCase_Factory implements Factory<MTicketUseCase> {
  public final Provider<MTicketRepository> mTicketRepositoryProvider;

  public MTicketUseCase_Factory(Provider<MTicketRepository> mTicketRepositoryProvider) {
    this.mTicketRepositoryProvider = mTicketRepositoryProvider;
  }

  @Override
  public MTicketUseCase get() {
    // A new use case is created on each call, using the repository the provider returns at that
    // moment.
    return newInstance(mTicketRepositoryProvider.get());
  }

  public static MTicketUseCase_Factory create(
      Provider<MTicketRepository> mTicketRepositoryProvider) {
    return new MTicketUseCase_Factory(mTicketRepositoryProvider);
  }

  /**
   * Builds the use case from a repository that is already resolved.
   */
  public static MTicketUseCase newInstance(MTicketRepository mTicketRepository) {
    return new MTicketUseCase(mTicketRepository);
  }
}
