/*
 * Fills an OfferCellHeader's eventBus field from a DefaultEventBus provider. create and the
 * constructor both just store that provider. injectMembers rejects a null instance and asks the
 * provider for a bus on every call.
 */
package com.ellaro.rosie.ui.view;

import com.ellaro.rosie.event.DefaultEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferCellHeader_MembersInjector
    implements MembersInjector<OfferCellHeader> {
  private final Provider<DefaultEventBus> eventBusProvider;

  public OfferCellHeader_MembersInjector(Provider<DefaultEventBus> eventBusProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider fails later, at
    // the provider.get call in injectMembers.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<OfferCellHeader> create(Provider<DefaultEventBus> eventBusProvider) {  
      return new OfferCellHeader_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(OfferCellHeader instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }
}
