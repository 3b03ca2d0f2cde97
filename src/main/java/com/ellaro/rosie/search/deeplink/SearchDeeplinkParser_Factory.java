/*
 * Builds SearchDeeplinkParser instances. get() creates a parser with the no-argument constructor
 * and then sets its suggestorRepository field through the members injector, so each call returns a
 * new parser with the repository already set.
 */
package com.ellaro.rosie.search.deeplink;

import com.ellaro.rosie.search.editor.suggester.SuggestorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchDeeplinkParser_Factory implements Factory<SearchDeeplinkParser> {
  private final Provider<SuggestorRepository> suggestorRepositoryProvider;

  public SearchDeeplinkParser_Factory(Provider<SuggestorRepository> suggestorRepositoryProvider) {
    this.suggestorRepositoryProvider = suggestorRepositoryProvider;
  }

  @Override
  public SearchDeeplinkParser get() {
    SearchDeeplinkParser instance = newInstance();
    // This step is required because newInstance leaves the repository unset, so a caller that uses
    // newInstance alone gets a parser without one.
    SearchDeeplinkParser_MembersInjector.injectSuggestorRepository(instance, suggestorRepositoryProvider.get());
    return instance;
  }

  public static SearchDeeplinkParser_Factory create(
      Provider<SuggestorRepository> suggestorRepositoryProvider) {
    return new SearchDeeplinkParser_Factory(suggestorRepositoryProvider);
  }

  public static SearchDeeplinkParser newInstance() {
    return new SearchDeeplinkParser();
  }
}
