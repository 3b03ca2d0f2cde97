/*
 * Assigns a given event bus to a PassengersPickerView's injected field, replacing whatever it
 * held.
 */
package com.ellaro.rosie.ui.view;

import com.ellaro.rosie.event.DefaultEventBus;

public final class PassengersPickerView_MembersInjector {

  public static void injectEventBus(
      PassengersPickerView instance, DefaultEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
