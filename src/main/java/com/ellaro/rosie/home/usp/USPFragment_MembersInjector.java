/*
 * Fills the injectable fields of a USPFragment from three providers. The constructor and create
 * only store the providers. injectMembers takes a fresh value from each provider on every call and
 * hands it to the injector that owns that field, supertype fields first.
 */
package com.ellaro.rosie.home.usp;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class USPFragment_MembersInjector implements MembersInjector<USPFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;
    private final Provider<USPViewModel> viewModelProvider;

    public USPFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider, Provider<USPViewModel> viewModelProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.injectableEmptyClassProvider = injectableEmptyClassProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<USPFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider, Provider<USPViewModel> viewModelProvider) {
        return new USPFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(USPFragment instance) {
        // Fields are set in supertype order: the DaggerFragment injector, then the BaseFragment
        // injector, then this class's own viewModel. Each provider's get runs at injection time,
        // so the provider decides whether the instance is shared or new.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Writes the field directly, so viewModel must not be private and must stay visible from this
     * package. It is public and static, so a caller that already has a view model can set the
     * field without a provider.
     */
    public static void injectViewModel(USPFragment instance, USPViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
