package com.ellaro.rosie.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ellaro.rosie.srp.ui.SrpRouteDetailsBottomSheetBehavior;

/**
 * The older results screens' name for the route-details sheet behavior that the SRP screens build as
 * {@link SrpRouteDetailsBottomSheetBehavior} (states 3 expanded, 4 collapsed, 5 hidden, 6 anchor).
 */
public class RouteDetailsBottomSheetBehavior<V extends View> extends SrpRouteDetailsBottomSheetBehavior<V> {

    public RouteDetailsBottomSheetBehavior() {
        super();
    }

    public RouteDetailsBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> RouteDetailsBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof RouteDetailsBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with RouteDetailsBottomSheetBehavior");
        }
        return (RouteDetailsBottomSheetBehavior<V>) behavior;
    }
}
