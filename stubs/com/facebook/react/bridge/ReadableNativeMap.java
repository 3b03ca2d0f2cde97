// Stand-in for react-android's ReadableNativeMap: reads the Java-held entries of NativeMap.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ReadableNativeMap extends NativeMap implements ReadableMap {

    protected ReadableNativeMap() {
    }

    public static int getJNIPassCounter() {
        return 0;
    }

    private Object value(String name) {
        if (!mEntries.containsKey(name)) {
            throw new NoSuchKeyException(name);
        }
        return mEntries.get(name);
    }

    private <T> T value(String name, Class<T> type) {
        Object value = value(name);
        if (value == null) {
            throw new NullPointerException("Value for " + name + " is null");
        }
        if (!type.isInstance(value)) {
            throw new UnexpectedNativeTypeException("Value for " + name + " cannot be cast from "
                    + value.getClass().getSimpleName() + " to " + type.getSimpleName());
        }
        return type.cast(value);
    }

    @Override
    public boolean hasKey(String name) {
        return mEntries.containsKey(name);
    }

    @Override
    public boolean isNull(String name) {
        return value(name) == null;
    }

    @Override
    public boolean getBoolean(String name) {
        return value(name, Boolean.class);
    }

    @Override
    public double getDouble(String name) {
        return value(name, Number.class).doubleValue();
    }

    @Override
    public int getInt(String name) {
        return value(name, Number.class).intValue();
    }

    @Override
    public String getString(String name) {
        return mEntries.get(name) == null ? null : value(name, String.class);
    }

    @Override
    public ReadableArray getArray(String name) {
        return mEntries.get(name) == null ? null : value(name, ReadableArray.class);
    }

    @Override
    public ReadableNativeMap getMap(String name) {
        return mEntries.get(name) == null ? null : value(name, ReadableNativeMap.class);
    }

    @Override
    public ReadableType getType(String name) {
        return NativeArray.typeOf(value(name));
    }

    @Override
    public Dynamic getDynamic(String name) {
        return DynamicFromMap.create(this, name);
    }

    @Override
    public Iterator<Map.Entry<String, Object>> getEntryIterator() {
        return toHashMap().entrySet().iterator();
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        Iterator<String> keys = mEntries.keySet().iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }

    @Override
    public int hashCode() {
        return toHashMap().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReadableNativeMap && toHashMap().equals(((ReadableNativeMap) other).toHashMap());
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : mEntries.entrySet()) {
            map.put(entry.getKey(), NativeArray.plain(entry.getValue()));
        }
        return map;
    }
}
