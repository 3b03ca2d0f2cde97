/*
 * Dagger members injector for SortByButton. It stores one provider, checked only by an assert, and
 * injectMembers writes a value from that provider into the view's behavior field.
 */
package com.ellaro.rosie.ui.button;

import com.ellaro.rosie.ui.animation.ResultsViewBottomBarAnimationBehavior;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortByButton_MembersInjector implements MembersInjector<SortByButton> {
  private final Provider<ResultsViewBottomBarAnimationBehavior> mBehaviorProvider;

  public SortByButton_MembersInjector(Provider<ResultsViewBottomBarAnimationBehavior> mBehaviorProvider) {  
    assert mBehaviorProvider != null;
    this.mBehaviorProvider = mBehaviorProvider;
  }

  public static MembersInjector<SortByButton> create(Provider<ResultsViewBottomBarAnimationBehavior> mBehaviorProvider) {
    return new SortByButton_MembersInjector(mBehaviorProvider);
  }

  @Override
  public void injectMembers(SortByButton instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether different buttons share one behavior depends
    // on how the provider is scoped.
    instance.mBehavior = mBehaviorProvider.get();
  }
}
