/*
 * Drives the chrome of a step-by-step survey, which is a close or back button plus a progress bar.
 * initViews looks up both views and styles them, and the overridden hooks update them as pages
 * change. Either view may be missing from the layout, so each method returns early when its field
 * is null. Most close button changes go through setCloseButtonVisibility so they animate, while
 * showCloseButton and a few navigation paths set visibility directly with no animation.
 */
package com.instabug.survey.ui.survey;

import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.ui.custom.MaterialMenuDrawable;
import com.instabug.library.util.LocaleHelper;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyAnimations;

/*
 * Step by step survey, where the user answers one question at a time.
 * This class sets up the close button and the step progress bar.*/
public class StepSurveyFragment extends SurveyFragment {

    /**
     * Null until setupProgressBar runs, and it stays null when the layout has no progress bar
     * view.
     */
    @Nullable
    public ProgressBar progressBar;

    /**
     * Assigned in setupCloseButton, and null when the layout lacks the close view.
     */
    public ImageView closeButton;

    /**
     * The arguments come from the shared SurveyFragment helper and are attached with setArguments,
     * so the fragment can be rebuilt from its Bundle.
     */
    public static StepSurveyFragment newInstance(Survey survey, boolean shouldChangeContainerHeight) {
        Bundle args = SurveyFragment.createArguments(survey,
                shouldChangeContainerHeight
        );

        StepSurveyFragment fragment = new StepSurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void animateProgress(int index, int totalSize) {
        if (progressBar == null) {
            return;
        }
        // Progress is scaled by 100 so the animator has many integer steps between questions. For
        // index 1 of 4 the max becomes 400, and the bar animates from its current value to 200,
        // which is half full.
        progressBar.setMax(totalSize * 100);

        /* animating progress bar */
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), (index + 1) * 100);
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    @Override
    public void updateNavigation(int page, Survey survey) {
        super.updateNavigation(page, survey);
        if (closeButton == null) {
            return;
        }
        // Non-NPS surveys hide the button with an animation on the first step and show it
        // directly, without animation, on every other step.
        if (!survey.isNPSSurvey()) {
            /* hide the close button on the first step, show it otherwise */
            if (isFirstStep()) {
                setCloseButtonVisibility(View.INVISIBLE);
            } else {
                isLastStep();
                closeButton.setVisibility(View.VISIBLE);
            }
        } else if (survey.isNPSSurvey()) {
            /*
             * hide the close button for the first page of nps surveys as it's not considered as a
             * step
             * */
            if (isLastStep()) {
                // In NPS surveys the last step hides the button with an animation, the first step
                // hides it instantly, and middle steps animate it in.
                setCloseButtonVisibility(View.INVISIBLE);
            } else if (isFirstStep()) {
                closeButton.setVisibility(View.INVISIBLE);
            } else {
                setCloseButtonVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getColor() {
        return InstabugCore.getPrimaryColor();
    }

    @Override
    public void setProgressVisibility(int visibility) {
       if (progressBar == null) {
           return;
       }
        progressBar.setVisibility(visibility);
    }

    /**
     * Animates in only when the button is being made visible and is not already visible; VISIBLE
     * on a visible button leaves it as is, and every other call animates it out.
     */
    public final void setCloseButtonVisibility(int visibility) {
        if (closeButton == null) {
            return;
        }
        if (visibility == View.VISIBLE &&
                closeButton.getVisibility() != View.VISIBLE) {
            /* animate the close button in */
            SurveyAnimations.animateIn(closeButton);
        } else if (visibility != View.VISIBLE) {
            SurveyAnimations.animateOut(closeButton);
        }
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        setupCloseButton();
        setupProgressBar();
    }

    /**
     * Goes through the animated path, and because any non-VISIBLE call animates out, a button that
     * is already hidden is animated out again.
     */
    @Override
    public void hideCloseButton() {
        setCloseButtonVisibility(View.INVISIBLE);
    }

    @Override
    public boolean hasCloseButton() {
        return true;
    }

    @Override
    public void showCloseButton() {
        // Unlike setCloseButtonVisibility, this shows the button at once with no animation.
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The button starts hidden so that updateNavigation decides when it appears, and clicks go to
     * this fragment's own click handler. Styling runs only while the fragment is attached to an
     * activity, because the drawable and color need an activity context.
     */
    public final void setupCloseButton() {
        closeButton = (ImageView) findViewById(R.id.instabug_ic_survey_close);
        if (closeButton == null) {
            return;
        }
        if (getActivity() != null) {
            MaterialMenuDrawable iconState = new MaterialMenuDrawable(getActivity(),
                    ContextCompat.getColor(getActivity(), android.R.color.white), MaterialMenuDrawable.Stroke.THIN);

            closeButton.setImageDrawable(iconState.getCurrent());
            closeButton.setOnClickListener(this);
            closeButton.setVisibility(View.INVISIBLE);

            if (LocaleHelper.isRTL(getActivity())) {
                iconState.setRTLEnabled(true);
            }

            /* switch the icon to the back arrow */
            iconState.setIconState(MaterialMenuDrawable.IconState.ARROW);
        }
    }

    public final void setupProgressBar() {
        progressBar = (ProgressBar) findViewById(R.id.survey_step_progressbar);
        if (progressBar == null) {
            return;
        }
        // The cast assumes the progress drawable is a LayerDrawable with a background layer and at
        // least two layers. The background layer is swapped to match the light or dark theme.
        LayerDrawable progressLayer = (LayerDrawable) progressBar.getProgressDrawable();
        if (InstabugCore.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            progressLayer.setDrawableByLayerId(android.R.id.background, getResources().getDrawable(R.drawable.ibg_survey_progressbar_background_light));
        } else {
            progressLayer.setDrawableByLayerId(android.R.id.background, getResources().getDrawable(R.drawable.ibg_survey_progressbar_background_dark));
        }
        // SRC_IN keeps the shape of layer 1 but paints it in the primary color, so the filled part
        // of the bar follows the theme color.
        progressLayer.getDrawable(1).setColorFilter(InstabugCore.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        progressBar.setProgressDrawable(progressLayer);
    }
}
