/*
 * Copies each dependency of a CompanionActivity into the matching field of that activity, with one
 * static method per field and none returning a value. The methods hold no state and do not depend
 * on each other, so a caller fills an activity by calling each one with the instance and its
 * value, in any order. Every method assigns directly without checks, so a null argument leaves the
 * field null and a second call overwrites the first value. Because the assignments reach the
 * fields directly, each target field must stay visible to this package; making one private stops
 * this class from compiling.
 */
package com.ellaro.rosie.companion;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.bdp.ProgressUpdateCollector;
import com.ellaro.rosie.companion.tracking.AirportTransferTracker;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.feedback.SurveyManager;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.rebate.DiscountCardsRepository;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tickets.mticket.MTicketsViewModelFactory;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase;
import com.ellaro.rosie.util.AnalyticsUtil;

import java.util.Locale;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanionActivity_MembersInjector {
  // As in every method here, a null activity makes the assignment throw NullPointerException.
  public static void injectBigBrother(CompanionActivity instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  // Stores the general ViewModelProvider.Factory; the tickets factory passed to
  // injectMTicketsViewModelFactory goes into a separate field, so setting one leaves the other
  // untouched.
  public static void injectViewModelFactory(CompanionActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCompanionService(CompanionActivity instance,
      CompanionService companionService) {
    instance.companionService = companionService;
  }

  public static void injectDownloadService(CompanionActivity instance,
      DownloadService downloadService) {
    instance.downloadService = downloadService;
  }

  public static void injectFirebaseConfig(CompanionActivity instance,
      FirebaseConfig firebaseConfig) {
    instance.firebaseConfig = firebaseConfig;
  }

  // The Locale is stored exactly as passed; nothing here derives it from device settings.
  public static void injectLocale(CompanionActivity instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectTicketsRepository(CompanionActivity instance,
      TicketsRepository ticketsRepository) {
    instance.ticketsRepository = ticketsRepository;
  }

  public static void injectMTicketsViewModelFactory(CompanionActivity instance,
      MTicketsViewModelFactory mTicketsViewModelFactory) {
    instance.mTicketsViewModelFactory = mTicketsViewModelFactory;
  }

  // Takes a plain SharedPreferences, kept apart from the encrypted service and the
  // SharedPreferencesService, which each get their own setter.
  public static void injectDefaultSharedPrefrences(CompanionActivity instance,
      SharedPreferences defaultSharedPrefrences) {
    instance.defaultSharedPrefrences = defaultSharedPrefrences;
  }

  public static void injectEncryptedSharedPrefrences(CompanionActivity instance,
      EncryptedSharedPreferenceService encryptedSharedPrefrences) {
    instance.encryptedSharedPrefrences = encryptedSharedPrefrences;
  }

  public static void injectSearchDeeplinkParser(CompanionActivity instance,
      SearchDeeplinkParser searchDeeplinkParser) {
    instance.searchDeeplinkParser = searchDeeplinkParser;
  }

  public static void injectTicketRules(CompanionActivity instance, TicketRules ticketRules) {
    instance.ticketRules = ticketRules;
  }

  public static void injectLocationAwareService(CompanionActivity instance,
      LocationAwareService locationAwareService) {
    instance.locationAwareService = locationAwareService;
  }

  public static void injectJourneyInformationUseCase(CompanionActivity instance,
      JourneyInformationUseCase journeyInformationUseCase) {
    instance.journeyInformationUseCase = journeyInformationUseCase;
  }

  // NotificationTestUtil needs no import because it lives in this package, as does
  // LiveJourneyPermissionsController below.
  public static void injectNotificationTestUtil(CompanionActivity instance,
      NotificationTestUtil notificationTestUtil) {
    instance.notificationTestUtil = notificationTestUtil;
  }

  public static void injectProgressUpdateCollector(CompanionActivity instance,
      ProgressUpdateCollector progressUpdateCollector) {
    instance.progressUpdateCollector = progressUpdateCollector;
  }

  public static void injectLiveJourneyPermissionsController(CompanionActivity instance,
      LiveJourneyPermissionsController liveJourneyPermissionsController) {
    instance.liveJourneyPermissionsController = liveJourneyPermissionsController;
  }

  // The parameter type is AirportTransferTracker while the field is named
  // airportTransferCardTracker; the field's declared type must accept an AirportTransferTracker.
  public static void injectAirportTransferCardTracker(CompanionActivity instance,
      AirportTransferTracker airportTransferCardTracker) {
    instance.airportTransferCardTracker = airportTransferCardTracker;
  }

  public static void injectPassengerRepository(CompanionActivity instance,
      PassengerRepository passengerRepository) {
    instance.passengerRepository = passengerRepository;
  }

  // SharedPreferencesService is a third preferences dependency, separate from the raw and
  // encrypted ones set above.
  public static void injectSharedPrefService(CompanionActivity instance,
      SharedPreferencesService sharedPrefService) {
    instance.sharedPrefService = sharedPrefService;
  }

  public static void injectSurveyManager(CompanionActivity instance, SurveyManager surveyManager) {
    instance.surveyManager = surveyManager;
  }

  public static void injectDiscountCardsRepository(CompanionActivity instance,
      DiscountCardsRepository discountCardsRepository) {
    instance.discountCardsRepository = discountCardsRepository;
  }

  public static void injectEventsAware(CompanionActivity instance, EventsAware eventsAware) {
    instance.eventsAware = eventsAware;
  }

  public static void injectConfigService(CompanionActivity instance, ConfigService configService) {
    instance.configService = configService;
  }

  // The field is named envURLsService, shorter than the EnvironmentURLsService type it holds.
  public static void injectEnvURLsService(CompanionActivity instance,
      EnvironmentURLsService envURLsService) {
    instance.envURLsService = envURLsService;
  }

  public static void injectAnalyticsUtil(CompanionActivity instance, AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  // Each field stays unset until its own setter runs, so skipping any call here leaves that field
  // at its default value.
  public static void injectNavigator(CompanionActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
