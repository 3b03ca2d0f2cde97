/*
 * String helpers for sentence-case capitalizing and for shortening place names to their city part,
 * cut to a maximum length and optionally formatted with the position code.
 */
package com.ellaro.rosie.util;

import android.content.res.Resources;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.model.PositionDto;

import java.util.Locale;

public final class Strings {

    public static String capitalizeSentenceCase(String inputString) {
        if (isNullOrEmpty(inputString)) {
            return inputString;
        }
        return Character.toUpperCase(inputString.charAt(0)) +
                inputString.substring(1).toLowerCase();
    }

    public static boolean isNullOrEmpty(String str) {
        // The literal text "null" also counts as empty, so such values pass through
        // capitalizeSentenceCase and cityNameFromFullName unchanged.
        return str == null || str.length() == 0 || str.equals("null");
    }

    public static String cityNameFromPosition(PositionDto position) {
        return Strings.cityNameFromFullName(position.getDisplayNameWithCode());
    }

    public static String cityNameFromFullName(String name) {
        return cityNameFromFullName(name, 20);
    }

    public static String cityNameFromFullName(String name, int maxLength) {

        if (!Strings.isNullOrEmpty(name)) {

            int indexOfComa = name.indexOf(",");

            // A comma at index 0 is not cut; otherwise only the text before the first comma is
            // kept, so "Paris, France" becomes "Paris".
            if (indexOfComa > 0) {
                name = name.substring(0, indexOfComa);
            }

            if (name.length() > maxLength) {
                // Keeps maxLength - 2 characters plus an ellipsis. With the default of 20, a
                // 25-character name becomes 18 characters and the ellipsis.
                name = name.substring(0, maxLength - 2) + "\u2026";
            }

        }

        return name;
    }

    public static String getCityName(boolean addCode, PositionDto position, Resources r) {
        return Strings.getCityName(r.getInteger(R.integer.bcp_airport_name_offset),
                addCode, position, r);
    }

    public static String getCityName(int airport_name_offset, boolean addCode, PositionDto position, Resources r) {
        // The limit grows with ViewUtil's device-width allowance. It is used only when addCode is
        // true; otherwise the full display name is returned.
        int maxDatePlaneCityNameTextLength = airport_name_offset +
                ViewUtil.INSTANCE.getExtraSpaceForDeviceWidth(r.getDisplayMetrics());
        return addCode ? String.format(Locale.getDefault(),
                r.getString(R.string.full_airport_name_format),
                cityNameFromFullName(position.getDisplayName(), maxDatePlaneCityNameTextLength),
                position.getCode())
                : position.getDisplayName();
    }
}
