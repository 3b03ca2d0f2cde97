/*
 * Produces AnotherDeviceDialogTrackingViewModel objects for Dagger from three providers: the
 * analytics object, the m-ticket use case and the booking key. The providers are fixed when the
 * factory is built. Each get resolves them in that order and passes the results to newInstance,
 * which runs the constructor.
 */
package com.ellaro.rosie.bdp.ui.viewmodel.mticket;

import com.ellaro.rosie.bdp.domain.usecase.GetMTicketUseCase;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnotherDeviceDialogTrackingViewModel_Factory implements Factory<AnotherDeviceDialogTrackingViewModel> {
  /**
   * The analytics object is passed on to the view model as it is; the factory never calls it.
   */
  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<GetMTicketUseCase> mTicketUseCaseProvider;

  private final Provider<String> bookingCompositeKeyProvider;

  public AnotherDeviceDialogTrackingViewModel_Factory(Provider<BigBrother> bigBrotherProvider,
      Provider<GetMTicketUseCase> mTicketUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
    this.mTicketUseCaseProvider = mTicketUseCaseProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
  }

  @Override
  public AnotherDeviceDialogTrackingViewModel get() {
    // Argument order follows the constructor: analytics, then use case, then key. A provider that
    // throws stops the call before any view model exists.
    return newInstance(bigBrotherProvider.get(), mTicketUseCaseProvider.get(), bookingCompositeKeyProvider.get());
  }

  public static AnotherDeviceDialogTrackingViewModel_Factory create(
      Provider<BigBrother> bigBrotherProvider, Provider<GetMTicketUseCase> mTicketUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider) {
    return new AnotherDeviceDialogTrackingViewModel_Factory(bigBrotherProvider, mTicketUseCaseProvider, bookingCompositeKeyProvider);
  }

  public static AnotherDeviceDialogTrackingViewModel newInstance(BigBrother bigBrother,
      GetMTicketUseCase mTicketUseCase, String bookingCompositeKey) {
    return new AnotherDeviceDialogTrackingViewModel(bigBrother, mTicketUseCase, bookingCompositeKey);
  }
}
