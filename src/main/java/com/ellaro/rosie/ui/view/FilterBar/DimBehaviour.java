/*
 * Dims and shows a view inside a CoordinatorLayout as a SlideInContainerView moves. It takes the
 * value from ScrollUpBehaviour.getFabTranslationY and divides it by the dependency's height to get
 * a share. That share sets the child's alpha and is posted on the event bus. The bus is injected
 * from the application graph when the behaviour is built.
 */
package com.ellaro.rosie.ui.view.FilterBar;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.event.SearchResultsEvent;
import com.ellaro.rosie.ui.view.SlideInContainerView;

import javax.inject.Inject;

public class DimBehaviour extends CoordinatorLayout.Behavior<View> {
    @Inject
    public
    DefaultEventBus eventBus;


    public DimBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injection errors are only printed, and eventBus is then left unset.
        try {
            ((EllaRoApplication) context.getApplicationContext())
                    .getApplicationGraph()
                    .inject(this);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only a SlideInContainerView triggers onDependentViewChanged, which the cast in the click
        // listener below relies on.
        return dependency instanceof SlideInContainerView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, final View child, final View dependency) {

        // For example, a value of -400 over a height of 800 gives 0.5, so the child is shown at
        // half alpha and a tap on it hides the dependency.
        final float translationY = ScrollUpBehaviour.getFabTranslationY(parent, child);
        float percentage = Math.abs(translationY / dependency.getHeight());

        // Below 0.1 the child is removed from layout and stops taking taps.
        if (percentage < 0.1f ) {
            child.setVisibility(View.GONE);
            child.setOnClickListener(null);
        }else {
            child.setVisibility(View.VISIBLE);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SlideInContainerView)dependency).hide();
                }
            };
            child.setOnClickListener(onClickListener);

        }

        eventBus.post(new SearchResultsEvent.JourneyOverlayGradient(percentage));

        ViewCompat.setAlpha(child, percentage);
        return super.onDependentViewChanged(parent, child, dependency);
    }

}
