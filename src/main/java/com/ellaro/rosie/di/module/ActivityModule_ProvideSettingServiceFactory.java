/*
 * Creates a SettingsService through ActivityModule from the SharedPreferences its provider
 * returns. get goes to provideInstance, which fetches the preferences on every call, then to the
 * proxy method. The proxy calls the module and throws with a fixed message if the result is null.
 */
package com.ellaro.rosie.di.module;

import android.content.SharedPreferences;

import com.ellaro.rosie.service.SettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ActivityModule_ProvideSettingServiceFactory implements Factory<SettingsService>
{
    private final ActivityModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Only stores the module and provider; nothing is resolved until get is called, so building
     * the factory does not touch the preferences.
     */
    public ActivityModule_ProvideSettingServiceFactory(ActivityModule module, Provider<SharedPreferences> sharedPreferencesProvider)
    {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public SettingsService get()
    {
        return provideInstance(module, sharedPreferencesProvider);
    }

    public static SettingsService provideInstance(ActivityModule module,
                                                  Provider<SharedPreferences> sharedPreferencesProvider)
    {
        return proxyProvideSettingService(module, sharedPreferencesProvider.get());
    }

    public static ActivityModule_ProvideSettingServiceFactory create(ActivityModule module,
                                                                     Provider<SharedPreferences> sharedPreferencesProvider)
    {
        return new ActivityModule_ProvideSettingServiceFactory(module, sharedPreferencesProvider);
    }

    /**
     * The module receives the preferences exactly as the provider returned them. Only the module's
     * result is checked for null, not its input.
     */
    public static SettingsService proxyProvideSettingService(ActivityModule instance, SharedPreferences sharedPreferences)
    {
        return Preconditions.checkNotNull(instance.provideSettingService(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
