/*
 * Field setters for the six dependencies of RetrieveAnonymousTicketsViewModel: encrypted
 * preferences, the activity utility, configuration, ticket rules, the companion service and the
 * tickets repository. Each method writes its argument straight into the named field with no check,
 * so the fields must be visible from this package, and a null argument leaves the field null. The
 * setters need an existing instance, so they can only run after the view model's constructor, and
 * the fields stay unset until they do.
 */
package com.ellaro.rosie.tickets;

import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EncryptedSharedPreferenceService;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.util.ActivityUtil;

public final class RetrieveAnonymousTicketsViewModel_MembersInjector {
  public static void injectEncryptedSharedPreferenceService(
      RetrieveAnonymousTicketsViewModel instance,
      EncryptedSharedPreferenceService encryptedSharedPreferenceService) {
    instance.encryptedSharedPreferenceService = encryptedSharedPreferenceService;
  }

  public static void injectActivityUtil(RetrieveAnonymousTicketsViewModel instance,
      ActivityUtil activityUtil) {
    instance.activityUtil = activityUtil;
  }

  public static void injectConfigService(RetrieveAnonymousTicketsViewModel instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectTicketRules(RetrieveAnonymousTicketsViewModel instance,
      TicketRules ticketRules) {
    instance.ticketRules = ticketRules;
  }

  public static void injectCompanionService(RetrieveAnonymousTicketsViewModel instance,
      CompanionService companionService) {
    instance.companionService = companionService;
  }

  public static void injectTicketRepository(RetrieveAnonymousTicketsViewModel instance,
      TicketsRepository ticketRepository) {
    instance.ticketRepository = ticketRepository;
  }
}
