/*
 * Animates two search views swapping places while an arrows view rotates, and exchanges their
 * texts midway. The constructor snapshots both texts, builds one AnimationSet per view and a
 * rotation, and attaches them; startAnimation then runs all three together. Each set slides its
 * view out by 1.2 of its own height over 200 ms and fades it, then slides it back and fades it in.
 * A MidAnimationListener on the first slide replaces the view's text with the other view's
 * snapshot.
 */
package com.ellaro.rosie.ui.animation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.ellaro.rosie.ui.view.IconLeftEditSearchView;

public class SwitchPositionTexts {

    private final Context context;

    private final RotateAnimation rotateAnimation;
    private final IconLeftEditSearchView up;
    private final IconLeftEditSearchView down;
    private final View arrows;
    /**
     * Both texts are captured once here, so every later run writes these same two texts, even if
     * the views' texts have changed since construction.
     */
    private final String textUp;
    private final String textDown;
    private final AnimationSet animationSetUpView;
    private final AnimationSet animationSetDownView;

    public SwitchPositionTexts(Context context, IconLeftEditSearchView up, IconLeftEditSearchView down, View arrows) {
        this.context = context;
        this.up = up;
        this.down = down;
        this.arrows = arrows;
        this.textUp = up.getText();
        this.textDown = down.getText();

        // Slides the up view down by 1.2 of its own height during 0–200 ms; its listener sets the
        // new text when this slide ends.
        TranslateAnimation translateAnimationUpOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.2f);
        translateAnimationUpOut.setDuration(200);
        translateAnimationUpOut.setAnimationListener(new MidAnimationListener(up, textDown));

        // The fade runs from 0 to 220 ms, and the appear animation below starts at its 220 ms
        // offset, so the two alphas run one after the other until 460 ms.
        AlphaAnimation upViewFadeOut = new AlphaAnimation(7.0f, 0.1f);
        upViewFadeOut.setDuration(220);
        AlphaAnimation appearFromAlphaAnimation = new AlphaAnimation(0.1f, 7.0f);
        appearFromAlphaAnimation.setDuration(240);
        appearFromAlphaAnimation.setStartOffset(220);


        // The 200 ms start offset makes this reverse slide begin as the outgoing slide ends, after
        // the text has been swapped.
        TranslateAnimation translateAnimationUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.2f);
        translateAnimationUp.setDuration(200);
        translateAnimationUp.setStartOffset(200);

        // true makes all children share the set's interpolator, so the LinearInterpolator set
        // below applies to each of them.
        animationSetUpView = new AnimationSet(true);
        animationSetUpView.addAnimation(translateAnimationUpOut);
        animationSetUpView.addAnimation(translateAnimationUp);
        animationSetUpView.addAnimation(upViewFadeOut);
        animationSetUpView.addAnimation(appearFromAlphaAnimation);
        animationSetUpView.setInterpolator(new LinearInterpolator());

        AlphaAnimation downViewFadeOut = new AlphaAnimation(7.0f, 0.1f);
        downViewFadeOut.setDuration(220);
        AlphaAnimation appearFromAlphaAnimation2 = new AlphaAnimation(0.1f, 7.0f);
        appearFromAlphaAnimation2.setDuration(240);
        appearFromAlphaAnimation2.setStartOffset(220);

        // Mirror of the up view: the down view slides up first, and its end listener gives it the
        // up view's snapshot text.
        TranslateAnimation translateAnimationDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.2f);
        translateAnimationDown.setDuration(200);
        translateAnimationDown.setAnimationListener(new MidAnimationListener(down, textUp));

        TranslateAnimation translateAnimationDownIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.2f);
        translateAnimationDownIn.setDuration(200);
        translateAnimationDownIn.setStartOffset(200);

        animationSetDownView = new AnimationSet(true);
        animationSetDownView.addAnimation(translateAnimationDown);
        animationSetDownView.addAnimation(translateAnimationDownIn);
        animationSetDownView.addAnimation(downViewFadeOut);
        animationSetDownView.addAnimation(appearFromAlphaAnimation2);
        animationSetDownView.setInterpolator(new LinearInterpolator());

        up.setAnimation(animationSetUpView);
        down.setAnimation(animationSetDownView);

        // Half a turn around the view's centre over 400 ms, the same span as the two slides
        // together.
        rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(400);
        arrows.setAnimation(rotateAnimation);
    }

    /**
     * Can be called repeatedly; each call restarts all three animations from the beginning.
     */
    public void startAnimation() {
        up.startAnimation(animationSetUpView);
        down.startAnimation(animationSetDownView);
        arrows.startAnimation(rotateAnimation);
    }

    // Swaps the view's text once the outgoing half of the animation has finished
    private class MidAnimationListener implements Animation.AnimationListener {
        private final IconLeftEditSearchView view;
        private final String newText;

        private MidAnimationListener(IconLeftEditSearchView view, String newText){
            this.view=view;
            this.newText=newText;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Empty or null text goes through the one-argument setText; otherwise the two-argument
            // overload receives ", " as its second argument.
            if (TextUtils.isEmpty(newText)) {
                view.setText(newText);
            } else {
                view.setText(newText, ", ");
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
