/*
 * Sets the three injected fields of SrpRouteDetailsFragment, its locale, view-model factory and
 * events tracker, each method writing exactly one field on the given instance.
 */
package com.ellaro.rosie.srp;

import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.viewmodel.BaseViewModelFactory;

import java.util.Locale;

public final class SrpRouteDetailsFragment_MembersInjector {
  public static void injectMLocale(SrpRouteDetailsFragment instance, Locale mLocale) {
    instance.mLocale = mLocale;
  }

  public static void injectFactory(SrpRouteDetailsFragment instance, BaseViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectMEventsAware(SrpRouteDetailsFragment instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }
}
