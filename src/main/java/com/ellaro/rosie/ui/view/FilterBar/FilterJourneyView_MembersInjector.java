/*
 * A Dagger members injector that fills FilterJourneyView.mBehavior. create wraps a provider, and
 * injectMembers asks that provider for a value on each call and assigns it to the instance,
 * rejecting a null instance with NullPointerException.
 */
package com.ellaro.rosie.ui.view.FilterBar;

import com.ellaro.rosie.ui.animation.ResultsViewBottomBarAnimationBehavior;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterJourneyView_MembersInjector
    implements MembersInjector<FilterJourneyView> {
  private final Provider<ResultsViewBottomBarAnimationBehavior> mBehaviorProvider;

  public FilterJourneyView_MembersInjector(
      Provider<ResultsViewBottomBarAnimationBehavior> mBehaviorProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is kept and
    // fails later at get.
    assert mBehaviorProvider != null;
    this.mBehaviorProvider = mBehaviorProvider;
  }

  public static MembersInjector<FilterJourneyView> create(
      Provider<ResultsViewBottomBarAnimationBehavior> mBehaviorProvider) {
    return new FilterJourneyView_MembersInjector(mBehaviorProvider);
  }

  @Override
  public void injectMembers(FilterJourneyView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get on every injection; whether instances share one behaviour depends on the
    // provider's scope.
    instance.mBehavior = mBehaviorProvider.get();
  }
}
