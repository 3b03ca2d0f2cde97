package com.ellaro.rosie.srp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

/**
 * A bottom sheet that can rest expanded (3), collapsed (4), hidden (5) or at an anchor between
 * them (6); while it is dragged it is in state 1, while it slides to a rest state in state 2. The
 * child is dragged vertically between the expanded top (mMinOffset) and the collapsed top
 * (mMaxOffset, the parent's height less the peek height); a drag let go settles at the nearest
 * rest top. Subclasses place the child for the current state in onLayoutChild.
 */
public class SrpBaseBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Told of each state the sheet reaches and of each move while it is dragged or settles.
     */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        /**
         * slideOffset runs from 0 (collapsed) to 1 (expanded), below 0 toward hidden.
         */
        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    /** Where the anchor state rests, as a share of the parent's height from its top. */
    private static final float ANCHOR_SHARE = 0.5f;

    int mState = 4;
    boolean mHideable;
    int mPeekHeight;
    int mMinOffset;
    int mMaxOffset;
    int mAnchorOffset;
    int mParentHeight;
    WeakReference<V> mViewRef;
    ViewDragHelper mViewDragHelper;
    private BottomSheetCallback mCallback;

    public SrpBaseBottomSheetBehavior() {
    }

    public SrpBaseBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPeekHeight = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        mCallback = callback;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        if (state == mState) {
            return;
        }
        if (mViewRef == null || mViewRef.get() == null) {
            // Not laid out yet: onLayoutChild places the child for the stored state.
            if (state == 3 || state == 4 || state == 6 || (mHideable && state == 5)) {
                mState = state;
            }
            return;
        }
        startSettlingAnimation(mViewRef.get(), state);
    }

    /**
     * Lays the child out in the parent, works out the rest tops from the parent's height, and
     * returns where the child's top was before.
     */
    int getSavedTopAndSaveMinMaxOffset(CoordinatorLayout parent, V child, int layoutDirection) {
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        mParentHeight = parent.getHeight();
        mMinOffset = Math.max(0, mParentHeight - child.getHeight());
        mMaxOffset = Math.max(mParentHeight - mPeekHeight, mMinOffset);
        mAnchorOffset = Math.min(Math.max((int) (mParentHeight * ANCHOR_SHARE), mMinOffset), mMaxOffset);
        return savedTop;
    }

    /**
     * Keeps the child and makes the drag helper that moves it, once.
     */
    void baseViewDragHelper(CoordinatorLayout parent, V child) {
        if (mViewDragHelper == null) {
            mViewDragHelper = ViewDragHelper.create(parent, mDragCallback);
        }
        mViewRef = new WeakReference<>(child);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        int savedTop = getSavedTopAndSaveMinMaxOffset(parent, child, layoutDirection);
        if (mState == 1 || mState == 2) {
            ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
        } else {
            ViewCompat.offsetTopAndBottom(child, topFor(mState));
        }
        baseViewDragHelper(parent, child);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        return child.isShown() && mViewDragHelper != null && mViewDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (mViewDragHelper == null) {
            return false;
        }
        mViewDragHelper.processTouchEvent(event);
        return true;
    }

    void startSettlingAnimation(View child, int state) {
        int top = topFor(state);
        setStateInternal(2);
        if (mViewDragHelper != null && mViewDragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            ViewCompat.postOnAnimation(child, new SettleRunnable(child, state));
        } else {
            ViewCompat.offsetTopAndBottom(child, top - child.getTop());
            setStateInternal(state);
        }
    }

    void setStateInternal(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        View sheet = mViewRef == null ? null : mViewRef.get();
        if (sheet != null && mCallback != null) {
            mCallback.onStateChanged(sheet, state);
        }
    }

    private int topFor(int state) {
        switch (state) {
            case 3:
                return mMinOffset;
            case 4:
                return mMaxOffset;
            case 5:
                if (mHideable) {
                    return mParentHeight;
                }
                break;
            case 6:
                return mAnchorOffset;
        }
        throw new IllegalArgumentException("Illegal state argument: " + state);
    }

    private void dispatchOnSlide(int top) {
        View sheet = mViewRef == null ? null : mViewRef.get();
        if (sheet == null || mCallback == null) {
            return;
        }
        float range = mMaxOffset - mMinOffset;
        float offset = top > mMaxOffset
                ? (float) (mMaxOffset - top) / Math.max(1, mParentHeight - mMaxOffset)
                : (mMaxOffset - top) / Math.max(1f, range);
        mCallback.onSlide(sheet, offset);
    }

    private final ViewDragHelper.Callback mDragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return mViewRef != null && mViewRef.get() == child && mState != 2;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(1);
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            dispatchOnSlide(top);
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int top = releasedChild.getTop();
            int[] states = mHideable ? new int[]{3, 6, 4, 5} : new int[]{3, 6, 4};
            int target = 4;
            int best = Integer.MAX_VALUE;
            for (int state : states) {
                int distance = Math.abs(topFor(state) - top);
                if (distance < best) {
                    best = distance;
                    target = state;
                }
            }
            setStateInternal(2);
            if (mViewDragHelper.settleCapturedViewAt(releasedChild.getLeft(), topFor(target))) {
                ViewCompat.postOnAnimation(releasedChild, new SettleRunnable(releasedChild, target));
            } else {
                setStateInternal(target);
            }
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return Math.max(mMinOffset, Math.min(top, mHideable ? mParentHeight : mMaxOffset));
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return mHideable ? mParentHeight - mMinOffset : mMaxOffset - mMinOffset;
        }
    };

    /**
     * Moves the sheet one animation frame on until the drag helper has settled it, then sets the
     * state it settled in.
     */
    class SettleRunnable implements Runnable {
        private final View mView;
        private final int mTargetState;

        SettleRunnable(View view, int targetState) {
            mView = view;
            mTargetState = targetState;
        }

        @Override
        public void run() {
            if (mViewDragHelper != null && mViewDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(mView, this);
            } else {
                setStateInternal(mTargetState);
            }
        }
    }
}
