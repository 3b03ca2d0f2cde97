/*
 * Static helpers for display and request metadata: reading the platform status bar height,
 * normalizing text case, and building a user agent string. getUserAgent combines the others,
 * taking the version from getApplicationVersionName and a readable device label from
 * getDeviceName, which relies on the private word capitalizer.
 */
package com.ellaro.rosie.util.filter;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.util.Strings;

import okhttp3.internal.Util;

public class AppUtil {

    public static int getStatusBarHeight(Resources resources) {
        int result = 0;
        // The dimension is looked up by name in the framework's own package; an identifier of 0
        // means it was not found, so the result stays 0 instead of throwing.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;
    }


    public static String getApplicationVersionName() {
        String buildVersion = "6.1.2";
        // The marker is four characters long, so a name such as "x-DEV" becomes "x".
        if (buildVersion.endsWith("-DEV")) {
            buildVersion = buildVersion.substring(0, buildVersion.length() - 4);
        }

        return buildVersion;
    }

    public static String getDeviceName() {
        try {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // The prefix check is case-sensitive; when the model already starts with the
            // manufacturer, only the model is used so the brand does not appear twice.
            if (model.startsWith(manufacturer)) {
                return capitalize(model);
            } else {
                return capitalize(manufacturer) + " " + model;
            }
        } catch (Exception e)
        {
            // Any failure while building the label falls back to the raw model string.
            return Build.MODEL;
        }

    }

    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        // Uppercases the first letter at the start or after whitespace; non-letters leave the flag
        // set, so "1a b" becomes "1A B".
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }
        return phrase.toString();
    }

    public static String capitalizeSentenceCase(String text) {
        if (Strings.isNullOrEmpty(text)) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1).toLowerCase();
    }

    public static String capitalizeWordCase(String text) {
        try {
            // Doubled spaces give an empty token on which substring(0, 1) throws; that case and a
            // null text fall into the catch and return the input unchanged.
            String[] splPhrase = text.split(" ");
            StringBuilder samp = new StringBuilder();
            for (String aSplPhrase : splPhrase) {
                String cap = aSplPhrase.substring(0, 1).toUpperCase() + aSplPhrase.substring(1);
                // Every word, including the last, is followed by a space, so "a b" becomes "A B ".
                samp.append(cap).append(" ");
            }
            return samp.toString();

        } catch (Exception e) {
            return text;
        }

    }

    public static boolean isDevModeOn(FirebaseHelper firebaseHelper) {
        return "huawei".equals("DEV") || firebaseHelper.isADeveloper();
    }

    public static boolean isHuawei() {
        return "huawei".equals("huawei");
    }


    public static String getUserAgent() {
        return String.format(EllaRoApplication.Companion.getUSER_AGENT_CODE() + "/%s (%s; Android %s; %s)",
                AppUtil.getApplicationVersionName(),
                AppUtil.getDeviceName(),
                Build.VERSION.RELEASE,
                Util.userAgent);
    }
}
