/*
 * Fills the injectable fields of an MTicketViewerActivity from seven Dagger providers. The
 * providers are captured once, through the constructor or the static create factory. Each
 * injectMembers call then asks every provider for a value and writes it into the given activity,
 * so one injector can serve any number of activity instances. Fields declared higher in the
 * hierarchy are set first, through the DaggerAppCompatActivity and BaseActivity injectors, then
 * the activity's own five fields through the static inject methods, which other code can also call
 * to set a single field.
 */
package com.ellaro.rosie.tickets.mticket.ui;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tickets.mticket.MTicketsViewModelFactory;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class MTicketViewerActivity_MembersInjector implements MembersInjector<MTicketViewerActivity> {
  /**
   * Providers are stored rather than values, so get() runs anew on each injectMembers call;
   * whether that yields a fresh or a shared object depends on how the binding is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<MTicketsViewModelFactory> mTicketsViewModelFactoryProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<LocationAwareService> locationAwareServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  public MTicketViewerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<MTicketsViewModelFactory> mTicketsViewModelFactoryProvider,
      Provider<Locale> localeProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.mTicketsViewModelFactoryProvider = mTicketsViewModelFactoryProvider;
    this.localeProvider = localeProvider;
    this.locationAwareServiceProvider = locationAwareServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
  }

  /**
   * Same result as calling the constructor, but returned as the MembersInjector interface so
   * callers do not depend on this concrete class.
   */
  public static MembersInjector<MTicketViewerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<MTicketsViewModelFactory> mTicketsViewModelFactoryProvider,
      Provider<Locale> localeProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider) {
    return new MTicketViewerActivity_MembersInjector(
        androidInjectorProvider,
        injectableEmptyClassProvider,
        mTicketsViewModelFactoryProvider,
        localeProvider,
        locationAwareServiceProvider,
        bigBrotherProvider,
        ticketsRepositoryProvider);
  }

  @Override
  public void injectMembers(MTicketViewerActivity instance) {
    // Each provider's get() runs exactly once per call, so one activity costs seven lookups; the
    // android injector and the BaseActivity field are set before the activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    // The remaining five assignments go through the public static helpers below, so injecting a
    // single field by hand gives the same result as this full pass.
    injectMTicketsViewModelFactory(instance, mTicketsViewModelFactoryProvider.get());
    injectLocale(instance, localeProvider.get());
    injectLocationAwareService(instance, locationAwareServiceProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectTicketsRepository(instance, ticketsRepositoryProvider.get());
  }

  /**
   * Writes straight to the field, so mTicketsViewModelFactory must be visible from this package; a
   * null argument is stored as is, with no check.
   */
  public static void injectMTicketsViewModelFactory(MTicketViewerActivity instance,
      MTicketsViewModelFactory mTicketsViewModelFactory) {
    instance.mTicketsViewModelFactory = mTicketsViewModelFactory;
  }

  public static void injectLocale(MTicketViewerActivity instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectLocationAwareService(MTicketViewerActivity instance,
      LocationAwareService locationAwareService) {
    instance.locationAwareService = locationAwareService;
  }

  public static void injectBigBrother(MTicketViewerActivity instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  /**
   * Like the other helpers, this only assigns the field and does not read any other field of the
   * activity, so the helpers can be called in any order.
   */
  public static void injectTicketsRepository(MTicketViewerActivity instance,
      TicketsRepository ticketsRepository) {
    instance.ticketsRepository = ticketsRepository;
  }
}
