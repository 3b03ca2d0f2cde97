/*
 * Static helpers that assign dependencies directly into fields of a USPBottomSheetDialogFragment.
 * Each call writes exactly one field, so the calls can run in any order.
 */
package com.ellaro.rosie.home;

import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.tickets.data.TicketsRepository;

public final class USPBottomSheetDialogFragment_MembersInjector {
  /**
   * Each injector overwrites the field without checks, so passing null leaves that field null on
   * the fragment.
   */
  public static void injectTicketsRepository(
      USPBottomSheetDialogFragment instance, TicketsRepository ticketsRepository) {
    instance.ticketsRepository = ticketsRepository;
  }

  public static void injectSettingsService(
      USPBottomSheetDialogFragment instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectMEventsAware(
      USPBottomSheetDialogFragment instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }
}
