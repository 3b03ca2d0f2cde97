package com.ellaro.rosie.start;

import android.content.Context;
import com.ellaro.rosie.data.security.nativedata.HelloJni;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's side of the app's native key library: the device library can't load on the JVM, so the
 * store's key names are fixed test names instead (never the device library's values).
 */
@Implements(value = HelloJni.class, isInAndroidSdk = false)
public class ShadowHelloJni {

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected String getSalt() {
        return "test-salt";
    }

    @Implementation
    protected String getRandomKey() {
        return "test-key";
    }

    @Implementation
    protected String getUserKey() {
        return "test-user";
    }

    @Implementation
    protected String getAuthKeyName() {
        return "test-auth";
    }

    @Implementation
    protected String getFileName() {
        return "test-store";
    }
}
