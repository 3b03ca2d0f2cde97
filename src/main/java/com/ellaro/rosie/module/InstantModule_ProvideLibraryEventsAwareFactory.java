/*
 * Dagger factory for EventsAware: each get() asks InstantModule.provideLibraryEventsAware, which
 * builds a new EventsAwareLibraryImpl per call, and throws NullPointerException with the given
 * message if the module returns null.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.service.EventsAware;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstantModule_ProvideLibraryEventsAwareFactory implements Factory<EventsAware> {
  private final InstantModule module;
  
  public InstantModule_ProvideLibraryEventsAwareFactory(InstantModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public EventsAware get() {  
    return Preconditions.checkNotNull(module.provideLibraryEventsAware(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventsAware> create(InstantModule module) {  
    return new InstantModule_ProvideLibraryEventsAwareFactory(module);
  }
}
