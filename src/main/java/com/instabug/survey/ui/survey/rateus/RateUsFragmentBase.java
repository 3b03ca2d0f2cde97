/*
 * Rate-us and thank-you screen for one question. newInstance stores only the survey's first
 * question and attaches the listener. onCreate reads the question back and retains the instance.
 * initViews finds the title, text and thanks image, colours them through overridable hooks that
 * default to the primary colour, and schedules the entrance animations. Each onResume fills the
 * title and message from the survey's thank-you texts, with fallbacks. showThankYouMessage does
 * nothing while the survey, question text view or question is null.
 */
package com.instabug.survey.ui.survey.rateus;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.Colorizer;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.survey.ResponseListener;

public abstract class RateUsFragmentBase extends com.instabug.survey.ui.survey.QuestionFragment {

    public ImageView thanksImageView;
    public TextView titleView;

    /**
     * Only the first question goes into the arguments, not the survey, so get(0) throws if the
     * survey has no questions.
     */
    public static RateUsFragment newInstance(Survey survey, ResponseListener responseListener) {
        RateUsFragment fragment = new RateUsFragment();
        Bundle args = new Bundle();
        args.putSerializable("question", survey.getQuestions().get(0));
        fragment.setArguments(args);
        fragment.setListener(responseListener);
        return fragment;
    }

    /**
     * Hook that tints a drawable with the primary colour, used for the thanks image background.
     */
    public Drawable tintDrawable(Drawable drawable) {
        return Colorizer.getPrimaryColorTintedDrawable(drawable);
    }

    @Override
    public String getSurveyTag() {
        if (question == null)
            return null;
        return question.getAnswer();
    }

    @Override
    public int getLayout() {
        return R.layout.survey_rate_us_fragment;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        questionText = (TextView) view.findViewById(R.id.txt_rate_us_question);
        titleView = (TextView) view.findViewById(R.id.txt_rate_us_title);
        thanksImageView = (ImageView) view.findViewById(R.id.instabug_img_thanks);

        // The colour filter tints the image content. The background drawable is loaded and tinted
        // separately, and only when a context is available.
        if (thanksImageView != null) {
            thanksImageView.setColorFilter(getThanksTintColor());
            if (getContext() != null) {
                Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.ibg_survey_ic_thanks_background);
                if (background != null) {
                    Drawable mDrawable = tintDrawable(background);
                    thanksImageView.setBackgroundDrawable(mDrawable);
                }
            }
        }

        if (titleView != null) {
            titleView.setTextColor(getTitleColor());
        }
        // Runs after the views are found, because the animation setup reads those fields.
        startEntranceAnimations();
    }

    /**
     * Overridable hooks; both default to the primary colour.
     */
    public int getThanksTintColor(){
        return InstabugCore.getPrimaryColor();
    }

    public int getTitleColor(){
        return InstabugCore.getPrimaryColor();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("question");
        }
    }

    /**
     * Called on every resume, so the title and message are set again each time the fragment
     * returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        showThankYouMessage();
    }


    public void showThankYouMessage() {
        if (survey == null || questionText == null || question == null)
            return;

        // The survey's thank-you title is used when present, otherwise the built-in thanks string.
        // With no title view, nothing is set.
        if (survey.getThankYouTitle() != null && titleView != null)
            titleView.setText(survey.getThankYouTitle());
        else if(titleView != null)
            titleView.setText(R.string.instabug_custom_survey_thanks_title);

        // Falls back from the survey's thank-you message to the question text. If both are null,
        // the text view keeps its current content.
        if (survey.getThankYouMessage() != null)
            questionText.setText(survey.getThankYouMessage());
        else if (question.getText() != null) {
            questionText.setText(question.getText());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Loads two separate fly-in animations because each needs its own start offset. Relative to
     * the fade-scale on the image, the title starts 300 ms later and the question text 400 ms
     * later.
     */
    public final void startEntranceAnimations() {
        if (getContext() == null)
            return;
        final Animation fadeScale = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fade_in_scale);
        final Animation flyIn = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
        final Animation flyInDelay = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
        flyIn.setStartOffset(300L);
        flyInDelay.setStartOffset(400L);
        // Without a title view no animation is scheduled, not even for the image or text. The
        // listener waits for a global layout pass so the views are measured first. It is not
        // removed here, so later layout passes start the animations again.
        if (titleView != null)
            titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (thanksImageView != null)
                        thanksImageView.startAnimation(fadeScale);
                    if (titleView != null)
                        titleView.startAnimation(flyIn);

                    if (questionText != null)
                        questionText.startAnimation(flyInDelay);
                }
            });
    }
}
