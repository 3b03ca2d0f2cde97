/*
 * Supplies HowWorksViewModel instances. The constructor or create() stores five providers, and
 * each get() resolves all of them and passes the results to newInstance, which calls the view
 * model constructor. The only String dependency is the booking composite key. The IO dispatcher is
 * whatever CoroutineDispatcher binding the graph offers.
 */
package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetMTicketUseCase;
import com.ellaro.rosie.bdp.domain.usecase.ReleaseMTicketUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HowWorksViewModel_Factory implements Factory<HowWorksViewModel> {
  private final Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider;

  private final Provider<GetMTicketUseCase> getMTicketUseCaseProvider;

  private final Provider<ReleaseMTicketUseCase> releaseMTicketUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<String> bookingCompositeKeyProvider;

  /**
   * Keeps the providers unresolved. The ticket and booking-detail use cases are not requested
   * until a view model is actually built.
   */
  public HowWorksViewModel_Factory(Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<GetMTicketUseCase> getMTicketUseCaseProvider,
      Provider<ReleaseMTicketUseCase> releaseMTicketUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<String> bookingCompositeKeyProvider) {
    this.getBookingDetailsUseCaseProvider = getBookingDetailsUseCaseProvider;
    this.getMTicketUseCaseProvider = getMTicketUseCaseProvider;
    this.releaseMTicketUseCaseProvider = releaseMTicketUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
  }

  @Override
  public HowWorksViewModel get() {
    // Each call resolves the providers left to right, from the booking-details use case to the
    // composite key, and then builds a fresh HowWorksViewModel. Nothing is cached between calls.
    return newInstance(getBookingDetailsUseCaseProvider.get(), getMTicketUseCaseProvider.get(), releaseMTicketUseCaseProvider.get(), ioDispatcherProvider.get(), bookingCompositeKeyProvider.get());
  }

  public static HowWorksViewModel_Factory create(
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<GetMTicketUseCase> getMTicketUseCaseProvider,
      Provider<ReleaseMTicketUseCase> releaseMTicketUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<String> bookingCompositeKeyProvider) {
    return new HowWorksViewModel_Factory(getBookingDetailsUseCaseProvider, getMTicketUseCaseProvider, releaseMTicketUseCaseProvider, ioDispatcherProvider, bookingCompositeKeyProvider);
  }

  /**
   * Can be called directly with concrete dependencies. The argument order must match the
   * HowWorksViewModel constructor, with the dispatcher before the booking key.
   */
  public static HowWorksViewModel newInstance(
      GetBookingDetailsUseCase getBookingDetailsUseCase, GetMTicketUseCase getMTicketUseCase,
      ReleaseMTicketUseCase releaseMTicketUseCase, CoroutineDispatcher ioDispatcher,
      String bookingCompositeKey) {
    return new HowWorksViewModel(getBookingDetailsUseCase, getMTicketUseCase, releaseMTicketUseCase, ioDispatcher, bookingCompositeKey);
  }
}
