/*
 * Implements the activity hooks as no-ops: the rebate card name is always null, and opening
 * sign-in does nothing.
 */
package com.ellaro.rosie.util;

import android.app.Activity;

import com.ellaro.BaseSession;

import java.util.Locale;

public class InstantActivityUtil extends BaseActivityUtil {

    @Override
    public String getRebateCardName(String code, BaseSession mSession, Locale mLocale) {
        return null;
    }

    @Override
    public void openSigninActivity(Activity context, String requestText) {

    }

}
