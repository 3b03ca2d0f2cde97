/*
 * Completes a SearchServiceV5 after construction by setting its logger field from the
 * LoggerService provider. SearchServiceV5_Factory calls it after the constructor returns.
 */
package com.ellaro.rosie.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchServiceV5_MembersInjector implements MembersInjector<SearchServiceV5> {
  private final Provider<LoggerService> loggerProvider;

  public SearchServiceV5_MembersInjector(Provider<LoggerService> loggerProvider) {
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<SearchServiceV5> create(Provider<LoggerService> loggerProvider) {
    return new SearchServiceV5_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(SearchServiceV5 instance) {
    // A null target is rejected with a NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logger = loggerProvider.get();
  }
}
