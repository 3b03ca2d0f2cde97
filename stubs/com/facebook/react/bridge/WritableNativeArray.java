// Stand-in for react-android's WritableNativeArray: writes the Java-held values of NativeArray.
package com.facebook.react.bridge;

public class WritableNativeArray extends ReadableNativeArray implements WritableArray {

    public WritableNativeArray() {
    }

    @Override
    public void pushNull() {
        mValues.add(null);
    }

    @Override
    public void pushBoolean(boolean value) {
        mValues.add(value);
    }

    @Override
    public void pushDouble(double value) {
        mValues.add(value);
    }

    @Override
    public void pushInt(int value) {
        mValues.add((double) value);
    }

    @Override
    public void pushString(String value) {
        mValues.add(value);
    }

    @Override
    public void pushArray(ReadableArray array) {
        mValues.add(array == null ? null : nativeArray(array));
    }

    @Override
    public void pushMap(ReadableMap map) {
        mValues.add(map == null ? null : nativeMap(map));
    }
}
