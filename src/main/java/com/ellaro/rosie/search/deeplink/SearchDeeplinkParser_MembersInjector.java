/*
 * Sets SearchDeeplinkParser's suggestorRepository field on an instance that already exists.
 * injectMembers takes a repository from the stored provider on every call. The static
 * injectSuggestorRepository takes a repository the caller already has, which is how the factory
 * uses it.
 */
package com.ellaro.rosie.search.deeplink;

import com.ellaro.rosie.search.editor.suggester.SuggestorRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchDeeplinkParser_MembersInjector implements MembersInjector<SearchDeeplinkParser> {
  private final Provider<SuggestorRepository> suggestorRepositoryProvider;

  public SearchDeeplinkParser_MembersInjector(
      Provider<SuggestorRepository> suggestorRepositoryProvider) {
    this.suggestorRepositoryProvider = suggestorRepositoryProvider;
  }

  public static MembersInjector<SearchDeeplinkParser> create(
      Provider<SuggestorRepository> suggestorRepositoryProvider) {
    return new SearchDeeplinkParser_MembersInjector(suggestorRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchDeeplinkParser instance) {
    injectSuggestorRepository(instance, suggestorRepositoryProvider.get());
  }

  public static void injectSuggestorRepository(SearchDeeplinkParser instance,
      SuggestorRepository suggestorRepository) {
    // Writes the field directly, so the field cannot be private. A null repository is stored as
    // given because nothing here checks for it.
    instance.suggestorRepository = suggestorRepository;
  }
}
