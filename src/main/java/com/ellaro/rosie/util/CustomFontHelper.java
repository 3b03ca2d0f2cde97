/*
 * Applies a named font from FontCache to a TextView; a null name, or a null typeface from the
 * cache, leaves the view's typeface unchanged.
 */
package com.ellaro.rosie.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class CustomFontHelper {

    public static void setCustomFont(TextView textView, Context context, String fontName) {
        // Same behaviour as the other overload, with the last two arguments swapped.
        setCustomFont(textView, fontName, context);
    }

    public static void setCustomFont(TextView textView, String fontName, Context context) {
        if (fontName != null) {
            Typeface tf = FontCache.get(fontName, context);
            if (tf != null) {
                textView.setTypeface(tf);
            }
        }
    }

}
