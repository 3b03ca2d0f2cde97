/*
 * Sets the injected fields of a GetPositionActivity after it has been created, covering both the
 * members declared up its class chain and its own. injectMembers asks each of the seven providers
 * for a value at call time and writes it into the activity. It first sets the Android injector and
 * the InjectableEmptyClass through the DaggerAppCompatActivity and BaseActivity injectors. It then
 * sets the passenger repository, settings service, suggester data source, config service and
 * navigator through the static inject methods here. Those methods are public and static, so a
 * single field can be set without an injector instance.
 */
package com.ellaro.rosie.srp.ui;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.search.editor.suggester.SuggesterRemoteDataSource;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPositionActivity_MembersInjector implements MembersInjector<GetPositionActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<SuggesterRemoteDataSource> suggesterRemoteDataSourceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<Navigator> navigatorProvider;

  // Only stores the providers; none is called here, so building the injector resolves no
  // dependency.
  public GetPositionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SuggesterRemoteDataSource> suggesterRemoteDataSourceProvider,
      Provider<ConfigService> configServiceProvider, Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.suggesterRemoteDataSourceProvider = suggesterRemoteDataSourceProvider;
    this.configServiceProvider = configServiceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<GetPositionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SuggesterRemoteDataSource> suggesterRemoteDataSourceProvider,
      Provider<ConfigService> configServiceProvider, Provider<Navigator> navigatorProvider) {
    return new GetPositionActivity_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, passengerRepositoryProvider, settingsServiceProvider, suggesterRemoteDataSourceProvider, configServiceProvider, navigatorProvider);
  }

  // Base-class fields are written before the activity's own, following the class hierarchy. Every
  // assignment is independent of the others, so the order only decides the sequence in which the
  // providers are asked. A provider that throws leaves the fields before it already set and the
  // fields after it untouched.
  @Override
  public void injectMembers(GetPositionActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    injectPassengerRepository(instance, passengerRepositoryProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectSuggesterRemoteDataSource(instance, suggesterRemoteDataSourceProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  // Each inject method assigns the field directly, so the activity's fields must stay non-private
  // and reachable from this package. A null instance throws NullPointerException, and a null value
  // is stored without a check.
  public static void injectPassengerRepository(GetPositionActivity instance,
      PassengerRepository passengerRepository) {
    instance.passengerRepository = passengerRepository;
  }

  public static void injectSettingsService(GetPositionActivity instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectSuggesterRemoteDataSource(GetPositionActivity instance,
      SuggesterRemoteDataSource suggesterRemoteDataSource) {
    instance.suggesterRemoteDataSource = suggesterRemoteDataSource;
  }

  public static void injectConfigService(GetPositionActivity instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectNavigator(GetPositionActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
