package com.instabug.bug.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * A container for Base64 utility methods.
 */
public abstract class Base64Utils {

    /**
     * Decodes a base-64-encoded {@code String}.
     *
     * @param source is a base-64-encoded {@code String}.
     * @return a {@code String} containing the decoded data.
     */
    public static String decodeBase64(String source) {
        // The input must be unwrapped Base64, and the decoded bytes are read as UTF-8, mirroring
        // encodeBase64.
        return new String(android.util.Base64.decode(source, Base64.NO_WRAP), Charset.forName("UTF-8"));
    }

    /**
     * Base64 encode method.
     *
     * @param source is a {@code String} which will be encoded using UTF-8
     * @return the Base64 string
     */
    public static String encodeBase64(String source) {
        Charset charset = Charset.forName("UTF-8");
        // A null source throws NullPointerException here.
        byte[] sourceBytes = source.getBytes(charset);
        // NO_WRAP keeps the result on one line, without the newline Android otherwise inserts
        // every 76 characters.
        return android.util.Base64.encodeToString(sourceBytes, Base64.NO_WRAP);
    }
}
