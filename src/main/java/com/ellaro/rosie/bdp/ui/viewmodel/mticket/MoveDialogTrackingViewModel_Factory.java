/*
 * Supplies MoveDialogTrackingViewModel objects to Dagger, taking the same three inputs as the
 * another-device dialog factory: analytics, the m-ticket use case and the booking key. The
 * providers are kept in final fields and resolved on each get before newInstance runs the
 * constructor.
 */
package com.ellaro.rosie.bdp.ui.viewmodel.mticket;

import com.ellaro.rosie.bdp.domain.usecase.GetMTicketUseCase;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveDialogTrackingViewModel_Factory implements Factory<MoveDialogTrackingViewModel> {
  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<GetMTicketUseCase> mTicketUseCaseProvider;

  private final Provider<String> bookingCompositeKeyProvider;

  public MoveDialogTrackingViewModel_Factory(Provider<BigBrother> bigBrotherProvider,
      Provider<GetMTicketUseCase> mTicketUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
    this.mTicketUseCaseProvider = mTicketUseCaseProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
  }

  @Override
  public MoveDialogTrackingViewModel get() {
    // Resolves the providers left to right and builds a new view model on each call; if any
    // provider throws, the later ones are not consulted.
    return newInstance(bigBrotherProvider.get(), mTicketUseCaseProvider.get(), bookingCompositeKeyProvider.get());
  }

  public static MoveDialogTrackingViewModel_Factory create(
      Provider<BigBrother> bigBrotherProvider, Provider<GetMTicketUseCase> mTicketUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider) {
    return new MoveDialogTrackingViewModel_Factory(bigBrotherProvider, mTicketUseCaseProvider, bookingCompositeKeyProvider);
  }

  public static MoveDialogTrackingViewModel newInstance(BigBrother bigBrother,
      GetMTicketUseCase mTicketUseCase, String bookingCompositeKey) {
    // Usable without Dagger when all three values are already at hand; the order must match the
    // constructor parameters.
    return new MoveDialogTrackingViewModel(bigBrother, mTicketUseCase, bookingCompositeKey);
  }
}
