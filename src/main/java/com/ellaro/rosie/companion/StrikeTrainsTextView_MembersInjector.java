/*
 * Supplies the Locale to a StrikeTrainsTextView that already exists by writing its locale field.
 * injectMembers resolves the provider on each call and delegates to the static injectLocale, which
 * callers already holding a Locale can use directly.
 */
package com.ellaro.rosie.companion;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class StrikeTrainsTextView_MembersInjector implements MembersInjector<StrikeTrainsTextView> {
  private final Provider<Locale> localeProvider;

  public StrikeTrainsTextView_MembersInjector(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<StrikeTrainsTextView> create(Provider<Locale> localeProvider) {
    return new StrikeTrainsTextView_MembersInjector(localeProvider);
  }

  @Override
  public void injectMembers(StrikeTrainsTextView instance) {
    injectLocale(instance, localeProvider.get());
  }

  public static void injectLocale(StrikeTrainsTextView instance, Locale locale) {
    instance.locale = locale;
  }
}
