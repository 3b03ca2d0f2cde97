/*
 * Sets the locale field of an existing TicketsAdapter for Dagger. Each injectMembers call asks the
 * Locale provider once and passes the value to injectMLocale, which callers can also use to assign
 * a known Locale directly.
 */
package com.ellaro.rosie.tickets;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class TicketsAdapter_MembersInjector implements MembersInjector<TicketsAdapter> {
  private final Provider<Locale> mLocaleProvider;

  public TicketsAdapter_MembersInjector(Provider<Locale> mLocaleProvider) {
    this.mLocaleProvider = mLocaleProvider;
  }

  public static MembersInjector<TicketsAdapter> create(Provider<Locale> mLocaleProvider) {
    return new TicketsAdapter_MembersInjector(mLocaleProvider);
  }

  @Override
  public void injectMembers(TicketsAdapter instance) {
    injectMLocale(instance, mLocaleProvider.get());
  }

  public static void injectMLocale(TicketsAdapter instance, Locale mLocale) {
    instance.mLocale = mLocale;
  }
}
