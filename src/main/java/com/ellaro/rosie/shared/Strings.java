package com.ellaro.rosie.shared;

/**
 * String checks shared by the modules.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * True for null, "" and the literal text "null".
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0 || str.equals("null");
    }
}
