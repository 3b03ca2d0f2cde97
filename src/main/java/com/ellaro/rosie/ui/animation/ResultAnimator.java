/*
 * Moves a selected result view into focus and slides an edit container in beneath it, or plays the
 * reverse. A prepareAnimation overload must run first with a non-null edit container. It records
 * the views, the focused view's current Y and the container height in fields that a later start
 * call reads. revertAnimation only sets a flag, which makes the next start call play the reverse
 * direction; the next prepare call clears it again. startAnimation handles one focused view plus
 * views to fade, while startInboundAnimation moves a top and bottom view pair to explicit target
 * Ys and returns its set.
 */
package com.ellaro.rosie.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.ellaro.rosie.model.ListViewCellParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResultAnimator {
    private Context activity;
    private View editContainer;
    private View focusedView;
    /**
     * The focused view's Y at prepare time, which a revert uses as the translationY target. It can
     * be replaced through refreshFocusedViewPosition.
     */
    private float fromfocusedViewY;
    private List<View> fadeViews;
    boolean revertAnimation = false;
    /**
     * Set only when a prepare call got a non-null container; startAnimation returns early until
     * then.
     */
    private boolean isCalled = false;
    private View focusedBottomView;

    private int focusedBottomY;

    /**
     * Forward translationY targets used only by startInboundAnimation. Only the five-argument
     * prepare overload sets them.
     */
    private int toFocusedY;

    private int editContainerHeight;

    public ResultAnimator(Context activity) {
        this.activity = activity;
    }



    /**
     * A null container returns before any field changes, so the state from an earlier prepare
     * call, if any, stays in place.
     */
    public void prepareAnimation(View v, List<View> fadeViews, View editContainer){
        if (editContainer == null)
            return;

        this.isCalled = true;
        this.editContainer = editContainer;
        this.editContainerHeight = editContainer.getHeight();
        revertAnimation = false;
        this.focusedView = v;
        this.fadeViews = fadeViews;
        this.fromfocusedViewY = v.getY();
    }

    /**
     * Besides the fields the other overload sets, this stores the bottom view and the top and
     * bottom targets that startInboundAnimation needs.
     */
    public void prepareAnimation(View v, View bottomView, View editContainer, int topY, int bottomY){
        if (editContainer == null)
            return;
        this.focusedBottomY = bottomY;
        this.isCalled = true;
        this.editContainer = editContainer;
        this.editContainerHeight = editContainer.getHeight();
        revertAnimation = false;
        this.focusedView = v;
        this.focusedBottomView = bottomView;
        this.fromfocusedViewY = v.getY();
        this.toFocusedY = topY;
    }


    /**
     * Overrides the Y captured at prepare time, so the next reverted animation sends the focused
     * view to this offset.
     */
    public void refreshFocusedViewPosition(float offset){
        this.fromfocusedViewY = offset;
    }

    public void revertAnimation(){
        revertAnimation = true;

    }

    /**
     * Forward: the focused view goes to translationY 0, the fade views go to alpha 0 over 100 ms,
     * and after a 500 ms delay the container goes to alpha 1 and translationY equal to the focused
     * view's height. Revert: the focused view goes back to fromfocusedViewY, the fade views go to
     * alpha 1 over 1000 ms, and the container goes to alpha 0 and translationY 1800.
     */
    public void startAnimation(){
        float editContainerY, focusedViewTranslation;
        float fadeValue;
        float fadeValueEditContainer;
        if (!isCalled)
            return;


        if (this.revertAnimation) {
            focusedViewTranslation = fromfocusedViewY;
            fadeValue= 1.0f;
            fadeValueEditContainer = 0.0f;
            editContainerY = 1800;

        } else {
            focusedViewTranslation = 0;
            fadeValue = 0;
            fadeValueEditContainer = 1;
            editContainerY = focusedView.getHeight();

        }


        AnimatorSet set = new AnimatorSet();
        List<Animator> listAnimators = new ArrayList<Animator>();

        ObjectAnimator animateFocusView = ObjectAnimator.ofFloat(focusedView, "translationY", focusedViewTranslation);

        // The fade animators are started one by one and are not part of the set, so their 100 or
        // 1000 ms durations are not overridden by the set's 500 ms.
        for (int i = 0; i < fadeViews.size(); i++){
            ObjectAnimator animateFade = ObjectAnimator.ofFloat(fadeViews.get(i), "alpha", fadeValue);
            if (this.revertAnimation) {
                animateFade.setDuration(1000);
                animateFade.start();
            } else {
                animateFade.setDuration(100);
                animateFade.start();
            }
        }

        ObjectAnimator editContainerAnimation = ObjectAnimator.ofFloat(editContainer, "translationY", editContainerY);
        if (revertAnimation) {
            editContainerAnimation.setStartDelay(0);
        } else {
            editContainerAnimation.setStartDelay(500);
        }
        ObjectAnimator editContainerAlphaAnimation = ObjectAnimator.ofFloat(editContainer, "alpha",	fadeValueEditContainer);


        listAnimators.add(animateFocusView);
        listAnimators.add(editContainerAlphaAnimation);

        listAnimators.add(editContainerAnimation);

        // This duration applies to every child of the set. In the forward case the container's 500
        // ms start delay therefore begins its slide after the focused view finishes moving.
        set.setDuration(500);
        set.setInterpolator(new OvershootInterpolator(.5f));
        if (revertAnimation) {
            Collections.reverse(listAnimators);
            set.playTogether(listAnimators);

        } else {
            set.playTogether(listAnimators);
        }

        set.setStartDelay(0);

        editContainerAnimation.addListener(new LayerEnablingAnimatorListener(editContainer));
        animateFocusView.addListener(new LayerEnablingAnimatorListener(focusedView));
        // fadeViews must not be empty. get(0) throws IndexOutOfBoundsException on an empty list,
        // after the fades have already started.
        animateFocusView.addListener(new LayerEnablingAnimatorListener(fadeViews.get(0)));
        set.start();

    }



    /**
     * There is no isCalled guard here, so the five-argument prepare must have run or the views are
     * null. Forward: the focused view goes to toFocusedY, the bottom view to focusedBottomY, and
     * the container to list height plus paddingTop (for example 1200 + 48 = 1248). Revert: both
     * views go to fromfocusedViewY and the container to 1800 with alpha 0.
     */
    public AnimatorSet startInboundAnimation(ListViewCellParams listViewCellParams, int paddingTop){
        float editContainerY, focusedViewTranslation, focusedBottomViewTranslation;
        float fadeValueEditContainer;
        AnimatorSet set = new AnimatorSet();
        if (this.revertAnimation) {
            focusedViewTranslation = fromfocusedViewY;
            focusedBottomViewTranslation = fromfocusedViewY;
            fadeValueEditContainer = 0.0f;
            editContainerY = 1800;

        } else {
            focusedViewTranslation = toFocusedY;
            focusedBottomViewTranslation = focusedBottomY;
            fadeValueEditContainer = 1;
            editContainerY = listViewCellParams.getListViewHeight() + paddingTop;

        }
        ObjectAnimator editContainerAnimation, animateBottomView;
        editContainerAnimation = ObjectAnimator.ofFloat(editContainer, "translationY", editContainerY);

        if (revertAnimation) {
            editContainerAnimation.setStartDelay(0);
        } else {
            editContainerAnimation.setStartDelay(500);
        }
        ObjectAnimator editContainerAlphaAnimation = ObjectAnimator.ofFloat(editContainer, "alpha",	fadeValueEditContainer);
        ObjectAnimator animationFocusedY = ObjectAnimator.ofFloat(focusedView, "translationY", focusedViewTranslation);
        animateBottomView = ObjectAnimator.ofFloat(focusedBottomView, "translationY", focusedBottomViewTranslation);


        set.playTogether(animationFocusedY, animateBottomView, editContainerAnimation, editContainerAlphaAnimation);

        set.setDuration(500);
        set.setInterpolator(new OvershootInterpolator(.5f));
        set.start();




        editContainerAnimation.addListener(new LayerEnablingAnimatorListener(editContainer));

        animationFocusedY.addListener(new LayerEnablingAnimatorListener(focusedView));
        animationFocusedY.addListener(new LayerEnablingAnimatorListener(focusedBottomView));
        // The set is returned already started, so the caller can add listeners to it or cancel it.
        return set;
    }

}
