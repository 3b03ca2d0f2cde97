package com.ellaro.rosie.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The behavior of the older filters sheet (fragment/FiltersFragment): a {@link BaseBottomSheetBehavior} that the
 * sheet's layout names, found from the sheet view.
 */
public class FiltersBottomSheetBehavior<V extends View> extends BaseBottomSheetBehavior<V> {

    public FiltersBottomSheetBehavior() {
        super();
    }

    public FiltersBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> FiltersBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof FiltersBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with FiltersBottomSheetBehavior");
        }
        return (FiltersBottomSheetBehavior<V>) behavior;
    }
}
