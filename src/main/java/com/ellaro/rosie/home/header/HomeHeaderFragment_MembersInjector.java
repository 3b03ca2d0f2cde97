/*
 * Populates the nine injected fields of a HomeHeaderFragment. The constructor and create store
 * nine providers, and injectMembers asks each one for a value and writes the results in a fixed
 * order. The Android injector goes through the DaggerFragment helper and the InjectableEmptyClass
 * through the BaseFragment helper, then seven header fields go through the static setters below.
 * Each setter can also be called on its own by an injector for a subclass, or by code that already
 * holds the value.
 */
package com.ellaro.rosie.home.header;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.companion.data.PreviewCardManager;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase;
import com.ellaro.rosie.util.AnalyticsUtil;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeHeaderFragment_MembersInjector implements MembersInjector<HomeHeaderFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the value that BaseFragment_MembersInjector writes, so the BaseFragment part of this
   * fragment is filled during the same injection pass.
   */
  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<PreviewCardManager> previewCardManagerProvider;

  private final Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<RosieExternalRouter> routerProvider;

  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

  /**
   * All nine provider types are distinct, so passing two of them in the wrong positions fails to
   * compile instead of wiring the wrong dependency.
   */
  public HomeHeaderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<PreviewCardManager> previewCardManagerProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider, Provider<ConfigService> configServiceProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.previewCardManagerProvider = previewCardManagerProvider;
    this.journeyInformationUseCaseProvider = journeyInformationUseCaseProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.configServiceProvider = configServiceProvider;
    this.routerProvider = routerProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<HomeHeaderFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<PreviewCardManager> previewCardManagerProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider, Provider<ConfigService> configServiceProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider) {
    // Arguments are passed through by position with no null checks. A null provider therefore only
    // fails, with a NullPointerException, when injectMembers calls get() on it.
    return new HomeHeaderFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, bigBrotherProvider, previewCardManagerProvider, journeyInformationUseCaseProvider, analyticsUtilProvider, configServiceProvider, routerProvider, sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(HomeHeaderFragment instance) {
    // The two fields owned by the fragment's superclasses are written first, using those classes'
    // own injectors, before any header-specific field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    // Each value is resolved at injection time. If a provider throws, injectMembers stops at that
    // point, and every field after it stays unset.
    injectBigBrother(instance, bigBrotherProvider.get());
    injectPreviewCardManager(instance, previewCardManagerProvider.get());
    injectJourneyInformationUseCase(instance, journeyInformationUseCaseProvider.get());
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectRouter(instance, routerProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  /**
   * These setters assign fields directly, so HomeHeaderFragment must keep all seven fields visible
   * to this package.
   */
  public static void injectBigBrother(HomeHeaderFragment instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectPreviewCardManager(HomeHeaderFragment instance,
      PreviewCardManager previewCardManager) {
    instance.previewCardManager = previewCardManager;
  }

  public static void injectJourneyInformationUseCase(HomeHeaderFragment instance,
      JourneyInformationUseCase journeyInformationUseCase) {
    instance.journeyInformationUseCase = journeyInformationUseCase;
  }

  public static void injectAnalyticsUtil(HomeHeaderFragment instance, AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  public static void injectConfigService(HomeHeaderFragment instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  /**
   * This field takes a RosieExternalRouter, while DeeplinkOnboardingDialog_MembersInjector writes
   * a HomeExternalRouter into its own router field.
   */
  public static void injectRouter(HomeHeaderFragment instance, RosieExternalRouter router) {
    instance.router = router;
  }

  /**
   * The value comes from sharedPreferencesServiceProvider and is typed
   * EncryptedSharedPreferenceService, although the field name leaves out the encryption.
   */
  public static void injectSharedPreferencesService(HomeHeaderFragment instance,
      EncryptedSharedPreferenceService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
