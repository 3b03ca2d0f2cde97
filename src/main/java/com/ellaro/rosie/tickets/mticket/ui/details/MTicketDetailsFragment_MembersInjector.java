/*
 * Fills the four injectable fields of an MTicketDetailsFragment from Dagger providers captured at
 * construction. Each injectMembers call reads every provider once. It sets the DaggerFragment
 * android injector and the BaseFragment field first, then the fragment's own view model factory
 * and locale, so one injector can be applied to many fragment instances.
 */
package com.ellaro.rosie.tickets.mticket.ui.details;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.tickets.mticket.MTicketsViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class MTicketDetailsFragment_MembersInjector implements MembersInjector<MTicketDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  /**
   * The fragment is given a MTicketsViewModelFactory, the same type the viewer activity receives;
   * whether both get the same instance depends on how that binding is scoped.
   */
  private final Provider<MTicketsViewModelFactory> viewModelFactoryProvider;

  private final Provider<Locale> localeProvider;

  public MTicketDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<MTicketsViewModelFactory> viewModelFactoryProvider,
      Provider<Locale> localeProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<MTicketDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<MTicketsViewModelFactory> viewModelFactoryProvider,
      Provider<Locale> localeProvider) {
    return new MTicketDetailsFragment_MembersInjector(
        androidInjectorProvider,
        injectableEmptyClassProvider,
        viewModelFactoryProvider,
        localeProvider);
  }

  @Override
  public void injectMembers(MTicketDetailsFragment instance) {
    // Fields declared higher in the hierarchy are assigned before the fragment's own fields; all
    // four are simple assignments with no dependence on one another.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocale(instance, localeProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must be visible from this package; a null
   * value is stored without a check.
   */
  public static void injectViewModelFactory(MTicketDetailsFragment instance,
      MTicketsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The locale comes from its own provider, read once per injection, so the fragment keeps
   * whatever value that provider returned at that moment.
   */
  public static void injectLocale(MTicketDetailsFragment instance, Locale locale) {
    instance.locale = locale;
  }
}
