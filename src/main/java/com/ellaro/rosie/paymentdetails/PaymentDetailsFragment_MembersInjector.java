/*
 * Dagger members injector for PaymentDetailsFragment. injectMembers first fills the inherited
 * fields through the DaggerFragment and BaseFragment injectors, then the fragment's own fields.
 * Most dependencies are resolved once at injection time with get(). The oAuthService and
 * bookingService providers are stored as providers, so the fragment resolves them later;
 * bookingServiceProvider is read in onViewCreated. The static inject methods assign the fragment's
 * package-visible fields directly and can be called one at a time.
 */
package com.ellaro.rosie.paymentdetails;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.wsclient.ws.BookingWebService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class PaymentDetailsFragment_MembersInjector implements MembersInjector<PaymentDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;
  private final Provider<Locale> localeProvider;
  /**
   * This is typed as Provider<Object> and stored unchanged in the fragment's raw Provider field.
   */
  private final Provider<Object> oAuthServiceProvider;
  /**
   * The field receives this provider, not a service, and the fragment calls get() on it when it
   * builds its presenter.
   */
  private final Provider<BookingWebService> bookingServiceProvider;
  /**
   * Despite the name, this is a Provider<OAuthTokenProvider>. Its value is resolved during
   * injectMembers.
   */
  private final Provider<OAuthTokenProvider> oAuthTokenProvider;
  private final Provider<LoggerService> loggerServiceProvider;
  private final Provider<ConfigService> configServiceProvider;

  /**
   * All eight providers are stored unchanged. The argument order must match create, which forwards
   * its parameters in the same order.
   */
  public PaymentDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<Locale> localeProvider, Provider<Object> oAuthServiceProvider,
      Provider<BookingWebService> bookingServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<ConfigService> configServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.localeProvider = localeProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.bookingServiceProvider = bookingServiceProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.configServiceProvider = configServiceProvider;
  }

  public static MembersInjector<PaymentDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<Locale> localeProvider, Provider<Object> oAuthServiceProvider,
      Provider<BookingWebService> bookingServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<ConfigService> configServiceProvider) {
    return new PaymentDetailsFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, localeProvider, oAuthServiceProvider, bookingServiceProvider, oAuthTokenProvider, loggerServiceProvider, configServiceProvider);
  }

  @Override
  public void injectMembers(PaymentDetailsFragment instance) {
    // Superclass fields are injected before the fragment's own, first the DaggerFragment android
    // injector and then the BaseFragment field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    injectLocale(instance, localeProvider.get());
    // The provider itself is passed, not its value, so nothing is resolved here.
    injectOAuthService(instance, oAuthServiceProvider);
    // This defers creating the BookingWebService until the fragment asks for it.
    injectBookingServiceProvider(instance, bookingServiceProvider);
    // The token provider, logger and config service are resolved now, so the fragment keeps these
    // exact instances.
    injectOAuthTokenProvider(instance, oAuthTokenProvider.get());
    injectLoggerService(instance, loggerServiceProvider.get());
    injectConfigService(instance, configServiceProvider.get());
  }

  public static void injectLocale(PaymentDetailsFragment instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectOAuthService(PaymentDetailsFragment instance, Provider<Object> oAuthService) {
    instance.oAuthService = oAuthService;
  }

  public static void injectBookingServiceProvider(PaymentDetailsFragment instance,
      Provider<BookingWebService> bookingServiceProvider) {
    // The fragment field is a raw Provider, so the generic type is lost and the fragment must cast
    // the get() result.
    instance.bookingServiceProvider = bookingServiceProvider;
  }

  public static void injectOAuthTokenProvider(PaymentDetailsFragment instance,
      OAuthTokenProvider oAuthTokenProvider) {
    instance.oAuthTokenProvider = oAuthTokenProvider;
  }

  public static void injectLoggerService(PaymentDetailsFragment instance,
      LoggerService loggerService) {
    instance.loggerService = loggerService;
  }

  public static void injectConfigService(PaymentDetailsFragment instance,
      ConfigService configService) {
    instance.configService = configService;
  }
}
