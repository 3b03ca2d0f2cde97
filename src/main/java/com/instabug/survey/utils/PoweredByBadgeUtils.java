/*
 * Shows or hides the "powered by" badge inside a survey view, found through the
 * instabug_pbi_container view. showPoweredByBadge chooses between the two paths from the
 * white-labeling feature state: applyPoweredByBadge fills in the logo, the localized text and the
 * theme colors, and hidePoweredByBadge sets the container to GONE. Each method returns without
 * change when the container it needs is missing.
 */
package com.instabug.survey.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.LocaleUtils;
import com.instabug.survey.R;

public abstract class PoweredByBadgeUtils {

    /**
     * Returns early when the layout has no badge container, so the feature state is read only for
     * layouts that carry the badge. Unlike the other two methods, this one does not check rootView
     * for null.
     */
    public static void showPoweredByBadge(Activity activity, View rootView) {
        if (rootView.findViewById(R.id.instabug_pbi_container) == null)
            return;

        if (InstabugCore.getFeatureState(Feature.WHITE_LABELING) == Feature.State.ENABLED) {
            hidePoweredByBadge(rootView);
        } else {
            applyPoweredByBadge(activity, rootView);
        }
    }

    public static void applyPoweredByBadge(Context context, View rootView) {
        if (rootView == null || rootView.findViewById(R.id.instabug_pbi_container) == null)
            return;

        // The container is made visible and given the theme background before the logo and text
        // views are checked, so a layout lacking either still shows an empty container.
        rootView.findViewById(R.id.instabug_pbi_container).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.instabug_pbi_container).setBackgroundColor(AttrResolver.getBackgroundColor(context));

        TextView textView = rootView.findViewById(R.id.text_view_pb);
        ImageView inbugLogo = rootView.findViewById(R.id.image_instabug_logo);

        if (inbugLogo == null || textView == null)
            return;

        inbugLogo.setImageResource(R.drawable.ibg_core_ic_instabug_logo);
        textView.setText(LocaleUtils.getLocaleStringResource(Instabug.getLocale(context), R.string.instabug_str_powered_by_instabug, context));

        int color;

        // The dark theme tints the logo and text white, and any other theme uses
        // instabug_survey_pbi_color for both. color holds a resource id, which becomes a color
        // value only when the text color is set.
        if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeDark) {
            inbugLogo.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            color = android.R.color.white;
        } else {
            inbugLogo.setColorFilter(ContextCompat.getColor(context, R.color.instabug_survey_pbi_color), PorterDuff.Mode.SRC_ATOP);
            color = R.color.instabug_survey_pbi_color;
        }
        textView.setTextColor(ContextCompat.getColor(context, color));
    }

    public static void hidePoweredByBadge(View rootView) {
        if (rootView != null) {
            View viewPoweredBy = rootView.findViewById(R.id.instabug_pbi_container);
            if (viewPoweredBy != null) {
                viewPoweredBy.setVisibility(View.GONE);
            }
        }
    }
}
