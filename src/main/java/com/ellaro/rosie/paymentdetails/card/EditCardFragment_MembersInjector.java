/*
 * Fills the injected fields of an EditCardFragment from the providers held by this injector.
 * injectMembers first sets the Android injector and the BaseFragment field, then this class's four
 * fields, so the inherited members are in place before the fragment's own. All four fields have to
 * be set before EditCardFragment.onCreate, which uses them to build the presenter and read the
 * user profile.
 */
package com.ellaro.rosie.paymentdetails.card;

import androidx.fragment.app.Fragment;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.wsclient.ws.BookingWebService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected member, including the two that belong to the base classes.
 */
public final class EditCardFragment_MembersInjector implements MembersInjector<EditCardFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;
    private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;
    private final Provider<BookingWebService> bookingServiceProvider;
    private final Provider<LoggerService> loggerServiceProvider;
    private final Provider<BigBrother> bigBrotherProvider;
    private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

    public EditCardFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
            Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
            Provider<BookingWebService> bookingServiceProvider,
            Provider<LoggerService> loggerServiceProvider,
            Provider<BigBrother> bigBrotherProvider,
            Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.injectableEmptyClassProvider = injectableEmptyClassProvider;
        this.bookingServiceProvider = bookingServiceProvider;
        this.loggerServiceProvider = loggerServiceProvider;
        this.bigBrotherProvider = bigBrotherProvider;
        this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    }

    public static MembersInjector<EditCardFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
            Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider, Provider<BookingWebService> bookingServiceProvider, Provider<LoggerService> loggerServiceProvider, Provider<BigBrother> bigBrotherProvider, Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider) {
        // Builds a new injector each time, wrapping the given providers without calling any of
        // them.
        return new EditCardFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, bookingServiceProvider, loggerServiceProvider, bigBrotherProvider, sharedPreferencesServiceProvider);
    }

    @Override
    public void injectMembers(EditCardFragment instance) {
        // The provider's value is passed through a raw cast to DispatchingAndroidInjector.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
        // Unlike the other fields, this hands over the Provider itself, so the fragment calls
        // get() on each use instead of receiving a single instance here.
        injectBookingServiceProvider(instance, bookingServiceProvider);
        // Each of these calls get() once per injection, so the fragment keeps whatever instance
        // the provider returns at that moment.
        injectLoggerService(instance, loggerServiceProvider.get());
        injectBigBrother(instance, bigBrotherProvider.get());
        injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    }

    /**
     * Static setters write straight into the package-visible fields, so this class must stay in
     * the fragment's package.
     */
    public static void injectBookingServiceProvider(EditCardFragment instance, Provider<BookingWebService> bookingServiceProvider) {
        instance.bookingServiceProvider = bookingServiceProvider;
    }

    public static void injectLoggerService(EditCardFragment instance, LoggerService loggerService) {
        instance.loggerService = loggerService;
    }

    public static void injectBigBrother(EditCardFragment instance, BigBrother bigBrother) {
        instance.bigBrother = bigBrother;
    }

    public static void injectSharedPreferencesService(EditCardFragment instance, EncryptedSharedPreferenceService sharedPreferencesService) {
        instance.sharedPreferencesService = sharedPreferencesService;
    }
}
