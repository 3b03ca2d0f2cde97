/*
 * Implements Dagger's MembersInjector for DimBehaviour, filling its eventBus field from a provider
 * each time injectMembers is called.
 */
package com.ellaro.rosie.ui.view.FilterBar;

import com.ellaro.rosie.event.DefaultEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DimBehaviour_MembersInjector
implements MembersInjector<DimBehaviour> {
  private final Provider<DefaultEventBus> eventBusProvider;

  public DimBehaviour_MembersInjector(Provider<DefaultEventBus> eventBusProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<DimBehaviour> create(Provider<DefaultEventBus> eventBusProvider) {  
      return new DimBehaviour_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(DimBehaviour instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get call runs on every injection, so whether instances share one bus depends on the
    // provider's scope.
    instance.eventBus = eventBusProvider.get();
  }

}
