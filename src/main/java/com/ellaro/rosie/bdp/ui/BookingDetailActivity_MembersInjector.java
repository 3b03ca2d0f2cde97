/*
 * Fills the injected fields of a BookingDetailActivity after the activity has been created. It
 * holds nine providers, and injectMembers reads each one once per call. It first hands the first
 * four values to the member injectors of DaggerAppCompatActivity, BaseActivity and
 * BaseReactHolderActivity, then writes the five fields that BookingDetailActivity declares itself.
 * Because the per-field static methods assign the fields directly from this package, those fields
 * must stay non-private and in the same package. Adding or removing an injected field changes the
 * constructor and create signatures together.
 */
package com.ellaro.rosie.bdp.ui;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.bdp.ui.viewmodel.BdpScopeViewModelFactory;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.feedback.SurveyManager;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.base.BaseReactHolderActivity_MembersInjector;
import com.ellaro.rosie.react.navigation.ShellExternalRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BookingDetailActivity_MembersInjector implements MembersInjector<BookingDetailActivity> {
  /**
   * Feeds the android injector that DaggerAppCompatActivity's member injector installs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;

  /**
   * Holds an OmioReactHost even though the name says reactNativeHost. It is passed to
   * BaseReactHolderActivity's injector, not to a field of this class.
   */
  private final Provider<OmioReactHost> reactNativeHostProvider;

  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<BdpScopeViewModelFactory> bdpScopeViewModelFactoryProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SurveyManager> surveyManagerProvider;

  private final Provider<ShellExternalRouter> externalRouterProvider;

  public BookingDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<OmioReactHost> reactNativeHostProvider, Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<BdpScopeViewModelFactory> bdpScopeViewModelFactoryProvider,
      Provider<ConfigService> configServiceProvider, Provider<Navigator> navigatorProvider,
      Provider<SurveyManager> surveyManagerProvider, Provider<ShellExternalRouter> externalRouterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.reactNativeHostProvider = reactNativeHostProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.bdpScopeViewModelFactoryProvider = bdpScopeViewModelFactoryProvider;
    this.configServiceProvider = configServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.surveyManagerProvider = surveyManagerProvider;
    this.externalRouterProvider = externalRouterProvider;
  }

  /**
   * Wraps the providers in a new injector, and the argument order must match the constructor
   * exactly. Several parameters share the Provider type shape, so a swap of two same-typed
   * providers would still compile.
   */
  public static MembersInjector<BookingDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<OmioReactHost> reactNativeHostProvider, Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<BdpScopeViewModelFactory> bdpScopeViewModelFactoryProvider,
      Provider<ConfigService> configServiceProvider, Provider<Navigator> navigatorProvider,
      Provider<SurveyManager> surveyManagerProvider, Provider<ShellExternalRouter> externalRouterProvider) {
    return new BookingDetailActivity_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, reactNativeHostProvider, oAuthTokenProvider, bdpScopeViewModelFactoryProvider, configServiceProvider, navigatorProvider, surveyManagerProvider, externalRouterProvider);
  }

  /**
   * Fields are filled from the base class outward: first the DaggerAppCompatActivity layer, then
   * BaseActivity, then BaseReactHolderActivity, and last the activity's own fields. Each provider
   * is called once per injection, so a second injectMembers call on the same activity overwrites
   * every field with fresh provider results.
   */
  @Override
  public void injectMembers(BookingDetailActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    // Both React-related values go through BaseReactHolderActivity's injector because the fields
    // belong to that superclass.
    BaseReactHolderActivity_MembersInjector.injectReactNativeHost(instance, reactNativeHostProvider.get());
    // The method name inject_oAuthTokenProvider is used as it stands on the superclass injector.
    BaseReactHolderActivity_MembersInjector.inject_oAuthTokenProvider(instance, oAuthTokenProvider.get());
    // From here on the fields are declared on BookingDetailActivity itself, so this class's own
    // static methods write them.
    injectBdpScopeViewModelFactory(instance, bdpScopeViewModelFactoryProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSurveyManager(instance, surveyManagerProvider.get());
    injectExternalRouter(instance, externalRouterProvider.get());
  }

  /**
   * Writes the field directly, with no null check. A null from the provider would be stored as is.
   */
  public static void injectBdpScopeViewModelFactory(BookingDetailActivity instance,
      BdpScopeViewModelFactory bdpScopeViewModelFactory) {
    instance.bdpScopeViewModelFactory = bdpScopeViewModelFactory;
  }

  public static void injectConfigService(BookingDetailActivity instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectNavigator(BookingDetailActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSurveyManager(BookingDetailActivity instance, SurveyManager surveyManager) {
    instance.surveyManager = surveyManager;
  }

  /**
   * Like the other inject methods, this is public and static, so other code can set the one field
   * without running the whole injection.
   */
  public static void injectExternalRouter(BookingDetailActivity instance,
      ShellExternalRouter externalRouter) {
    instance.externalRouter = externalRouter;
  }
}
