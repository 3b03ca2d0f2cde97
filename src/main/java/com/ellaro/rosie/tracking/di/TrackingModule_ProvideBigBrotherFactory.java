/*
 * Lets the graph obtain a BigBrother through the Factory interface. Each get call delegates to the
 * held TrackingModule's provideBigBrother method.
 */
package com.ellaro.rosie.tracking.di;

import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingModule_ProvideBigBrotherFactory implements Factory<BigBrother> {
  private final TrackingModule module;

  public TrackingModule_ProvideBigBrotherFactory(TrackingModule module) {
    this.module = module;
  }

  @Override
  public BigBrother get() {
    return provideBigBrother(module);
  }

  public static TrackingModule_ProvideBigBrotherFactory create(TrackingModule module) {
    return new TrackingModule_ProvideBigBrotherFactory(module);
  }

  public static BigBrother provideBigBrother(TrackingModule instance) {
    // A null from the module's provides method fails here with an exception instead of reaching
    // the classes that receive it.
    return Preconditions.checkNotNullFromProvides(instance.provideBigBrother());
  }
}
