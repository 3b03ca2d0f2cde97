/*
 * Dagger members injector that fills the injectable fields of an AccountCreatedActivity from five
 * providers held for its lifetime. injectMembers first sets the fields declared higher in the
 * class hierarchy through their own injectors: the Android injector, then the BaseActivity field.
 * After that it sets this activity's events, locale and view-model factory fields. Each provider's
 * get() is called once per injectMembers call. The static inject methods each set a single field
 * and can also be called on their own.
 */
package com.ellaro.rosie.profile.account;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.service.EventsAware;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class AccountCreatedActivity_MembersInjector implements MembersInjector<AccountCreatedActivity> {
    private final Provider<DispatchingAndroidInjector> androidInjectorProvider;
    private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;
    private final Provider<Locale> localeProvider;
    private final Provider<EventsAware> mEventsAwareProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * The parameter order (events before locale) differs from the field order. create passes its
     * arguments straight through in that order, so provider3 must supply EventsAware and provider4
     * the Locale.
     */
    public AccountCreatedActivity_MembersInjector(Provider<DispatchingAndroidInjector> androidInjectorProvider, Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider, Provider<EventsAware> mEventsAwareProvider, Provider<Locale> localeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.injectableEmptyClassProvider = injectableEmptyClassProvider;
        this.mEventsAwareProvider = mEventsAwareProvider;
        this.localeProvider = localeProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<AccountCreatedActivity> create(Provider<DispatchingAndroidInjector> provider, Provider<BaseActivity.InjectableEmptyClass> provider2, Provider<EventsAware> provider3, Provider<Locale> provider4, Provider<ViewModelProvider.Factory> provider5) {
        return new AccountCreatedActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Superclass fields are filled before this activity's own, so once the last line runs every
     * listed field has been set.
     */
    public void injectMembers(AccountCreatedActivity accountCreatedActivity) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(accountCreatedActivity, this.androidInjectorProvider.get());
        BaseActivity_MembersInjector.injectInjectableEmptyClass(accountCreatedActivity, this.injectableEmptyClassProvider.get());
        injectMEventsAware(accountCreatedActivity, this.mEventsAwareProvider.get());
        injectLocale(accountCreatedActivity, this.localeProvider.get());
        injectViewModelFactory(accountCreatedActivity, this.viewModelFactoryProvider.get());
    }

    /**
     * Assigns the field directly, which is why the activity's field cannot be private; the same
     * holds for the two setters below.
     */
    public static void injectMEventsAware(AccountCreatedActivity accountCreatedActivity, EventsAware eventsAware) {
        accountCreatedActivity.mEventsAware = eventsAware;
    }

    public static void injectLocale(AccountCreatedActivity accountCreatedActivity, Locale locale) {
        accountCreatedActivity.locale = locale;
    }

    public static void injectViewModelFactory(AccountCreatedActivity accountCreatedActivity, ViewModelProvider.Factory factory) {
        accountCreatedActivity.viewModelFactory = factory;
    }
}
