/*
 * Builds the welcome screen shown before a survey starts. newInstance stores the survey in the
 * arguments under "survey" and always returns a WelcomeDialogFragment; onCreate reads it back and
 * creates a WelcomePresenter bound to this fragment. onViewCreated asks that presenter to update
 * the powered-by badge, and the presenter calls back showPoweredBy or hidePoweredBy depending on
 * the white-labeling state. initViews finds the title, subtitle and button, tints the button with
 * the color the subclass supplies and fills in the texts. Tapping the button removes whatever
 * fragment sits in the survey container and hands the survey to SurveyNavigator.
 */
package com.instabug.survey.ui.survey.welcomepage;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.DrawableUtils;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyNavigator;
import com.instabug.survey.utils.SurveyTextStyler;

public abstract class BaseWelcomeFragment extends InstabugBaseFragment<WelcomePresenter> implements WelcomeView, View.OnClickListener {

    /**
     * The key "survey" must match the one onCreate reads, or the fragment starts with a null
     * survey.
     */
    public static BaseWelcomeFragment newInstance(Survey survey) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("survey", survey);
        BaseWelcomeFragment welcomeDialogFragment = new WelcomeDialogFragment();
        welcomeDialogFragment.setArguments(bundle);

        return welcomeDialogFragment;
    }

    /**
     * These stay null until onCreate and initViews run; survey also stays null when no arguments
     * were set, and takeSurvey then does nothing.
     */
    public Survey survey;
    public TextView titleView;
    public TextView subtitleView;
    public Button takeSurveyButton;

    /**
     * Color used to tint the take survey button.
     */
    public abstract int getButtonColor();

    @Override
    public void showPoweredBy() {
        // The container is made visible first, even when the text or logo views below are missing;
        // the styling needs both views and an attached activity.
        if (findViewById(R.id.instabug_pbi_container) != null) {
            findViewById(R.id.instabug_pbi_container).setVisibility(View.VISIBLE);
        }

        TextView poweredBy = findViewById(R.id.text_view_pb);
        ImageView instabugLogo = findViewById(R.id.image_instabug_logo);

        if (instabugLogo == null || poweredBy == null || getActivity() == null) {
            return;
        }

        poweredBy.setText(getLocalizedString(R.string.instabug_str_powered_by_instabug));

        // Both branches load the same logo and differ only in tint: the dark theme forces white on
        // the logo and text, any other theme uses the survey badge color.
        if (InstabugCore.getTheme() == InstabugColorTheme.InstabugColorThemeDark) {
            instabugLogo.setImageResource(R.drawable.ibg_core_ic_instabug_logo);
            instabugLogo.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            poweredBy.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        } else {
            instabugLogo.setImageResource(R.drawable.ibg_core_ic_instabug_logo);
            instabugLogo.setColorFilter(ContextCompat.getColor(getActivity(), R.color.instabug_survey_pbi_color), PorterDuff.Mode.SRC_ATOP);
            poweredBy.setTextColor(ContextCompat.getColor(getActivity(), R.color.instabug_survey_pbi_color));
        }

    }

    @Override
    public void hidePoweredBy() {
        // Looks the container up through rootView, so nothing happens before the view is inflated.
        if (rootView != null) {
            View container = rootView.findViewById(R.id.instabug_pbi_container);
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_fragment_welcome_dialog;
    }

    /**
     * Replace the welcome page with the survey
     */
    public void takeSurvey() {
        if (getActivity() == null) {
            return;
        }

        if (survey == null) {
            return;
        }

        Survey currentSurvey = survey;

        // Each guard returns early, so no transaction runs without an activity, a survey and a
        // fragment manager.
        if (getActivity().getSupportFragmentManager() == null) {
            return;
        }

        // The fragment already in the container is removed with both animation resources set to 0,
        // so it leaves without an animation before the survey is shown through the same fragment
        // manager.
        Fragment container = getActivity().getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        if (container != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(0, 0)
                    .remove(container)
                    .commit();
        }

        SurveyNavigator.navigateToSurvey(getActivity().getSupportFragmentManager(), currentSurvey);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The fields are assigned before the context check, so the views are still referenced even
        // when the listener, tint and texts are skipped.
        Button welcomeTakeSurveyButton = findViewById(R.id.ib_welcome_survey_take_survey);
        takeSurveyButton = welcomeTakeSurveyButton;

        titleView = findViewById(R.id.ib_welcome_survey_title);
        subtitleView = findViewById(R.id.ib_welcome_survey_text);

        if (getContext() == null) {
            return;
        }

        if (welcomeTakeSurveyButton != null) {
            welcomeTakeSurveyButton.setOnClickListener(this);
            // White text sits on a background tinted with getButtonColor, so each subclass picks
            // only the background color.
            welcomeTakeSurveyButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
            DrawableUtils.setColor(welcomeTakeSurveyButton, getButtonColor());
        }

        setLocalizedTexts();
    }

    /**
     * Each text passes a custom-text key and a localized default to PlaceHolderUtils; a view that
     * is missing is skipped.
     */
    private void setLocalizedTexts() {
        if (titleView != null) {
            titleView.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_TITLE, getLocalizedString(R.string.instabug_survey_welcome_feedback)));
        }

        if (subtitleView != null) {
            subtitleView.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_SUBTITLE, getLocalizedString(R.string.instabug_survey_welcome_feedback_msg)));
        }

        if (takeSurveyButton != null) {
            takeSurveyButton.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_BUTTON, getLocalizedString(R.string.instabug_survey_welcome_button)));
        }
    }

    @Override
    public void onClick(View view) {
        // Handles only the take-survey id; subclasses call super and then handle their own ids.
        int id = view.getId();
        if (id == R.id.ib_welcome_survey_take_survey) {
            takeSurvey();
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        if (getArguments() != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
        // The presenter is created here, before onViewCreated uses it to update the badge.
        presenter = new WelcomePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is styled again on every resume, not only when it is first created.
        if (titleView != null) {
            SurveyTextStyler.styleText(titleView);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.updatePoweredBy();
        }
    }
}
