package com.ellaro.rosie.ui.view;

import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.service.EventsAware;

/**
 * Static setters for the location view's injected fields the library graph binds.
 */
public final class ChooseALocationView_MembersInjector {
  public static void injectEventBus(ChooseALocationView instance, DefaultEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMEventsAware(ChooseALocationView instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }
}
