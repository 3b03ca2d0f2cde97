/*
 * Builds styled text for prices and for place names. moneyString shrinks the two characters after
 * a separator. makePositionSpanNew joins a position's name, its optional code and its country
 * name, either as plain text or as two colored spans.
 */
package com.ellaro.rosie.util;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.ellaro.rosie.R;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import timber.log.Timber;

public class SpannableStringHelper {

    public static SpannableStringBuilder moneyString(
            CharSequence wholeString, char separator) {
        // Without the separator, separatorIndex is -1 and no span is set; with
        // fewer than two characters after it, setSpan throws, which is only logged and the text is
        // returned unstyled.
        int separatorIndex = wholeString.toString().indexOf(separator);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(wholeString);
        try {
            // For "12,99" with separator ',' the index is 2, so the span covers positions 3 to 4,
            // the "99", drawn at 70% size.
            if (separatorIndex >= 0) stringBuilder.setSpan(new RelativeSizeSpan(.7f),
                    separatorIndex + 1, separatorIndex + 3, 0);
        } catch (Exception e){
            Timber.e(e, "moneyString");
        }
        
        return stringBuilder;
    }

    public static CharSequence  makePositionSpanNew(Resources resources, PositionDto position, boolean returnPlainText) {
        if (null == position) return "";
        String positionName;
        // With a code present the name reads as the display name followed by the code in
        // parentheses; a null or empty code leaves the display name alone.
        if (!Strings.isNullOrEmpty(position.getCode())) {
            positionName = String.format("%s (%s)", position.getDisplayName(), position.getCode());
        } else {
            positionName = position.getDisplayName();
        }
        String countryName = position.getCountryNameInUserLocale();
        // Plain text puts a comma between name and country, while the spanned form below joins
        // them with a single space.
        if (returnPlainText) {
            return String.format("%s, %s", positionName, countryName);
        }
        try {
            // If either part is null the spanned result is empty, whereas the plain-text branch
            // above formats a null as the word null.
            if (null != positionName && null != countryName) {
                SpannableString positionNameSpannable = new SpannableString(positionName);
                positionNameSpannable.setSpan(new ForegroundColorSpan(resources.getColor(R.color.deep_blue_palette_regular)), 0, positionName.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                SpannableString countryNameSpannable = new SpannableString(countryName);
                countryNameSpannable.setSpan(new ForegroundColorSpan(resources.getColor(R.color.dark_gray_palette_strong)),
                        0, countryName.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                return TextUtils.concat(positionNameSpannable, " ", countryNameSpannable);
            } else {
                return "";
            }
        } catch (Exception e) {
            return positionName;
        }
    }

}
