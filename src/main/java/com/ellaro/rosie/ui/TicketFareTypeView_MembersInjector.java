/*
 * Supplies TicketFareTypeView's mConfig field from a Dagger Provider of Config when the view is
 * handed to injectMembers.
 */
package com.ellaro.rosie.ui;

import com.typesafe.config.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketFareTypeView_MembersInjector implements MembersInjector<TicketFareTypeView> {
  private final Provider<Config> mConfigProvider;

  public TicketFareTypeView_MembersInjector(Provider<Config> mConfigProvider) {
    // The null check only runs when JVM assertions are enabled.
    assert mConfigProvider != null;
    this.mConfigProvider = mConfigProvider;
  }

  public static MembersInjector<TicketFareTypeView> create(Provider<Config> mConfigProvider) {
    return new TicketFareTypeView_MembersInjector(mConfigProvider);
  }

  @Override
  public void injectMembers(TicketFareTypeView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection, so whether views share one Config depends on the
    // provider's scoping.
    instance.mConfig = mConfigProvider.get();
  }
}
