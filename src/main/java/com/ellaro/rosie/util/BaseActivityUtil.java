/*
 * Abstract hooks a subclass must supply: a display name for a provider's rebate card given the
 * session and locale, and opening sign-in from an activity.
 */
package com.ellaro.rosie.util;

import android.app.Activity;

import com.ellaro.BaseSession;

import java.util.Locale;

public abstract class BaseActivityUtil {

    public abstract String getRebateCardName(String provider, BaseSession mSession, Locale mLocale);

    public abstract void openSigninActivity(Activity context, String requestText);

}
