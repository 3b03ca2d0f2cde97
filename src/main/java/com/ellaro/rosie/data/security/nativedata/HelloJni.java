/*
 * Loads a native library through ReLinker, sending ReLinker's log messages to Timber, and declares
 * native methods that return the BaseHelloJni strings.
 */
package com.ellaro.rosie.data.security.nativedata;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

import timber.log.Timber;

public class HelloJni implements BaseHelloJni {

    public HelloJni(Context context) {
        // A null context skips loading the library.
        if (context != null) {
            ReLinker.log(message -> Timber.d("ReLinker%s", message)).loadLibrary(context, "omio-data");
        }
    }

    @Override
    public native String getSalt();

    @Override
    public native String getRandomKey();

    @Override
    public native String getUserKey();

    public native String getUserSkippedKeyName();

    @Override
    public native String getAuthKeyName();

    @Override
    public native String getFileName();
}
