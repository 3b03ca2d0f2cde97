/*
 * Dagger members injector that fills the injectable fields of an
 * OnwardJourneyRecommendationsFragment from seven providers. injectMembers sets the DaggerFragment
 * Android injector and the BaseFragment field through those classes' injectors. It then sets five
 * fields declared on this fragment: the view-model factory, the journey information use case, the
 * onward journey tracker, the config service and the router. Each provider's get() is called
 * exactly once per injectMembers call. The five static inject methods each assign one field and
 * can also be used on their own.
 */
package com.ellaro.rosie.recommendations.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.recommendations.OnwardJourneyTracker;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class OnwardJourneyRecommendationsFragment_MembersInjector implements MembersInjector<OnwardJourneyRecommendationsFragment> {
    private final Provider<DispatchingAndroidInjector> androidInjectorProvider;
    private final Provider<ConfigService> configServiceProvider;
    private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;
    private final Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider;
    private final Provider<OnwardJourneyTracker> onwardJourneyTrackerProvider;
    private final Provider<RosieExternalRouter> routerProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Constructor parameters follow the injection order rather than the alphabetical field order.
     * create's provider3 must therefore be the view-model factory, provider4 the use case,
     * provider5 the tracker, provider6 the config service and provider7 the router; swapping two
     * Provider arguments of the same type would not be caught by the compiler.
     */
    public OnwardJourneyRecommendationsFragment_MembersInjector(Provider<DispatchingAndroidInjector> androidInjectorProvider, Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider, Provider<OnwardJourneyTracker> onwardJourneyTrackerProvider, Provider<ConfigService> configServiceProvider, Provider<RosieExternalRouter> routerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.injectableEmptyClassProvider = injectableEmptyClassProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.journeyInformationUseCaseProvider = journeyInformationUseCaseProvider;
        this.onwardJourneyTrackerProvider = onwardJourneyTrackerProvider;
        this.configServiceProvider = configServiceProvider;
        this.routerProvider = routerProvider;
    }

    /**
     * Builds a new injector each time; the local variable only holds the instance before it is
     * returned.
     */
    public static MembersInjector<OnwardJourneyRecommendationsFragment> create(Provider<DispatchingAndroidInjector> provider, Provider<BaseFragment.InjectableEmptyClass> provider2, Provider<ViewModelProvider.Factory> provider3, Provider<JourneyInformationUseCase> provider4, Provider<OnwardJourneyTracker> provider5, Provider<ConfigService> provider6, Provider<RosieExternalRouter> provider7) {
        OnwardJourneyRecommendationsFragment_MembersInjector onwardJourneyRecommendationsFragment_MembersInjector = new OnwardJourneyRecommendationsFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
        return onwardJourneyRecommendationsFragment_MembersInjector;
    }

    /**
     * Base-class fields come first, so the fragment's own fields are set only after the Android
     * injector and the BaseFragment field are in place.
     */
    public void injectMembers(OnwardJourneyRecommendationsFragment onwardJourneyRecommendationsFragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(onwardJourneyRecommendationsFragment, this.androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectInjectableEmptyClass(onwardJourneyRecommendationsFragment, this.injectableEmptyClassProvider.get());
        injectViewModelFactory(onwardJourneyRecommendationsFragment, this.viewModelFactoryProvider.get());
        injectJourneyInformationUseCase(onwardJourneyRecommendationsFragment, this.journeyInformationUseCaseProvider.get());
        injectOnwardJourneyTracker(onwardJourneyRecommendationsFragment, this.onwardJourneyTrackerProvider.get());
        injectConfigService(onwardJourneyRecommendationsFragment, this.configServiceProvider.get());
        injectRouter(onwardJourneyRecommendationsFragment, this.routerProvider.get());
    }

    /**
     * Assigns the field directly, so viewModelFactory on the fragment cannot be private; this
     * holds for each setter below.
     */
    public static void injectViewModelFactory(OnwardJourneyRecommendationsFragment onwardJourneyRecommendationsFragment, ViewModelProvider.Factory factory) {
        onwardJourneyRecommendationsFragment.viewModelFactory = factory;
    }

    public static void injectJourneyInformationUseCase(OnwardJourneyRecommendationsFragment onwardJourneyRecommendationsFragment, JourneyInformationUseCase journeyInformationUseCase) {
        onwardJourneyRecommendationsFragment.journeyInformationUseCase = journeyInformationUseCase;
    }

    public static void injectOnwardJourneyTracker(OnwardJourneyRecommendationsFragment onwardJourneyRecommendationsFragment, OnwardJourneyTracker onwardJourneyTracker) {
        onwardJourneyRecommendationsFragment.onwardJourneyTracker = onwardJourneyTracker;
    }

    public static void injectConfigService(OnwardJourneyRecommendationsFragment onwardJourneyRecommendationsFragment, ConfigService configService) {
        onwardJourneyRecommendationsFragment.configService = configService;
    }

    /**
     * The parameter is a RosieExternalRouter, but the field it fills is named router.
     */
    public static void injectRouter(OnwardJourneyRecommendationsFragment onwardJourneyRecommendationsFragment, RosieExternalRouter rosieExternalRouter) {
        onwardJourneyRecommendationsFragment.router = rosieExternalRouter;
    }
}
