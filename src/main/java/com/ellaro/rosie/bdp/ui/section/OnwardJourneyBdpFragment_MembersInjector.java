/*
 * Injects an OnwardJourneyBdpFragment after construction, following Dagger's MembersInjector
 * contract. Five providers are kept from the constructor or create. On each injectMembers call,
 * the first two values go to the DaggerFragment and BaseFragment member injectors. The remaining
 * three fill the fragment's journeyInformationUseCase, configService and router fields through
 * static helpers that can also be called on their own.
 */
package com.ellaro.rosie.bdp.ui.section;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OnwardJourneyBdpFragment_MembersInjector implements MembersInjector<OnwardJourneyBdpFragment> {
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<RosieExternalRouter> routerProvider;

  /**
   * The providers are only stored, so building this injector does not create any use case, config
   * service or router.
   */
  public OnwardJourneyBdpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<RosieExternalRouter> routerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.journeyInformationUseCaseProvider = journeyInformationUseCaseProvider;
    this.configServiceProvider = configServiceProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<OnwardJourneyBdpFragment> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<RosieExternalRouter> routerProvider) {
    return new OnwardJourneyBdpFragment_MembersInjector(
        androidInjectorProvider,
        injectableEmptyClassProvider,
        journeyInformationUseCaseProvider,
        configServiceProvider,
        routerProvider);
  }

  /**
   * Each of these three helpers assigns its argument straight to the matching fragment field,
   * without a null check. Those fields therefore must not be private.
   */
  public static void injectJourneyInformationUseCase(
      OnwardJourneyBdpFragment instance, JourneyInformationUseCase journeyInformationUseCase) {
    instance.journeyInformationUseCase = journeyInformationUseCase;
  }

  public static void injectConfigService(
      OnwardJourneyBdpFragment instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectRouter(
      OnwardJourneyBdpFragment instance, RosieExternalRouter router) {
    instance.router = router;
  }

  @Override
  public void injectMembers(OnwardJourneyBdpFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    com.ellaro.rosie.base.BaseFragment_MembersInjector.injectInjectableEmptyClass(
        instance, injectableEmptyClassProvider.get());
    injectJourneyInformationUseCase(instance, journeyInformationUseCaseProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    // The router is set last, so it is the final field this method writes into the fragment.
    injectRouter(instance, routerProvider.get());
  }
}
