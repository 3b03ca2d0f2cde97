/*
 * Supplies a CoroutineScope from the singleton DispatcherModule.INSTANCE through one shared
 * factory that holds no state.
 */
package com.ellaro.rosie.bookings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DispatcherModule_ProvideCoroutineFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    // Each call asks the module again; whether one scope object is reused depends on
    // DispatcherModule.provideCoroutine, not on this factory.
    return provideCoroutine();
  }

  public static DispatcherModule_ProvideCoroutineFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutine() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideCoroutine());
  }

  /**
   * INSTANCE is created when this holder class is first initialized, on the first call to create,
   * and the JVM's class-initialization rules make that thread-safe.
   */
  public static final class InstanceHolder {
    private static final DispatcherModule_ProvideCoroutineFactory INSTANCE = new DispatcherModule_ProvideCoroutineFactory();

    private InstanceHolder() {
    }
  }
}
