package com.ellaro.rosie.ui.view.FilterBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Moves a view (the FabLoader) up by the part of a SlideInContainerView that has slid in under it,
 * so the container never covers it.
 */
public class ScrollUpBehaviour extends CoordinatorLayout.Behavior<View> {

    public ScrollUpBehaviour() {
    }

    public ScrollUpBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof SlideInContainerView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        child.setTranslationY(getFabTranslationY(parent, child));
        return true;
    }

    /**
     * 0 while every container is hidden (slid down by its height), down to minus a container's
     * height once it is fully in.
     */
    public static float getFabTranslationY(CoordinatorLayout parent, View child) {
        float minOffset = 0;
        for (View view : parent.getDependencies(child)) {
            if (view instanceof SlideInContainerView) {
                minOffset = Math.min(minOffset, view.getTranslationY() - view.getHeight());
            }
        }
        return minOffset;
    }
}
