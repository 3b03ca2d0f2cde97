/*
 * Dagger provider that exposes SetCookiesJarModule.getCookies as a List<Cookie> binding. get,
 * provideInstance and proxyGetCookies each delegate to the next, so the list is rebuilt on every
 * get.
 */
package com.ellaro.rosie.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import okhttp3.Cookie;

public final class SetCookiesJarModule_GetCookiesFactory implements Factory<List<Cookie>> {
    private SetCookiesJarModule module;

    public SetCookiesJarModule_GetCookiesFactory(SetCookiesJarModule module) {
        this.module = module;
    }

    public static SetCookiesJarModule_GetCookiesFactory create(SetCookiesJarModule module) {
        return new SetCookiesJarModule_GetCookiesFactory(module);
    }

    public List<Cookie> get() {
        return provideInstance(module);
    }

    public static List<Cookie> provideInstance(SetCookiesJarModule module) {
        return proxyGetCookies(module);
    }

    public static List<Cookie> proxyGetCookies(SetCookiesJarModule instance) {
        // Dagger's check throws NullPointerException with this message when getCookies returns
        // null.
        return Preconditions.checkNotNull(instance.getCookies(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
