/*
 * Presents SharedPreferences whose values pass through SecurityUtil. The Editor's boolean, float,
 * int, long and string puts turn the value into a string, encrypt it with the context, and store
 * it in the base class's delegate under the plain key. Each typed getter reads that raw string,
 * decrypts it and parses it back into the requested type. Calls to contains and to listener
 * registration go straight to the delegate. The constructor sets the static SEKRIT from its key,
 * so every instance shares the key given last.
 */
package com.ellaro.rosie.data.security;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class ObscuredSharedPreferences extends BaseObscuredSharedPreferences {
    public ObscuredSharedPreferences(Context context,
            String sharedEncryptKey,
            String sharedPreName) {
        super(context, sharedEncryptKey, sharedPreName);
        // SEKRIT is static, so this assignment replaces the value for all instances, not only this
        // one.
        SEKRIT = sharedEncryptKey.toCharArray();
    }

    @Override
    public Map<String, ?> getAll() {
        throw new UnsupportedOperationException();
    }
    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // A missing key skips decryption and returns the default. Boolean.parseBoolean yields true
        // only for "true" in any letter case, so any other decrypted text gives false.
        final String v = delegate.getString(key, null);
        final String d = v != null ? SecurityUtil.decrypt(v, context) : null;
        return d != null ? Boolean.parseBoolean(d) : defaultValue;
    }
    @Override
    public float getFloat(String key, float defaultValue) {
        // A decrypted value that is not a valid float makes Float.parseFloat throw
        // NumberFormatException, and the caller receives it because nothing catches it here.
        final String v = delegate.getString(key, null);
        final String d = v != null ? SecurityUtil.decrypt(v, context) : null;
        return d != null ? Float.parseFloat(d) : defaultValue;
    }
    @Override
    public int getInt(String key, int defaultValue) {
        final String v = delegate.getString(key, null);
        final String d = v != null ? SecurityUtil.decrypt(v, context) : null;
        return d != null ? Integer.parseInt(d) : defaultValue;
    }
    @Override
    public long getLong(String key, long defaultValue) {
        // Unlike the other getters, parsing is wrapped in a try. If the stored value decrypts to
        // "42", the result is 42L. If decrypt returns null or text that is not a number,
        // Long.parseLong throws NumberFormatException and the default is kept.
        final String v = delegate.getString(key, null);
        Long result = defaultValue;
        try {
            if (v != null) {
                result = Long.parseLong(SecurityUtil.decrypt(v, context));
            }
        } catch (NumberFormatException nfe) {
            // unreadable value: fall back to the default
        }
        return result;
    }
    @Override
    public String getString(String key, String defaultValue) {
        final String v = delegate.getString(key, null);
        final String d = v != null ? SecurityUtil.decrypt(v, context) : null;
        // A null result from decrypt is treated like a missing key and returns defaultValue.
        return d != null ? d : defaultValue;
    }
    @Override
    public boolean contains(String key) {
        // Keys are stored unencrypted, so the raw key can be checked on the delegate directly.
        return delegate.contains(key);
    }

    @Override
    public Editor edit() {
        // Each call returns a new Editor with its own delegate editor. Changes made through one
        // Editor are written only when that Editor's apply or commit runs.
        return new Editor();
    }

    public class Editor implements SharedPreferences.Editor {
        protected SharedPreferences.Editor delegate;

        public Editor() {
            // Uses the outer instance's delegate, not this Editor's field of the same name, to
            // obtain the underlying editor.
            delegate = ObscuredSharedPreferences.this.delegate.edit();
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            // Every value is stored as an encrypted string, so the delegate keeps no type
            // information. The value must be read back with the matching getter, which does the
            // parsing.
            delegate.putString(key, SecurityUtil.encrypt(Boolean.toString(value), context));
            return this;
        }

        @Override
        public Editor putFloat(String key, float value) {
            delegate.putString(key, SecurityUtil.encrypt(Float.toString(value), context));
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            delegate.putString(key, SecurityUtil.encrypt(Integer.toString(value), context));
            return this;
        }

        @Override
        public Editor putLong(String key, long value) {
            delegate.putString(key, SecurityUtil.encrypt(Long.toString(value), context));
            return this;
        }

        @Override
        public Editor putString(String key, String value) {
            delegate.putString(key, SecurityUtil.encrypt(value, context));
            return this;
        }

        @Override
        public void apply() {
            // apply writes asynchronously and commit writes synchronously, reporting success; both
            // just hand over to the delegate editor.
            delegate.apply();
        }

        @Override
        public Editor clear() {
            delegate.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return delegate.commit();
        }

        @Override
        public Editor remove(String s) {
            delegate.remove(s);
            return this;
        }

        @Override
        public android.content.SharedPreferences.Editor putStringSet(String key,
                Set<String> strings) {
            return null;
        }
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(
            OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        // Listeners are attached to the delegate. The preferences object they are handed is
        // therefore the delegate, whose values are still encrypted.
        delegate.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }


    @Override
    public void unregisterOnSharedPreferenceChangeListener(
            OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        delegate.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public Set<String> getStringSet(String key,
            Set<String> defaultReturnValues) {
        return null;
    }
}
