/*
 * Sets CountrySelectionDialogFragment's country repository by direct field assignment, storing the
 * argument as given, null included.
 */
package com.ellaro.rosie.profiledetails;

import com.ellaro.rosie.profiledetails.countryPicker.CountryRepository;

public final class CountrySelectionDialogFragment_MembersInjector {
  public static void injectCountryRepository(CountrySelectionDialogFragment instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }
}
