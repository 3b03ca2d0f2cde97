/*
 * Supplies the default colors and icons for multiple-choice options. Selected rows use the primary
 * color for background and icon, while text colors and unselected colors come from theme
 * attributes. McqBaseAdapter decides which style applies and lowers the alpha of the selected
 * background.
 */
package com.instabug.survey.ui.survey.mcq;

import android.app.Activity;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.AttrResolver;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;

public class McqAdapter extends McqBaseAdapter {

    public McqAdapter(Activity context, Question question, OptionClickListener listener) {
        super(context, question, listener);
    }

    @Override
    public int getSelectedBgColor(ViewHolder holder) {
        return InstabugCore.getPrimaryColor();
    }

    @Override
    public int getSelectedTextColor(ViewHolder holder) {
        return AttrResolver.resolveAttributeColor(super.context, R.attr.instabug_survey_mcq_text_color_selected);
    }

    @Override
    public int getUnselectedBgColor(ViewHolder holder) {
        return AttrResolver.resolveAttributeColor(super.context, R.attr.instabug_survey_mcq_unselected_bg);
    }

    @Override
    public void applyUnselectedIcon(ViewHolder holder) {
        if (holder.icon != null) {
            // The tint comes from the radio icon color attribute, and rows without an icon view
            // are left untouched.
            holder.icon.setColorFilter(AttrResolver.resolveAttributeColor(super.context, R.attr.instabug_survey_mcq_radio_icon_color));
            holder.icon.setImageResource(R.drawable.ibg_survey_ic_mcq_unselected);
        }
    }

    @Override
    public void applySelectedIcon(ViewHolder holder) {
        if (holder.icon != null) {
            holder.icon.setColorFilter(InstabugCore.getPrimaryColor());
            holder.icon.setImageResource(R.drawable.ibg_survey_ic_mcq_selected);
        }
    }
}
