package com.ellaro.rosie.service;

import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * PersistentData in the app's shared preferences; writes are applied in the background.
 */
public class DefaultPersistentData implements PersistentData {

    private final Resources resources;
    private final SharedPreferences sharedPreferences;

    public DefaultPersistentData(Resources resources, SharedPreferences sharedPreferences) {
        this.resources = resources;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void store(int key, String value) {
        store(resources.getString(key), value);
    }

    @Override
    public void store(int key, long value) {
        sharedPreferences.edit().putLong(resources.getString(key), value).apply();
    }

    @Override
    public String restore(int key, String defaultValue) {
        return restore(resources.getString(key), defaultValue);
    }

    @Override
    public long restore(int key, long defaultValue) {
        return sharedPreferences.getLong(resources.getString(key), defaultValue);
    }

    @Override
    public void store(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    @Override
    public void store(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    @Override
    public String restore(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    @Override
    public int restore(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    @Override
    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }
}
