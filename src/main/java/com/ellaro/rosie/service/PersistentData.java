package com.ellaro.rosie.service;

/**
 * Small values kept across app starts. An int key is a string resource id whose text is the stored
 * key; a String key is used as given.
 */
public interface PersistentData {

    void store(int key, String value);

    void store(int key, long value);

    String restore(int key, String defaultValue);

    long restore(int key, long defaultValue);

    void store(String key, String value);

    void store(String key, int value);

    String restore(String key, String defaultValue);

    int restore(String key, int defaultValue);

    void remove(String key);
}
