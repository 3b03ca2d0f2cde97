// Stand-in for react-android's WritableNativeMap: writes the Java-held entries of NativeMap.
package com.facebook.react.bridge;

import java.util.Map;

public class WritableNativeMap extends ReadableNativeMap implements WritableMap {

    public WritableNativeMap() {
    }

    @Override
    public void putBoolean(String key, boolean value) {
        mEntries.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        mEntries.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        mEntries.put(key, (double) value);
    }

    @Override
    public void putNull(String key) {
        mEntries.put(key, null);
    }

    @Override
    public void putString(String key, String value) {
        mEntries.put(key, value);
    }

    /** Like the bridge, keeps a native copy of the map. */
    @Override
    public void putMap(String key, ReadableMap value) {
        mEntries.put(key, value == null ? null : NativeArray.nativeMap(value));
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        mEntries.put(key, value == null ? null : NativeArray.nativeArray(value));
    }

    @Override
    public void merge(ReadableMap source) {
        if (source instanceof NativeMap) {
            for (Map.Entry<String, Object> entry : ((NativeMap) source).mEntries.entrySet()) {
                mEntries.put(entry.getKey(), entry.getValue());
            }
        } else {
            WritableNativeMap copy = NativeArray.nativeMap(source);
            mEntries.putAll(copy.mEntries);
        }
    }

    @Override
    public WritableMap copy() {
        WritableNativeMap target = new WritableNativeMap();
        target.merge(this);
        return target;
    }
}
