/*
 * Assigns the CountryRepository dependency straight into the activity's package-visible field.
 */
package com.ellaro.rosie.profiledetails;

public final class CountryPickerActivity_MembersInjector {
  public static void injectCountryRepository(CountryPickerActivity instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }
}
