/*
 * Supplies the BotKillerTokenProvider binding from RetrofitBuilderModule and passes it an Android
 * Context taken from the injected Provider. Each get() resolves the Context again and calls the
 * module method, and the result is checked for null before it is returned.
 */
package com.ellaro.rosie.di.module;

import android.content.Context;

import com.ellaro.rosie.module.BotKillerTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitBuilderModule_ProvidesBotKillerTokenProviderFactory implements Factory<BotKillerTokenProvider> {
    private final RetrofitBuilderModule module;

    private final Provider<Context> contextProvider;

    public RetrofitBuilderModule_ProvidesBotKillerTokenProviderFactory(RetrofitBuilderModule module,
                                                                       Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public BotKillerTokenProvider get() {
        return provideInstance(module, contextProvider);
    }

    public static BotKillerTokenProvider provideInstance(RetrofitBuilderModule module,
                                                         Provider<Context> contextProvider) {
        // The Context is fetched when an instance is requested, not when the factory is built, so
        // the Context binding is not needed at construction time.
        return proxyProvidesBotKillerTokenProvider(module, contextProvider.get());
    }

    public static RetrofitBuilderModule_ProvidesBotKillerTokenProviderFactory create(RetrofitBuilderModule module,
                                                                                    Provider<Context> contextProvider) {
        return new RetrofitBuilderModule_ProvidesBotKillerTokenProviderFactory(module, contextProvider);
    }

    public static BotKillerTokenProvider proxyProvidesBotKillerTokenProvider(RetrofitBuilderModule instance,
                                                                             Context context) {
        // Throws NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(instance.providesBotKillerTokenProvider(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
