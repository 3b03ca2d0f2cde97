/*
 * Abstract base for an encrypting SharedPreferences wrapper. It opens the named preferences file
 * in private mode as its delegate, and subclasses supply the reading of strings and string sets.
 */
package com.ellaro.rosie.data.security;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public abstract class BaseObscuredSharedPreferences implements SharedPreferences {
    public static final String UTF8 = "utf-8";
    protected static char[] SEKRIT;

    protected SharedPreferences delegate;
    protected Context context;

    public BaseObscuredSharedPreferences(Context context,
            String sharedEncryptKey,
            String sharedPreName) {
        // A null context leaves both delegate and context null, and no preferences file is opened.
        if (context != null) {
            delegate = context.getSharedPreferences(sharedPreName, Context.MODE_PRIVATE);
            this.context = context;
        }
    }

    @Override
    public abstract String getString(String key, String defValue);

    @Override
    public abstract Set<String> getStringSet(String key, Set<String> defaultReturnValues);

}
