/*
 * Fills the four dependency fields of a ShellFragment from stored providers. injectMembers first
 * sets the values handled by the DaggerFragment and BaseFragment helpers, then the React host and
 * the initial-props creator that ShellFragment takes itself. Each provider is called once per
 * injectMembers call.
 */
package com.ellaro.rosie.react.shell;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.react.OmioReactHost;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ShellFragment_MembersInjector implements MembersInjector<ShellFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

    private final Provider<OmioReactHost> reactNativeHostProvider;

    private final Provider<ShellInitialPropsCreator> initialPropsCreatorProvider;

    /**
     * Holds the providers without calling them; create forwards to this constructor in the same
     * parameter order.
     */
    public ShellFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
            Provider<OmioReactHost> reactNativeHostProvider,
            Provider<ShellInitialPropsCreator> initialPropsCreatorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.injectableEmptyClassProvider = injectableEmptyClassProvider;
        this.reactNativeHostProvider = reactNativeHostProvider;
        this.initialPropsCreatorProvider = initialPropsCreatorProvider;
    }

    public static MembersInjector<ShellFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
            Provider<OmioReactHost> reactNativeHostProvider,
            Provider<ShellInitialPropsCreator> initialPropsCreatorProvider) {
        return new ShellFragment_MembersInjector(
                androidInjectorProvider,
                injectableEmptyClassProvider,
                reactNativeHostProvider,
                initialPropsCreatorProvider);
    }

    /**
     * Any Provider<ShellInitialPropsCreator> fits the last slot, including
     * ShellInitialPropsCreator_Factory, which builds a new creator on every get(). With that
     * factory, each injected fragment gets its own creator.
     */
    @Override
    public void injectMembers(ShellFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
        injectReactNativeHost(instance, reactNativeHostProvider.get());
        injectInitialPropsCreator(instance, initialPropsCreatorProvider.get());
    }

    /**
     * Plain assignments without null checks; they also let a caller set one field directly without
     * going through a provider.
     */
    public static void injectReactNativeHost(ShellFragment instance, OmioReactHost reactNativeHost) {
        instance.reactNativeHost = reactNativeHost;
    }

    public static void injectInitialPropsCreator(ShellFragment instance,
            ShellInitialPropsCreator initialPropsCreator) {
        instance.initialPropsCreator = initialPropsCreator;
    }
}
