package com.instabug.survey.utils;

import com.instabug.library.InstabugColorTheme;
import com.instabug.survey.R;

public abstract class SurveyThemeResolver {
    public static int getThemeStyle(InstabugColorTheme theme) {
        if (theme == InstabugColorTheme.InstabugColorThemeLight) {
            return R.style.InstabugSurveyLight;
        } else {
            return R.style.InstabugSurveyDark;
        }
    }
}
