/*
 * Assigns the given event bus straight into the location view's package-visible field, with no
 * checks.
 */
package com.ellaro.rosie.ui.view;

import com.ellaro.rosie.event.DefaultEventBus;

public final class IconLeftEditSearchView_MembersInjector {
  public static void injectEventBus(IconLeftEditSearchView instance, DefaultEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
