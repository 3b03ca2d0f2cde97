/*
 * Sets the injectable fields of a HomeScreenFragment from six Provider instances. The constructor,
 * or the static create with the same argument order, stores the providers. injectMembers then
 * calls get on each one and assigns the result, first the two members inherited from
 * DaggerFragment and BaseFragment through their own injectors, then the fragment's four fields
 * through the static inject methods. Each static method assigns a single field and can also be
 * called on its own with a ready value.
 */
package com.ellaro.rosie.app;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.bookings.domain.usecase.GetAllBookingsDetailsRNDTOUseCase;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeScreenFragment_MembersInjector implements MembersInjector<HomeScreenFragment> {
  // Providers rather than values are held, so get runs on every injectMembers call; whether two
  // fragments receive the same object depends on each provider.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ShellInitialPropsCreator> shellPropsCreatorProvider;

  private final Provider<GetAllBookingsDetailsRNDTOUseCase> getAllBookingsDetailsRNDTOUseCaseProvider;

  public HomeScreenFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ShellInitialPropsCreator> shellPropsCreatorProvider,
      Provider<GetAllBookingsDetailsRNDTOUseCase> getAllBookingsDetailsRNDTOUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.configServiceProvider = configServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.shellPropsCreatorProvider = shellPropsCreatorProvider;
    this.getAllBookingsDetailsRNDTOUseCaseProvider = getAllBookingsDetailsRNDTOUseCaseProvider;
  }

  // Static factory with the same effect as the constructor, returning the result as a plain
  // MembersInjector.
  public static MembersInjector<HomeScreenFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ShellInitialPropsCreator> shellPropsCreatorProvider,
      Provider<GetAllBookingsDetailsRNDTOUseCase> getAllBookingsDetailsRNDTOUseCaseProvider) {
    return new HomeScreenFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, configServiceProvider, viewModelFactoryProvider, shellPropsCreatorProvider, getAllBookingsDetailsRNDTOUseCaseProvider);
  }

  public static void injectConfigService(HomeScreenFragment instance,
      ConfigService configService) {
    // The field is assigned directly, so configService must not be private on HomeScreenFragment;
    // the same holds for the other three fields set below.
    instance.configService = configService;
  }

  public static void injectGetAllBookingsDetailsRNDTOUseCase(HomeScreenFragment instance,
      GetAllBookingsDetailsRNDTOUseCase getAllBookingsDetailsRNDTOUseCase) {
    instance.getAllBookingsDetailsRNDTOUseCase = getAllBookingsDetailsRNDTOUseCase;
  }

  public static void injectShellPropsCreator(HomeScreenFragment instance,
      ShellInitialPropsCreator shellPropsCreator) {
    instance.shellPropsCreator = shellPropsCreator;
  }

  public static void injectViewModelFactory(HomeScreenFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(HomeScreenFragment instance) {
    // Base-class members are injected before the fragment's own fields, each from a new get call
    // on its provider.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    // The fragment's four fields follow; each call only assigns, so none depends on a value set by
    // another.
    injectConfigService(instance, configServiceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectShellPropsCreator(instance, shellPropsCreatorProvider.get());
    injectGetAllBookingsDetailsRNDTOUseCase(instance, getAllBookingsDetailsRNDTOUseCaseProvider.get());
  }
}
