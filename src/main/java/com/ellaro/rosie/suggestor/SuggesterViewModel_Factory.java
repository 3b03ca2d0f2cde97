/*
 * Creates SuggesterViewModel objects in two steps: the repository goes in through the constructor,
 * then EventsAware and SettingsService are set as fields through
 * SuggesterViewModel_MembersInjector. get forwards the three stored providers to provideInstance,
 * while newSuggesterViewModel performs only the constructor step and leaves both field
 * dependencies unset.
 */
package com.ellaro.rosie.suggestor;

import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggesterViewModel_Factory implements Factory<SuggesterViewModel> {
  private Provider<SuggestorRepository> suggesterRepositoryProvider;

  private Provider<EventsAware> eventsAwareProvider;

  private Provider<SettingsService> settingsServiceProvider;

  public SuggesterViewModel_Factory(
      Provider<SuggestorRepository> suggesterRepositoryProvider,
      Provider<EventsAware> eventsAwareProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.suggesterRepositoryProvider = suggesterRepositoryProvider;
    this.eventsAwareProvider = eventsAwareProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public SuggesterViewModel get() {
    return provideInstance(suggesterRepositoryProvider, eventsAwareProvider, settingsServiceProvider);
  }

  public static SuggesterViewModel provideInstance(
      Provider<SuggestorRepository> suggesterRepositoryProvider,
      Provider<EventsAware> eventsAwareProvider,
      Provider<SettingsService> settingsServiceProvider) {
    // The repository must come first because it is a constructor argument. The two setters can
    // only act on the finished object, so code running inside the constructor sees eventsAware and
    // settingsService not yet injected.
    SuggesterViewModel instance = new SuggesterViewModel(suggesterRepositoryProvider.get());
    SuggesterViewModel_MembersInjector.injectEventsAware(instance, eventsAwareProvider.get());
    SuggesterViewModel_MembersInjector.injectSettingsService(instance, settingsServiceProvider.get());
    return instance;
  }

  public static SuggesterViewModel newSuggesterViewModel(
      SuggestorRepository suggesterRepository) {
    return new SuggesterViewModel(suggesterRepository);
  }
}
