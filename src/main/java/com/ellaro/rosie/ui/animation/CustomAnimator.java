package com.ellaro.rosie.ui.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The search form's open and close animation: the tapped field slides up to the top of the form,
 * the views below it slide down out of the way, the other fields fade out and the field's picker
 * slides in; prepareRevert then plays it back to where it started.
 */
public class CustomAnimator extends ValueAnimator {

    /**
     * While true, closing one picker goes on to open the next (departure date, then return date);
     * the form turns it off once the first pass is done.
     */
    public static boolean ENABLE_SLIDE = true;

    private float editModeHalfHeight;
    private int containerPadding;
    private View mainContainer;
    private View metaImageMain;
    private View metaImageSlide;
    private List<View> afterSlideViews;
    private List<View> beforeSlideViews;
    private View pickerContainer;
    private List<View> fadeViews;

    /** The views moved by the last prepare call, with their translation and alpha from and to. */
    private final List<View> views = new ArrayList<>();
    private final List<float[]> values = new ArrayList<>();
    /** Translation and alpha of each view before the form opened, to go back to on revert. */
    private final List<float[]> originals = new ArrayList<>();

    public CustomAnimator(Context context) {
        setFloatValues(0f, 1f);
        setDuration(500);
        setInterpolator(new AccelerateDecelerateInterpolator());
        addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            for (int i = 0; i < views.size(); i++) {
                float[] v = values.get(i);
                views.get(i).setTranslationY(v[0] + (v[1] - v[0]) * fraction);
                views.get(i).setAlpha(v[2] + (v[3] - v[2]) * fraction);
            }
        });
    }

    /**
     * How far the views below the tapped field move down, and where a closed picker waits.
     */
    public void setEditModeHalfHeight(float editModeHalfHeight) {
        this.editModeHalfHeight = editModeHalfHeight;
    }

    /**
     * The gap left above the tapped field once it has slid to the top.
     */
    public void setContainerPadding(int containerPadding) {
        this.containerPadding = containerPadding;
    }

    public void setAnimatorViews(View mainContainer, View metaImageMain, View metaImageSlide, List<View> afterSlideViews,
                                 List<View> beforeSlideViews, View pickerContainer, List<View> fadeViews) {
        this.mainContainer = mainContainer;
        this.metaImageMain = metaImageMain;
        this.metaImageSlide = metaImageSlide;
        this.afterSlideViews = afterSlideViews;
        this.beforeSlideViews = beforeSlideViews;
        this.pickerContainer = pickerContainer;
        this.fadeViews = fadeViews;
    }

    /**
     * Sets up the opening: from where each view is now to its place while the picker is open.
     */
    public void prepareAnimation() {
        views.clear();
        values.clear();
        originals.clear();
        float slide = containerPadding - offsetInContainer(metaImageSlide);
        add(metaImageSlide, slide, 1f);
        if (metaImageMain != null && metaImageMain != metaImageSlide) {
            add(metaImageMain, slide, 1f);
        }
        if (afterSlideViews != null) {
            for (View view : afterSlideViews) {
                add(view, editModeHalfHeight, 0f);
            }
        }
        addAll(beforeSlideViews);
        addAll(fadeViews);
        if (pickerContainer != null) {
            pickerContainer.setVisibility(View.VISIBLE);
            add(pickerContainer, 0f, 1f);
        }
    }

    /**
     * Sets up the closing: every view of the last opening goes back to where it was before it,
     * the picker back down and out of sight.
     */
    public void prepareRevert() {
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            float[] original = originals.get(i);
            boolean picker = view == pickerContainer;
            values.set(i, new float[]{view.getTranslationY(), picker ? editModeHalfHeight : original[0],
                    view.getAlpha(), picker ? 0f : original[1]});
        }
    }

    /**
     * Called by the form once an opening or closing has played: the views stay where it left them.
     */
    public void animationEnded() {
        for (int i = 0; i < views.size(); i++) {
            float[] v = values.get(i);
            views.get(i).setTranslationY(v[1]);
            views.get(i).setAlpha(v[3]);
        }
    }

    private void addAll(List<View> faded) {
        if (faded != null) {
            for (View view : faded) {
                add(view, view.getTranslationY(), 0f);
            }
        }
    }

    private void add(View view, float toTranslation, float toAlpha) {
        if (view == null || views.contains(view)) {
            return;
        }
        views.add(view);
        originals.add(new float[]{view.getTranslationY(), view.getAlpha()});
        values.add(new float[]{view.getTranslationY(), toTranslation, view.getAlpha(), toAlpha});
    }

    /**
     * The view's distance from the top of the form's container, as laid out.
     */
    private float offsetInContainer(View view) {
        if (view == null || mainContainer == null) {
            return 0f;
        }
        int[] viewAt = new int[2];
        int[] containerAt = new int[2];
        view.getLocationInWindow(viewAt);
        mainContainer.getLocationInWindow(containerAt);
        return viewAt[1] - view.getTranslationY() - containerAt[1];
    }
}
