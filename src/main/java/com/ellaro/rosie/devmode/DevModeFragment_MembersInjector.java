/*
 * Sets the fragment's config service field directly, so the application graph can inject the
 * fragment after the platform creates it.
 */
package com.ellaro.rosie.devmode;

import com.ellaro.rosie.service.ConfigService;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class DevModeFragment_MembersInjector
{
    public static void injectConfigService(DevModeFragment instance, ConfigService configService)
    {
        instance.configService = configService;
    }
}
