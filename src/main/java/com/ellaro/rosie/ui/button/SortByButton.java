/*
 * LinearLayout wrapping a button that hides and shows itself through an injected
 * ResultsViewBottomBarAnimationBehavior. Position offsets go to the behavior's run method, and
 * shouldShow maps to setActive. Both the button field and the behavior are set only in
 * onFinishInflate.
 */
package com.ellaro.rosie.ui.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.ui.animation.ResultsViewBottomBarAnimationBehavior;
import com.ellaro.rosie.ui.view.PositionOffsetListener;

public class SortByButton extends LinearLayout implements PositionOffsetListener {

    Button container;

    ResultsViewBottomBarAnimationBehavior mBehavior;

    public SortByButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        container = findViewById(R.id.sort_by_button_container);
        // The context must be a BaseActivity, so inflating this view under any other context
        // throws ClassCastException.
        EllaRoApplication app = (EllaRoApplication) ((BaseActivity) getContext()).getApplication();
        EllaRoComponent graph = app.getApplicationGraph();
        graph.inject(this);
    }

    public Button getActualButton() {
        return container;
    }

    @Override
    public void onPositionOffsetChanged(Float positionOffset) {
        // mBehavior is null until onFinishInflate injects it, so an earlier call throws. A null
        // positionOffset also throws when it is unboxed to float.
        mBehavior.run(this, positionOffset);
    }

    @Override
    public void shouldShow(boolean show) {
        mBehavior.setActive(this, show);
    }

}
