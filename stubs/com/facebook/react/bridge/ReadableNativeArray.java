// Stand-in for react-android's ReadableNativeArray: reads the Java-held values of NativeArray.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class ReadableNativeArray extends NativeArray implements ReadableArray {

    protected ReadableNativeArray() {
    }

    public static int getJNIPassCounter() {
        return 0;
    }

    private <T> T value(int index, Class<T> type) {
        Object value = mValues.get(index);
        if (value == null) {
            return null;
        }
        if (!type.isInstance(value)) {
            throw new UnexpectedNativeTypeException("Value at " + index + " cannot be cast from "
                    + value.getClass().getSimpleName() + " to " + type.getSimpleName());
        }
        return type.cast(value);
    }

    @Override
    public int size() {
        return mValues.size();
    }

    @Override
    public boolean isNull(int index) {
        return mValues.get(index) == null;
    }

    @Override
    public boolean getBoolean(int index) {
        return value(index, Boolean.class);
    }

    @Override
    public double getDouble(int index) {
        return value(index, Number.class).doubleValue();
    }

    @Override
    public int getInt(int index) {
        return value(index, Number.class).intValue();
    }

    @Override
    public String getString(int index) {
        return value(index, String.class);
    }

    @Override
    public ReadableNativeArray getArray(int index) {
        return value(index, ReadableNativeArray.class);
    }

    @Override
    public ReadableNativeMap getMap(int index) {
        return value(index, ReadableNativeMap.class);
    }

    @Override
    public ReadableType getType(int index) {
        return typeOf(mValues.get(index));
    }

    @Override
    public Dynamic getDynamic(int index) {
        return DynamicFromArray.create(this, index);
    }

    @Override
    public int hashCode() {
        return toArrayList().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReadableNativeArray && toArrayList().equals(((ReadableNativeArray) other).toArrayList());
    }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> list = new ArrayList<>();
        for (Object value : mValues) {
            list.add(plain(value));
        }
        return list;
    }
}
