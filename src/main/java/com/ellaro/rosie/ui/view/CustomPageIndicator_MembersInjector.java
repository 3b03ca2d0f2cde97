/*
 * Fills a CustomPageIndicator's currency locale and session fields from two providers, calling
 * each provider once per injectMembers call.
 */
package com.ellaro.rosie.ui.view;

import com.ellaro.Session;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class CustomPageIndicator_MembersInjector implements MembersInjector<CustomPageIndicator> {
  private final Provider<Locale> currencyLocaleProvider;
  private final Provider<Session> mSessionProvider;

  public CustomPageIndicator_MembersInjector(Provider<Locale> currencyLocaleProvider, Provider<Session> mSessionProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert currencyLocaleProvider != null;
    this.currencyLocaleProvider = currencyLocaleProvider;
    assert mSessionProvider != null;
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<CustomPageIndicator> create(Provider<Locale> currencyLocaleProvider, Provider<Session> mSessionProvider) {  
      return new CustomPageIndicator_MembersInjector(currencyLocaleProvider, mSessionProvider);
   }

  @Override
  public void injectMembers(CustomPageIndicator instance) {  
    // A null target fails at once with a NullPointerException, before either provider is asked.
    if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.currencyLocale = currencyLocaleProvider.get();
        instance.mSession = mSessionProvider.get();
      }

}
