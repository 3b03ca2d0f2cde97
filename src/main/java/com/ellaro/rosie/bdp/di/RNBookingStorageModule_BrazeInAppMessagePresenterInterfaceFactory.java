/*
 * Supplies BrazeInAppMessagePresenterInterface from RNBookingStorageModule's no-argument method of
 * the same name. It has no dependencies, so it holds only the module, and each get calls the
 * module again.
 */
package com.ellaro.rosie.bdp.di;

import com.ellaro.rosie.react.modules.BrazeInAppMessagePresenterInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RNBookingStorageModule_BrazeInAppMessagePresenterInterfaceFactory implements Factory<BrazeInAppMessagePresenterInterface> {
  private final RNBookingStorageModule module;

  public RNBookingStorageModule_BrazeInAppMessagePresenterInterfaceFactory(
      RNBookingStorageModule module) {
    this.module = module;
  }

  @Override
  public BrazeInAppMessagePresenterInterface get() {
    // This call resolves to the static helper in this class, whose name matches the type it
    // returns.
    return BrazeInAppMessagePresenterInterface(module);
  }

  public static RNBookingStorageModule_BrazeInAppMessagePresenterInterfaceFactory create(
      RNBookingStorageModule module) {
    return new RNBookingStorageModule_BrazeInAppMessagePresenterInterfaceFactory(module);
  }

  /**
   * Static, so a caller that has a module instance can use the null-checked path without creating
   * a factory object.
   */
  public static BrazeInAppMessagePresenterInterface BrazeInAppMessagePresenterInterface(
      RNBookingStorageModule instance) {
    // A null result throws.
    return Preconditions.checkNotNullFromProvides(instance.BrazeInAppMessagePresenterInterface());
  }
}
