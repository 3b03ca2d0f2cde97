/*
 * Dagger Factory for EventsAware. Each get() calls the module, which returns an EventsAwareImpl
 * built on its context, and throws a NullPointerException if that is null.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.service.EventsAware;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideEventsAwareFactory implements Factory<EventsAware> {
  private final ActivityModule module;

  public ActivityModule_ProvideEventsAwareFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public EventsAware get() {
    return provideEventsAware(module);
  }

  public static ActivityModule_ProvideEventsAwareFactory create(ActivityModule module) {
    return new ActivityModule_ProvideEventsAwareFactory(module);
  }

  /**
   * Callers receive the interface type, not the implementation class.
   */
  public static EventsAware provideEventsAware(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventsAware());
  }
}
