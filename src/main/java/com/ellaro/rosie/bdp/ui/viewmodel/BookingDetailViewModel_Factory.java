/*
 * Builds BookingDetailViewModel instances for Dagger. The constructor and create() capture
 * fourteen Provider handles once. Each call to get() pulls one value from every provider and hands
 * them, in a fixed positional order, to newInstance, which calls the view model constructor. The
 * class holds no state beyond the final provider references. Whether two view models share a
 * repository, config service or dispatcher therefore depends on how each Provider is bound, not on
 * this code.
 */
package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.bdp.domain.usecase.CanShowNPSPostBookingSurveyUseCase;
import com.ellaro.rosie.bdp.domain.usecase.FetchBookingFileUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetBookingCancellationStatusUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetMTicketUseCase;
import com.ellaro.rosie.bdp.domain.usecase.ResendBookingConfirmationEmailUseCase;
import com.ellaro.rosie.bdp.domain.usecase.UpdateBookingUseCase;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.navigation.RosieExternalRouter;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * As a Dagger Factory, this object is itself a Provider of BookingDetailViewModel. Any code
 * holding it can call get(), and every call constructs a brand new view model through newInstance.
 */
public final class BookingDetailViewModel_Factory implements Factory<BookingDetailViewModel> {
  /**
   * The Locale is resolved at the moment get() runs, not when the factory is built. A view model
   * created later therefore sees whatever Locale the binding yields at that time.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<GetMTicketUseCase> getMTicketUseCaseProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  private final Provider<GetBookingCancellationStatusUseCase> bookingCancellationStatusUseCaseProvider;

  private final Provider<ResendBookingConfirmationEmailUseCase> resendBookingConfirmationEmailUseCaseProvider;

  private final Provider<FetchBookingFileUseCase> fetchBookingFileUseCaseProvider;

  private final Provider<UpdateBookingUseCase> updateBookingUseCaseProvider;

  private final Provider<CanShowNPSPostBookingSurveyUseCase> canShowNPSPostBookingSurveyUseCaseProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<RosieExternalRouter> routerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * bookingCompositeKeyProvider and sourceTypeProvider share the type Provider<String>, so only
   * their position tells them apart. Swapping them in the constructor, create() or newInstance
   * still compiles, but it hands the view model the source type as its booking key and vice versa.
   */
  private final Provider<String> bookingCompositeKeyProvider;

  private final Provider<String> sourceTypeProvider;

  /**
   * Only stores the providers and resolves none of them. Creating the factory therefore triggers
   * no repository, use case or router construction; that work waits until get() is called.
   */
  public BookingDetailViewModel_Factory(Provider<Locale> localeProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<GetMTicketUseCase> getMTicketUseCaseProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider,
      Provider<GetBookingCancellationStatusUseCase> bookingCancellationStatusUseCaseProvider,
      Provider<ResendBookingConfirmationEmailUseCase> resendBookingConfirmationEmailUseCaseProvider,
      Provider<FetchBookingFileUseCase> fetchBookingFileUseCaseProvider,
      Provider<UpdateBookingUseCase> updateBookingUseCaseProvider,
      Provider<CanShowNPSPostBookingSurveyUseCase> canShowNPSPostBookingSurveyUseCaseProvider,
      Provider<ConfigService> configServiceProvider, Provider<RosieExternalRouter> routerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<String> bookingCompositeKeyProvider, Provider<String> sourceTypeProvider) {
    // Providers are stored as given, with no null check. A null provider goes unnoticed until
    // get() dereferences it and throws NullPointerException.
    this.localeProvider = localeProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.getMTicketUseCaseProvider = getMTicketUseCaseProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
    this.bookingCancellationStatusUseCaseProvider = bookingCancellationStatusUseCaseProvider;
    this.resendBookingConfirmationEmailUseCaseProvider = resendBookingConfirmationEmailUseCaseProvider;
    this.fetchBookingFileUseCaseProvider = fetchBookingFileUseCaseProvider;
    this.updateBookingUseCaseProvider = updateBookingUseCaseProvider;
    this.canShowNPSPostBookingSurveyUseCaseProvider = canShowNPSPostBookingSurveyUseCaseProvider;
    this.configServiceProvider = configServiceProvider;
    this.routerProvider = routerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
    this.sourceTypeProvider = sourceTypeProvider;
  }

