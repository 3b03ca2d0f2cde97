/*
 * Bottom-sheet behavior that places its child by state on each layout and animates it between
 * states. States 3, 6 and 4 map to the minimum, anchor and maximum offsets. State 5 maps to the
 * parent height, but only when hideable. setState either stores a state for the next layout when
 * no view is attached yet, or starts a settling slide, deferred when a layout is pending. from
 * fetches this behavior from a view's coordinator layout params.
 */
package com.ellaro.rosie.srp.ui;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class SrpRouteDetailsBottomSheetBehavior<V extends View> extends SrpBaseBottomSheetBehavior<V> {
  public SrpRouteDetailsBottomSheetBehavior() {
    super();
  }

  @SuppressWarnings("unused")
  public SrpRouteDetailsBottomSheetBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {


    // The saved top returned here is used only for states 1 and 2, while the other states use the
    // offsets that the base class keeps.
    int savedTop = getSavedTopAndSaveMinMaxOffset(parent, child, layoutDirection);
    if (this.mState == 3) {
      ViewCompat.offsetTopAndBottom(child, mMinOffset);
    } else if (this.mState == 6) {
      ViewCompat.offsetTopAndBottom(child, mAnchorOffset);
    } else if (this.mHideable && this.mState == 5) {
      ViewCompat.offsetTopAndBottom(child, mParentHeight);
    } else if (this.mState == 4) {
      ViewCompat.offsetTopAndBottom(child, mMaxOffset);
    } else if (this.mState == 1 || this.mState == 2) {
      // offsetTopAndBottom moves by a delta, so the child is shifted by saved minus current top.
      // With a saved top of 300 and a current top of 0, the child moves down by 300.
      ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
    }
    baseViewDragHelper(parent, child);
    return true;
  }


  @Override
  public void setState(final int state) {
    // Asking for the current state does nothing, not even a re-layout.
    if (state == this.mState) {
      return;
    }
    // With no view yet, only states that have a target offset are stored, and onLayoutChild
    // applies them later. Any other value is dropped here, while startSettlingAnimation would
    // throw for it.
    if (mViewRef == null) {
      if (state == 4 || state == 3
              || state == 6 || mHideable && state == 5) {
        this.mState = state;
      }
      return;
    }

    final V child = mViewRef.get();
    // If the referenced view has already been collected, the request is ignored and mState stays
    // unchanged.
    if (child == null) {
      return;
    }

    // Start the animation; wait until a pending layout if there is one.
    ViewParent parent = child.getParent();
    // Deferring needs both a pending layout and an attached child. A detached child, or one with
    // no parent, starts animating at once.
    if (parent != null && parent.isLayoutRequested() && ViewCompat.isAttachedToWindow(child)) {
      child.post(() -> startSettlingAnimation(child, state));
    } else {
      startSettlingAnimation(child, state);
    }
  }


  @Override
  void startSettlingAnimation(View child, int state) {
    int top;
    if (state == 4) {
      top = mMaxOffset;
    } else if (state == 3) {
      top = mMinOffset;
    } else if (state == 6) {
      top = mAnchorOffset;
    } else if (mHideable && state == 5) {
      top = mParentHeight;
    } else {
      // Only states with a target top can be settled to. State 5 counts only when the sheet is
      // hideable, so state 5 on a non-hideable sheet throws.
      throw new IllegalArgumentException("Illegal state argument: " + state);
    }
    // State 2 is set before the slide begins, so the sheet reports that state while moving. The
    // requested state is only set once the slide ends or turns out not to be needed.
    setStateInternal(2);
    // When the helper reports no movement is needed, no runnable is posted and the final state is
    // set directly.
    if (mViewDragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
      ViewCompat.postOnAnimation(child, new SettleRunnable(child, state));
    } else {
      setStateInternal(state);
    }
  }


  @SuppressWarnings("unchecked")
  public static <V extends View> SrpRouteDetailsBottomSheetBehavior<V> from(V view) {
    // The behavior lives on the coordinator layout params, so a view under any other parent type
    // is rejected before any lookup.
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (!(params instanceof CoordinatorLayout.LayoutParams)) {
      throw new IllegalArgumentException("The view is not a child of " +
              "CoordinatorLayout");
    }
    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params)
            .getBehavior();
    // A view whose behavior is a different class is rejected instead of being cast, so the
    // unchecked cast below only ever returns an instance of this class.
    if (!(behavior instanceof SrpRouteDetailsBottomSheetBehavior)) {
      throw new IllegalArgumentException("The view is not associated with " +
              "RouteDetailsBottomSheetBehavior");
    }
    return (SrpRouteDetailsBottomSheetBehavior<V>) behavior;
  }
}
