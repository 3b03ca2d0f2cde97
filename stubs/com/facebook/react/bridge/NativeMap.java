// Stand-in for react-android's NativeMap: the JNI-backed map of the JavaScript bridge, kept here in Java (the bridge's native library can't load).
package com.facebook.react.bridge;

import java.util.LinkedHashMap;

/** Holds the entries in insertion order; nested maps and arrays are kept as given. */
public abstract class NativeMap {
    final LinkedHashMap<String, Object> mEntries = new LinkedHashMap<>();

    public NativeMap() {
    }

    @Override
    public String toString() {
        return NativeArray.toJson(mEntries);
    }
}
