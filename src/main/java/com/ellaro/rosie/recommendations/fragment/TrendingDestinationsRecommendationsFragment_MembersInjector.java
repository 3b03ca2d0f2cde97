/*
 * Dagger members injector for a TrendingDestinationsRecommendationsFragment, holding three
 * providers. injectMembers sets the DaggerFragment Android injector, then the BaseFragment field,
 * then the fragment's own view-model factory.
 */
package com.ellaro.rosie.recommendations.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TrendingDestinationsRecommendationsFragment_MembersInjector implements MembersInjector<TrendingDestinationsRecommendationsFragment> {
    private final Provider<DispatchingAndroidInjector> androidInjectorProvider;
    private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Parameter order matches injection order, and create must pass its providers in the same
     * order.
     */
    public TrendingDestinationsRecommendationsFragment_MembersInjector(Provider<DispatchingAndroidInjector> androidInjectorProvider, Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.injectableEmptyClassProvider = injectableEmptyClassProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Returns a fresh injector on every call; it keeps no state beyond the three providers.
     */
    public static MembersInjector<TrendingDestinationsRecommendationsFragment> create(Provider<DispatchingAndroidInjector> provider, Provider<BaseFragment.InjectableEmptyClass> provider2, Provider<ViewModelProvider.Factory> provider3) {
        TrendingDestinationsRecommendationsFragment_MembersInjector trendingDestinationsRecommendationsFragment_MembersInjector = new TrendingDestinationsRecommendationsFragment_MembersInjector(provider, provider2, provider3);
        return trendingDestinationsRecommendationsFragment_MembersInjector;
    }

    /**
     * Each provider is asked once per call, and the base-class fields are set before the
     * view-model factory.
     */
    public void injectMembers(TrendingDestinationsRecommendationsFragment trendingDestinationsRecommendationsFragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(trendingDestinationsRecommendationsFragment, this.androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectInjectableEmptyClass(trendingDestinationsRecommendationsFragment, this.injectableEmptyClassProvider.get());
        injectViewModelFactory(trendingDestinationsRecommendationsFragment, this.viewModelFactoryProvider.get());
    }

    /**
     * Direct assignment, so viewModelFactory must be visible to this package; it is the only field
     * this class sets by its own method.
     */
    public static void injectViewModelFactory(TrendingDestinationsRecommendationsFragment trendingDestinationsRecommendationsFragment, ViewModelProvider.Factory factory) {
        trendingDestinationsRecommendationsFragment.viewModelFactory = factory;
    }
}
