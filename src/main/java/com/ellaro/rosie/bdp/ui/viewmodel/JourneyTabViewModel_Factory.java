/*
 * Supplies JourneyTabViewModel instances. Nine providers are kept in final fields, and each get()
 * resolves them all and forwards the results through newInstance to the view model constructor.
 * Two dependencies are plain Strings, the page source and the booking composite key, with the
 * settings service between them in every parameter list. Their positions are the only thing
 * keeping them apart.
 */
package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetLiveJourneyUseCase;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.home.voucher.VoucherRepository;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JourneyTabViewModel_Factory implements Factory<JourneyTabViewModel> {
  private final Provider<GetLiveJourneyUseCase> getLiveJourneyUseCaseProvider;

  private final Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<ConfigService> configServiceProvider;

  /**
   * Same type as bookingCompositeKeyProvider. Passing these two in swapped positions compiles, but
   * the view model then receives the page source as its booking key and vice versa.
   */
  private final Provider<String> bdpPageSourceProvider;

  /**
   * Although the field is named prefService, it is typed SettingsService. Whatever the graph binds
   * for SettingsService is what gets injected.
   */
  private final Provider<SettingsService> prefServiceProvider;

  private final Provider<String> bookingCompositeKeyProvider;

  private final Provider<VoucherRepository> voucherRepositoryProvider;

  /**
   * Stores the providers without resolving them. Building the factory touches no logger, analytics
   * tracker or voucher repository; those are fetched only when get() runs.
   */
  public JourneyTabViewModel_Factory(Provider<GetLiveJourneyUseCase> getLiveJourneyUseCaseProvider,
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<LoggerService> loggerServiceProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<ConfigService> configServiceProvider, Provider<String> bdpPageSourceProvider,
      Provider<SettingsService> prefServiceProvider,
      Provider<String> bookingCompositeKeyProvider,
      Provider<VoucherRepository> voucherRepositoryProvider) {
    this.getLiveJourneyUseCaseProvider = getLiveJourneyUseCaseProvider;
    this.getBookingDetailsUseCaseProvider = getBookingDetailsUseCaseProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.configServiceProvider = configServiceProvider;
    this.bdpPageSourceProvider = bdpPageSourceProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
    this.voucherRepositoryProvider = voucherRepositoryProvider;
  }

  @Override
  public JourneyTabViewModel get() {
    // Arguments are evaluated left to right, so the live journey use case is requested first and
    // the voucher repository last. Each call returns a new JourneyTabViewModel.
    return newInstance(getLiveJourneyUseCaseProvider.get(), getBookingDetailsUseCaseProvider.get(), loggerServiceProvider.get(), bigBrotherProvider.get(), configServiceProvider.get(), bdpPageSourceProvider.get(), prefServiceProvider.get(), bookingCompositeKeyProvider.get(), voucherRepositoryProvider.get());
  }

  /**
   * Forwards the nine providers to the constructor in identical order and adds nothing else.
   */
  public static JourneyTabViewModel_Factory create(
      Provider<GetLiveJourneyUseCase> getLiveJourneyUseCaseProvider,
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<LoggerService> loggerServiceProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<ConfigService> configServiceProvider, Provider<String> bdpPageSourceProvider,
      Provider<SettingsService> prefServiceProvider,
      Provider<String> bookingCompositeKeyProvider,
      Provider<VoucherRepository> voucherRepositoryProvider) {
    return new JourneyTabViewModel_Factory(getLiveJourneyUseCaseProvider, getBookingDetailsUseCaseProvider, loggerServiceProvider, bigBrotherProvider, configServiceProvider, bdpPageSourceProvider, prefServiceProvider, bookingCompositeKeyProvider, voucherRepositoryProvider);
  }

  /**
   * Builds the view model straight from resolved values, bypassing the providers. The order must
   * follow the JourneyTabViewModel constructor exactly, especially for the two String parameters.
   */
  public static JourneyTabViewModel newInstance(GetLiveJourneyUseCase getLiveJourneyUseCase,
      GetBookingDetailsUseCase getBookingDetailsUseCase, LoggerService loggerService,
      BigBrother bigBrother, ConfigService configService, String bdpPageSource,
      SettingsService prefService, String bookingCompositeKey, VoucherRepository voucherRepository) {
    return new JourneyTabViewModel(getLiveJourneyUseCase, getBookingDetailsUseCase, loggerService, bigBrother, configService, bdpPageSource, prefService, bookingCompositeKey, voucherRepository);
  }
}
