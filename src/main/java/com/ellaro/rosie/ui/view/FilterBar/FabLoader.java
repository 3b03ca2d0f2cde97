/*
 * A linear layout that shows a spinning image in place of a floating action button while work
 * runs. Every constructor calls init, which inflates the layout and loads the rotate animation;
 * onFinishInflate then finds both children, hides the button and removes the spinner from layout.
 * animateView makes the spinner visible and rotating without end. cancelAnimation shows the button
 * again, fades the spinner out over 500 ms, then clears the rotation, hides the spinner and
 * restores its alpha. The class annotation gives it ScrollUpBehaviour when it sits in a
 * CoordinatorLayout that sets no other behaviour.
 */
package com.ellaro.rosie.ui.view.FilterBar;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.animation.OnAnimationEndListener;

@CoordinatorLayout.DefaultBehavior( ScrollUpBehaviour.class )
public class FabLoader extends LinearLayout {

    public FabLoader(Context context) {
        super(context);
        init();
    }

    public FabLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FabLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    ImageView spinner;
    FloatingActionButton icon;

    private Animation animation;

    /**
     * Runs from all three constructors, so each instance holds its inflated children and a loaded
     * animation before any other method runs.
     */
    private void init() {
        inflate(getContext(), R.layout.fab_loader, this);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor the lookups are skipped, so spinner and icon stay null there.
        if (!isInEditMode()) {
            spinner = findViewById(R.id.fab_spinner);
            icon = findViewById(R.id.floatingActionButton);
            icon.hide();
            ViewCompat.setElevation(icon,10);
            spinner.setVisibility(GONE);
        }
    }

    public void animateView() {
        if (spinner != null || animation == null) {
            // Posting defers the visibility change and animation start to the spinner's message
            // queue instead of running them inside the caller.
            spinner.post(new Runnable() {
                @Override
                public void run() {
                    spinner.setVisibility(VISIBLE);
                    // The infinite repeat keeps the rotation going until cancelAnimation calls
                    // clearAnimation.
                    animation.setRepeatCount(Animation.INFINITE);
                    spinner.startAnimation(animation);
                }
            });
        }
    }

    public void cancelAnimation() {
        if (spinner != null && animation != null) {
            icon.show();
            // Fades alpha from its current value to 0 over 500 ms, while the rotation keeps
            // running underneath.
            final ObjectAnimator spinnerFadeOut = ObjectAnimator.ofFloat(spinner, "alpha", 0).setDuration(500);

            spinnerFadeOut.addListener(new OnAnimationEndListener(){
                @Override
                public void onAnimationEnd(Animator animation) {
                    spinner.clearAnimation();
                    spinner.setVisibility(GONE);
                    // Restoring alpha to 1 matters: without it the next animateView would make the
                    // spinner visible but fully transparent.
                    spinner.setAlpha(1f);
                }
            });
            spinnerFadeOut.start();
        }
    }
}
