package com.ellaro.rosie.ui.view.materialedittext.validation;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lets an edit keep only text that matches the pattern or could still grow into a match; any
 * other edit is refused and the field keeps what it had.
 */
public class PartialRegexInputFilter implements InputFilter {

    private final Pattern pattern;

    public PartialRegexInputFilter(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        Matcher matcher = pattern.matcher(result);
        // hitEnd: the input ran out before the pattern failed, so more typing may complete it.
        if (matcher.matches() || matcher.hitEnd()) {
            return null;
        }
        return dest.subSequence(dstart, dend);
    }
}
