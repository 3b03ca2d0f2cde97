/*
 * Dagger factory for BookingEventsAware: each get() call asks the Context provider and hands the
 * result to newInstance, which only calls the constructor, while create() just wraps the provider
 * and builds nothing until get() runs.
 */
package com.ellaro.rosie.event;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingEventsAware_Factory implements Factory<BookingEventsAware> {
  private final Provider<Context> contextProvider;

  public BookingEventsAware_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BookingEventsAware get() {
    return newInstance(contextProvider.get());
  }

  public static BookingEventsAware_Factory create(Provider<Context> contextProvider) {
    return new BookingEventsAware_Factory(contextProvider);
  }

  public static BookingEventsAware newInstance(Context context) {
    return new BookingEventsAware(context);
  }
}
