/*
 * Builds DiscountCardsMigration objects for Dagger. The factory keeps an ApolloClient provider and
 * a DiscountCardsRepository provider. get() takes one value from each and hands them to
 * newInstance, which calls the constructor.
 */
package com.ellaro.rosie.app.migration;

import com.apollographql.apollo.ApolloClient;
import com.ellaro.rosie.rebate.DiscountCardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Both providers are passed to the constructor (or create()) and asked for a value on each get().
 */
public final class DiscountCardsMigration_Factory implements Factory<DiscountCardsMigration> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<DiscountCardsRepository> discountCardsRepositoryProvider;

  public DiscountCardsMigration_Factory(
      Provider<ApolloClient> apolloClientProvider,
      Provider<DiscountCardsRepository> discountCardsRepositoryProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.discountCardsRepositoryProvider = discountCardsRepositoryProvider;
  }

  @Override
  public DiscountCardsMigration get() {
    // The client is fetched before the repository, matching the constructor's argument order. Each
    // call builds a new migration object, and nothing here caches it.
    return newInstance(apolloClientProvider.get(), discountCardsRepositoryProvider.get());
  }

  public static DiscountCardsMigration_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<DiscountCardsRepository> discountCardsRepositoryProvider) {
    return new DiscountCardsMigration_Factory(
        apolloClientProvider, discountCardsRepositoryProvider);
  }

  /**
   * Takes values that are already resolved, so a caller that has them can build the migration
   * without any Provider.
   */
  public static DiscountCardsMigration newInstance(ApolloClient apolloClient,
      DiscountCardsRepository discountCardsRepository) {
    return new DiscountCardsMigration(apolloClient, discountCardsRepository);
  }
}
