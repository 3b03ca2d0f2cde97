/*
 * Gives ProfileDetailsFragment its view model factory, country repository and locale, one static
 * method per field, each a plain assignment with no checks. The calls are independent of each
 * other, and repeating one replaces the earlier value.
 */
package com.ellaro.rosie.profiledetails;

import com.ellaro.rosie.profiledetails.countryPicker.CountryRepository;
import com.ellaro.rosie.viewmodel.BaseViewModelFactory;

import java.util.Locale;

public final class ProfileDetailsFragment_MembersInjector {
  public static void injectViewModelFactory(ProfileDetailsFragment instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCountryRepository(ProfileDetailsFragment instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }

  public static void injectLocale(ProfileDetailsFragment instance, Locale locale) {
    instance.locale = locale;
  }
}
