package com.instabug.survey.ui.survey.thankspage;

import com.instabug.library.Feature;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

public class ThanksPresenter extends BasePresenter<ThanksView> {

    public ThanksPresenter(ThanksView view) {
        super(view);
    }


    /**
     * Get {@link Survey} subtitle string either custom string from {@link InstabugCustomTextPlaceHolder} or default string based on the {@link Survey} type
     * @param currentSurvey current survey
     * @return string for the subtitle depending on the survey type
     */
    public String getSubtitle(Survey currentSurvey) {
        ThanksView thanksView = view.get();
        // An empty string is returned when the view has been released or no survey is passed.
        if (thanksView == null || currentSurvey == null) {
            return "";
        }
        switch (currentSurvey.getType()) {
            // Type 0 replaces a missing message with an empty string, so the placeholder lookup
            // gets a non-null default.
            case 0:
                // custom survey
                String customSubtitle = currentSurvey.getThankYouMessage() != null ? currentSurvey.getThankYouMessage() : "";
                return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_CUSTOM_THANKS_SUBTITLE, customSubtitle);
            // Type 1 returns the survey's own message as is, with no placeholder override and no
            // null fallback, so the result can be null.
            case 1:
                return currentSurvey.getThankYouMessage();
            // Type 2 uses a localized default that a custom store-rating placeholder text can
            // replace.
            case 2:
                // store rating survey
                String defaultSubtitle = thanksView.getLocalizedString(R.string.instabug_store_rating_survey_thanks_subtitle);
                return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_SUBTITLE, defaultSubtitle);
            // Any other type gets an empty subtitle.
            default:
                return "";
        }
    }

    public void showPoweredBy() {
        if (view != null) {
            ThanksView thanksView = view.get();
            if (thanksView != null) {
                // When white labeling is enabled the powered-by container is hidden. In any other
                // state it is shown.
                if (InstabugCore.getFeatureState(Feature.WHITE_LABELING) == Feature.State.ENABLED) {
                    thanksView.hidePoweredBy();
                } else {
                    thanksView.showPoweredBy();
                }
            }
        }
    }

    /**
     * Get {@link Survey} title string either custom string from {@link InstabugCustomTextPlaceHolder} or default string based on the {@link Survey} type
     * @param currentSurvey current survey
     * @return string for the title depending on the survey type
     */
    public String getTitle(Survey currentSurvey) {
        ThanksView thanksView = view.get();
        if (thanksView == null || currentSurvey == null) {
            return "";
        }

        // Uses the same type mapping as getSubtitle, with the thank-you title and the title
        // placeholder keys.
        switch (currentSurvey.getType()) {
            case 0:
                // custom survey
                String customThanksTitle = currentSurvey.getThankYouTitle() != null ? currentSurvey.getThankYouTitle() : "";
                return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_CUSTOM_THANKS_TITLE, customThanksTitle);
            case 1:
                return currentSurvey.getThankYouTitle();
            case 2:
                // store rating survey
                String defaultThanksTitle = thanksView.getLocalizedString(R.string.instabug_store_rating_survey_thanks_title);
                return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_TITLE, defaultThanksTitle);
        }
        return "";
    }

}
