/*
 * Loads the native library "sample-file" through ReLinker, with its log messages sent to Timber,
 * and exposes five native string getters that implement BaseHelloJni.
 */
package com.ellaro.rosie;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

import timber.log.Timber;

public class HelloJni implements BaseHelloJni {

    /**
     * With a null context nothing is loaded, so the native methods throw UnsatisfiedLinkError
     * unless the library was loaded elsewhere.
     */
    public HelloJni(Context context) {
        if (context != null) {
            ReLinker.log(message -> Timber.d("ReLinker%s", message))
                    .loadLibrary(context, "sample-file");
        }
    }

    @Override
    public native String getAuthKeyName();

    @Override
    public native String getFileName();

    @Override
    public native String getRandomKey();

    @Override
    public native String getSalt();

    @Override
    public native String getUserKey();
}
