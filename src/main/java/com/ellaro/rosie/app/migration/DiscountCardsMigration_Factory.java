package com.ellaro.rosie.app.migration;

import com.apollographql.apollo.ApolloClient;
import com.ellaro.rosie.rebate.DiscountCardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Both providers are public mutable fields with no constructor, so they must be assigned before
 * get() is called or it throws a NullPointerException.
 */
public final class DiscountCardsMigration_Factory implements Factory<DiscountCardsMigration> {
  public Provider<ApolloClient> apolloClientProvider;

  public Provider<DiscountCardsRepository> discountCardsRepositoryProvider;

  @Override
  public DiscountCardsMigration get() {
    // Each call asks both providers again, so a fresh migration is built every time unless the
    // providers themselves cache.
    return newInstance(apolloClientProvider.get(), discountCardsRepositoryProvider.get());
  }

  public static DiscountCardsMigration newInstance(ApolloClient apolloClient,
      DiscountCardsRepository discountCardsRepository) {
    return new DiscountCardsMigration(apolloClient, discountCardsRepository);
  }
}