  @Override
  public BookingDetailViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order, locale first and sourceType last. If a provider throws, the later providers are never
    // queried and no view model is created.
    return newInstance(localeProvider.get(), bookingRepositoryProvider.get(),
        getMTicketUseCaseProvider.get(), envURLsServiceProvider.get(),
        bookingCancellationStatusUseCaseProvider.get(),
        resendBookingConfirmationEmailUseCaseProvider.get(), fetchBookingFileUseCaseProvider.get(),
        updateBookingUseCaseProvider.get(), canShowNPSPostBookingSurveyUseCaseProvider.get(),
        configServiceProvider.get(), routerProvider.get(), ioDispatcherProvider.get(),
        bookingCompositeKeyProvider.get(), sourceTypeProvider.get());
  }

  /**
   * Forwards all fourteen providers to the constructor unchanged and in the same order. It adds no
   * caching, so each call yields an independent factory with its own field set.
   */
  public static BookingDetailViewModel_Factory create(Provider<Locale> localeProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<GetMTicketUseCase> getMTicketUseCaseProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider,
      Provider<GetBookingCancellationStatusUseCase> bookingCancellationStatusUseCaseProvider,
      Provider<ResendBookingConfirmationEmailUseCase> resendBookingConfirmationEmailUseCaseProvider,
      Provider<FetchBookingFileUseCase> fetchBookingFileUseCaseProvider,
      Provider<UpdateBookingUseCase> updateBookingUseCaseProvider,
      Provider<CanShowNPSPostBookingSurveyUseCase> canShowNPSPostBookingSurveyUseCaseProvider,
      Provider<ConfigService> configServiceProvider, Provider<RosieExternalRouter> routerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<String> bookingCompositeKeyProvider, Provider<String> sourceTypeProvider) {
    return new BookingDetailViewModel_Factory(localeProvider, bookingRepositoryProvider,
        getMTicketUseCaseProvider, envURLsServiceProvider, bookingCancellationStatusUseCaseProvider, resendBookingConfirmationEmailUseCaseProvider, fetchBookingFileUseCaseProvider, updateBookingUseCaseProvider, canShowNPSPostBookingSurveyUseCaseProvider, configServiceProvider, routerProvider, ioDispatcherProvider, bookingCompositeKeyProvider, sourceTypeProvider);
  }

  /**
   * Takes already-resolved values rather than providers, so a view model can be built without any
   * Provider at all. The parameter list mirrors the BookingDetailViewModel constructor one-to-one,
   * and the two Strings must keep their places, bookingCompositeKey before sourceType.
   */
  public static BookingDetailViewModel newInstance(Locale locale, BookingRepository bookingRepository,
      GetMTicketUseCase getMTicketUseCase, EnvironmentURLsService envURLsService,
      GetBookingCancellationStatusUseCase bookingCancellationStatusUseCase,
      ResendBookingConfirmationEmailUseCase resendBookingConfirmationEmailUseCase,
      FetchBookingFileUseCase fetchBookingFileUseCase, UpdateBookingUseCase updateBookingUseCase,
      CanShowNPSPostBookingSurveyUseCase canShowNPSPostBookingSurveyUseCase,
      ConfigService configService, RosieExternalRouter router, CoroutineDispatcher ioDispatcher,
      String bookingCompositeKey, String sourceType) {
    return new BookingDetailViewModel(locale, bookingRepository, getMTicketUseCase, envURLsService, bookingCancellationStatusUseCase, resendBookingConfirmationEmailUseCase, fetchBookingFileUseCase, updateBookingUseCase, canShowNPSPostBookingSurveyUseCase, configService, router, ioDispatcher, bookingCompositeKey, sourceType);
  }
}
