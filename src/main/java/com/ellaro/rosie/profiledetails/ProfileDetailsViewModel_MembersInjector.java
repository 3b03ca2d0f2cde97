/*
 * Sets each of ProfileDetailsViewModel's six injected fields (profile web service, event
 * reporting, locale, country repository, encrypted preferences and analytics helper) with one
 * static method per field. Each is a plain assignment with no checks, so the order does not matter
 * and a later call overwrites. The view model's init, lookups and saves use the repository,
 * preferences, locale and event fields, so those must be set before init runs.
 */
package com.ellaro.rosie.profiledetails;

import com.ellaro.rosie.profiledetails.countryPicker.CountryRepository;
import com.ellaro.rosie.service.EncryptedSharedPreferenceService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;

import java.util.Locale;

public final class ProfileDetailsViewModel_MembersInjector {
  public static void injectUserProfileWebService(ProfileDetailsViewModel instance,
      UserProfileWebService userProfileWebService) {
    instance.userProfileWebService = userProfileWebService;
  }

  public static void injectEventsAware(ProfileDetailsViewModel instance, EventsAware eventsAware) {
    instance.eventsAware = eventsAware;
  }

  public static void injectLocale(ProfileDetailsViewModel instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectCountryRepository(ProfileDetailsViewModel instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }

  public static void injectSharedPreferencesService(ProfileDetailsViewModel instance,
      EncryptedSharedPreferenceService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectAnalyticsUtil(ProfileDetailsViewModel instance,
      AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }
}
