/*
 * Builds SearchEditorViewModel instances from four providers. get() delegates to the static
 * provideInstance, which constructs the view model with no arguments and then fills its session,
 * preferences, locale and settings service through SearchEditorViewModel_MembersInjector. create
 * is a static shortcut for the constructor.
 */
package com.ellaro.rosie.searcheditor;

import android.content.SharedPreferences;

import com.ellaro.Session;
import com.ellaro.rosie.service.SettingsService;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class SearchEditorViewModel_Factory implements Factory<SearchEditorViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<SharedPreferences> preferncesProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public SearchEditorViewModel_Factory(Provider<Session> sessionProvider,
      Provider<SharedPreferences> preferncesProvider,
      Provider<Locale> localeProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.sessionProvider = sessionProvider;
    this.preferncesProvider = preferncesProvider;
    this.localeProvider = localeProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public SearchEditorViewModel get() {
    // Each call builds a new view model and asks every provider again; nothing is cached here, so
    // two calls give two distinct instances.
    return provideInstance(sessionProvider, preferncesProvider, localeProvider, settingsServiceProvider);
  }

  public static SearchEditorViewModel provideInstance(Provider<Session> sessionProvider,
      Provider<SharedPreferences> preferncesProvider,
      Provider<Locale> localeProvider,
      Provider<SettingsService> settingsServiceProvider) {
    // The view model's fields stay unset until the four injector calls below run, so it must not
    // be used between construction and return.
    SearchEditorViewModel instance = new SearchEditorViewModel();
    // Providers are read in order: session, preferences, locale, settings service; whatever each
    // get() returns is stored unchecked.
    SearchEditorViewModel_MembersInjector.injectSession(instance, sessionProvider.get());
    SearchEditorViewModel_MembersInjector.injectPrefernces(instance, preferncesProvider.get());
    SearchEditorViewModel_MembersInjector.injectLocale(instance, localeProvider.get());
    SearchEditorViewModel_MembersInjector.injectSettingsService(instance, settingsServiceProvider.get());
    return instance;
  }

  /**
   * Same result as calling the constructor with the same four providers.
   */
  public static SearchEditorViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<SharedPreferences> preferncesProvider,
      Provider<Locale> localeProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new SearchEditorViewModel_Factory(sessionProvider, preferncesProvider, localeProvider, settingsServiceProvider);
  }
}
