// Stand-in for react-android's NativeArray: the JNI-backed array of the JavaScript bridge, kept here in Java (the bridge's native library can't load).
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Holds the values in order; numbers as Double, as the bridge does. */
public abstract class NativeArray implements NativeArrayInterface {
    final ArrayList<Object> mValues = new ArrayList<>();

    protected NativeArray() {
    }

    @Override
    public String toString() {
        return toJson(mValues);
    }

    static ReadableType typeOf(Object value) {
        if (value == null) {
            return ReadableType.Null;
        } else if (value instanceof Boolean) {
            return ReadableType.Boolean;
        } else if (value instanceof Number) {
            return ReadableType.Number;
        } else if (value instanceof String) {
            return ReadableType.String;
        } else if (value instanceof ReadableMap) {
            return ReadableType.Map;
        } else if (value instanceof ReadableArray) {
            return ReadableType.Array;
        }
        throw new UnexpectedNativeTypeException("Unknown value type " + value.getClass().getName());
    }

    /** The value as plain Java: maps as HashMap, arrays as ArrayList. */
    static Object plain(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        } else if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        return value;
    }

    static WritableNativeMap nativeMap(ReadableMap source) {
        WritableNativeMap map = new WritableNativeMap();
        ReadableMapKeySetIterator keys = source.keySetIterator();
        while (keys.hasNextKey()) {
            String key = keys.nextKey();
            switch (source.getType(key)) {
                case Null: map.putNull(key); break;
                case Boolean: map.putBoolean(key, source.getBoolean(key)); break;
                case Number: map.putDouble(key, source.getDouble(key)); break;
                case String: map.putString(key, source.getString(key)); break;
                case Map: map.putMap(key, source.getMap(key)); break;
                case Array: map.putArray(key, source.getArray(key)); break;
            }
        }
        return map;
    }

    static WritableNativeArray nativeArray(ReadableArray source) {
        WritableNativeArray array = new WritableNativeArray();
        for (int i = 0; i < source.size(); i++) {
            switch (source.getType(i)) {
                case Null: array.pushNull(); break;
                case Boolean: array.pushBoolean(source.getBoolean(i)); break;
                case Number: array.pushDouble(source.getDouble(i)); break;
                case String: array.pushString(source.getString(i)); break;
                case Map: array.pushMap(source.getMap(i)); break;
                case Array: array.pushArray(source.getArray(i)); break;
            }
        }
        return array;
    }

    /** A JSON string literal (slashes stay as they are). */
    static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c == '\n') {
                quoted.append("\\n");
            } else if (c < 0x20) {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    /** JSON text of a value, as the bridge's toString gives it. */
    static String toJson(Object value) {
        if (value == null) {
            return "null";
        } else if (value instanceof NativeMap) {
            return toJson(((NativeMap) value).mEntries);
        } else if (value instanceof NativeArray) {
            return toJson(((NativeArray) value).mValues);
        } else if (value instanceof ReadableMap) {
            return toJson(((ReadableMap) value).toHashMap());
        } else if (value instanceof ReadableArray) {
            return toJson(((ReadableArray) value).toArrayList());
        } else if (value instanceof Map) {
            StringBuilder text = new StringBuilder("{");
            Iterator<? extends Map.Entry<?, ?>> entries = ((Map<?, ?>) value).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<?, ?> entry = entries.next();
                text.append(toJson(String.valueOf(entry.getKey()))).append(':').append(toJson(entry.getValue()));
                if (entries.hasNext()) {
                    text.append(',');
                }
            }
            return text.append('}').toString();
        } else if (value instanceof List) {
            StringBuilder text = new StringBuilder("[");
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                text.append(i == 0 ? "" : ",").append(toJson(list.get(i)));
            }
            return text.append(']').toString();
        } else if (value instanceof String) {
            return quote((String) value);
        } else if (value instanceof Double && ((Double) value) == Math.rint((Double) value) && !((Double) value).isInfinite()) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }
}
