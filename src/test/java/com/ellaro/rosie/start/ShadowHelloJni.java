package com.ellaro.rosie.start;

import android.content.Context;
import com.ellaro.rosie.data.BackendClients;
import com.ellaro.rosie.data.security.nativedata.HelloJni;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's side of the app's native key library: the device library can't load on the JVM, so the
 * store's key names come from the test key set instead (never the device library's values).
 */
@Implements(value = HelloJni.class, isInAndroidSdk = false)
public class ShadowHelloJni {

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected String getSalt() {
        return BackendClients.TEST_KEYS.getSalt();
    }

    @Implementation
    protected String getRandomKey() {
        return BackendClients.TEST_KEYS.getRandomKey();
    }

    @Implementation
    protected String getUserKey() {
        return BackendClients.TEST_KEYS.getUserKey();
    }

    @Implementation
    protected String getAuthKeyName() {
        return BackendClients.TEST_KEYS.getAuthKeyName();
    }

    @Implementation
    protected String getFileName() {
        return BackendClients.TEST_KEYS.getFileName();
    }
}
