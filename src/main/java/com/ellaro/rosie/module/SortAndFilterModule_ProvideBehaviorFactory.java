/*
 * Wraps SortAndFilterModule.provideBehavior as an injectable Factory. Because that module method
 * constructs a new behavior each time, every get() yields a distinct
 * ResultsViewBottomBarAnimationBehavior.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.ui.animation.ResultsViewBottomBarAnimationBehavior;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortAndFilterModule_ProvideBehaviorFactory
    implements Factory<ResultsViewBottomBarAnimationBehavior> {
  private final SortAndFilterModule module;

  public SortAndFilterModule_ProvideBehaviorFactory(SortAndFilterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ResultsViewBottomBarAnimationBehavior get() {
    // With the module method shown, which returns a new object, this check never fails; it still
    // applies if a subclass of the non-final module overrides provideBehavior.
    return Preconditions.checkNotNull(
        module.provideBehavior(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResultsViewBottomBarAnimationBehavior> create(
      SortAndFilterModule module) {
    return new SortAndFilterModule_ProvideBehaviorFactory(module);
  }
}
