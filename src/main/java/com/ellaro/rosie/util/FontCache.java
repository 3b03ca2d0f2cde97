package com.ellaro.rosie.util;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.ellaro.rosie.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's fonts by name ("Regular", "Semibold", "Bold": res/font), each loaded once and kept;
 * another name gives null.
 */
public final class FontCache {
    private static final Map<String, Typeface> cache = new HashMap<>();

    private FontCache() {
    }

    public static synchronized Typeface get(String name, Context context) {
        Typeface typeface = cache.get(name);
        if (typeface == null) {
            int fontId;
            switch (name) {
                case "Regular": fontId = R.font.regularfont; break;
                case "Semibold": fontId = R.font.semiboldfont; break;
                case "Bold": fontId = R.font.boldfont; break;
                default: return null;
            }
            typeface = ResourcesCompat.getFont(context, fontId);
            cache.put(name, typeface);
        }
        return typeface;
    }
}
