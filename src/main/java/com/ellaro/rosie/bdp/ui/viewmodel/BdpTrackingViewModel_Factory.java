/*
 * Creates BdpTrackingViewModel instances from nine inputs held as javax.inject Providers. create
 * stores the providers. get resolves every one of them on each call and passes the values, in a
 * fixed order, to newInstance, which calls the view model constructor. newInstance can also be
 * called with values already in hand. All nine input types are also among those
 * BdpScopeViewModelFactory_Factory takes.
 */
package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetMTicketUseCase;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase;
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BdpTrackingViewModel_Factory implements Factory<BdpTrackingViewModel> {
  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider;

  private final Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider;

  /**
   * Named mTicketUseCaseProvider but typed GetMTicketUseCase. newInstance takes its value fourth,
   * as mTicketUseCase.
   */
  private final Provider<GetMTicketUseCase> mTicketUseCaseProvider;

  private final Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider;

  /**
   * This String and bookingPageSourceProvider are told apart only by position: the key is sixth,
   * the page source eighth, with the Boolean flag between them. Swapping the two in any one list
   * would compile.
   */
  private final Provider<String> bookingCompositeKeyProvider;

  /**
   * newInstance takes a primitive boolean, so get unboxes the Boolean from this provider. A null
   * value would throw NullPointerException before the view model is created.
   */
  private final Provider<Boolean> bookingJustBookedProvider;

  private final Provider<String> bookingPageSourceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BdpTrackingViewModel_Factory(Provider<BigBrother> bigBrotherProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider,
      Provider<GetMTicketUseCase> mTicketUseCaseProvider,
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider, Provider<Boolean> bookingJustBookedProvider,
      Provider<String> bookingPageSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
    this.journeyInformationUseCaseProvider = journeyInformationUseCaseProvider;
    this.notificationSegmentUseCaseProvider = notificationSegmentUseCaseProvider;
    this.mTicketUseCaseProvider = mTicketUseCaseProvider;
    this.getBookingDetailsUseCaseProvider = getBookingDetailsUseCaseProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
    this.bookingJustBookedProvider = bookingJustBookedProvider;
    this.bookingPageSourceProvider = bookingPageSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BdpTrackingViewModel get() {
    // Providers are called left to right in argument order, and each call returns a new
    // BdpTrackingViewModel. If one provider throws, the later ones are skipped and no view model
    // is built.
    return newInstance(bigBrotherProvider.get(), journeyInformationUseCaseProvider.get(), notificationSegmentUseCaseProvider.get(), mTicketUseCaseProvider.get(), getBookingDetailsUseCaseProvider.get(), bookingCompositeKeyProvider.get(), bookingJustBookedProvider.get(), bookingPageSourceProvider.get(), ioDispatcherProvider.get());
  }

  public static BdpTrackingViewModel_Factory create(Provider<BigBrother> bigBrotherProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider,
      Provider<GetMTicketUseCase> mTicketUseCaseProvider,
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider, Provider<Boolean> bookingJustBookedProvider,
      Provider<String> bookingPageSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BdpTrackingViewModel_Factory(bigBrotherProvider, journeyInformationUseCaseProvider, notificationSegmentUseCaseProvider, mTicketUseCaseProvider, getBookingDetailsUseCaseProvider, bookingCompositeKeyProvider, bookingJustBookedProvider, bookingPageSourceProvider, ioDispatcherProvider);
  }

  /**
   * Bypasses the providers entirely and passes each value on in the position it arrives in. The
   * order must match BdpTrackingViewModel's constructor, where a swapped key and page source would
   * still compile because both are Strings.
   */
  public static BdpTrackingViewModel newInstance(BigBrother bigBrother,
      JourneyInformationUseCase journeyInformationUseCase,
      NotificationSegmentUseCase notificationSegmentUseCase, GetMTicketUseCase mTicketUseCase,
      GetBookingDetailsUseCase getBookingDetailsUseCase, String bookingCompositeKey,
      boolean bookingJustBooked, String bookingPageSource, CoroutineDispatcher ioDispatcher) {
    return new BdpTrackingViewModel(bigBrother, journeyInformationUseCase, notificationSegmentUseCase, mTicketUseCase, getBookingDetailsUseCase, bookingCompositeKey, bookingJustBooked, bookingPageSource, ioDispatcher);
  }
}
