/*
 * Fills the injectable fields of a MobileTicketViewerActivity that already exists; it does not
 * construct the activity. injectMembers first delegates to the injectors for
 * DaggerAppCompatActivity's Android injector and BaseActivity's InjectableEmptyClass. It then sets
 * the activity's own ticketsRepository and windowConfigUtil fields from their providers. The
 * static inject methods write these fields directly, so each can be called on its own with a
 * concrete value.
 */
package com.ellaro.rosie.tickets.mot;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.util.WindowConfigUtil;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MobileTicketViewerActivity_MembersInjector implements MembersInjector<MobileTicketViewerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<WindowConfigUtil> windowConfigUtilProvider;

  public MobileTicketViewerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<WindowConfigUtil> windowConfigUtilProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.windowConfigUtilProvider = windowConfigUtilProvider;
  }

  public static MembersInjector<MobileTicketViewerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<WindowConfigUtil> windowConfigUtilProvider) {
    return new MobileTicketViewerActivity_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, ticketsRepositoryProvider, windowConfigUtilProvider);
  }

  @Override
  public void injectMembers(MobileTicketViewerActivity instance) {
    // The inherited members are set before the activity's own fields. Each provider is asked once
    // per injectMembers call, so injecting the same activity twice replaces every field with
    // freshly provided values.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    injectTicketsRepository(instance, ticketsRepositoryProvider.get());
    injectWindowConfigUtil(instance, windowConfigUtilProvider.get());
  }

  /**
   * A plain field assignment with no null check. The field must be visible from this package, so
   * making ticketsRepository private in the activity would stop this method compiling.
   */
  public static void injectTicketsRepository(MobileTicketViewerActivity instance,
      TicketsRepository ticketsRepository) {
    instance.ticketsRepository = ticketsRepository;
  }

  /**
   * Like injectTicketsRepository, this overwrites windowConfigUtil with whatever value is passed,
   * including null.
   */
  public static void injectWindowConfigUtil(MobileTicketViewerActivity instance,
      WindowConfigUtil windowConfigUtil) {
    instance.windowConfigUtil = windowConfigUtil;
  }
}
