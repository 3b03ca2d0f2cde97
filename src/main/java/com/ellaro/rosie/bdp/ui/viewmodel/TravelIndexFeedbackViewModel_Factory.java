/*
 * Builds a travel index feedback view model from a booking key and two feedback use cases, each
 * held as a provider and read only when get() runs.
 */
package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.bdp.domain.usecase.IsFeedbackGivenUseCase;
import com.ellaro.rosie.bdp.domain.usecase.SaveFeedbackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The three providers are passed to the constructor (or create()); get() uses all of them, and
 * each call builds a new view model.
 */
public final class TravelIndexFeedbackViewModel_Factory implements Factory<TravelIndexFeedbackViewModel> {
  /**
   * Supplies the booking composite key, which is the first view model argument here, unlike the
   * provider information factory, where the key comes last.
   */
  private final Provider<String> bookingCompositeKeyProvider;

  private final Provider<IsFeedbackGivenUseCase> isFeedbackGivenUseCaseProvider;

  private final Provider<SaveFeedbackUseCase> saveFeedbackUseCaseProvider;

  public TravelIndexFeedbackViewModel_Factory(
      Provider<String> bookingCompositeKeyProvider,
      Provider<IsFeedbackGivenUseCase> isFeedbackGivenUseCaseProvider,
      Provider<SaveFeedbackUseCase> saveFeedbackUseCaseProvider) {
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
    this.isFeedbackGivenUseCaseProvider = isFeedbackGivenUseCaseProvider;
    this.saveFeedbackUseCaseProvider = saveFeedbackUseCaseProvider;
  }

  @Override
  public TravelIndexFeedbackViewModel get() {
    // Reads each provider once per call in field order: the key first, then the feedback check use
    // case, then the save use case.
    return newInstance(bookingCompositeKeyProvider.get(), isFeedbackGivenUseCaseProvider.get(), saveFeedbackUseCaseProvider.get());
  }

  public static TravelIndexFeedbackViewModel_Factory create(
      Provider<String> bookingCompositeKeyProvider,
      Provider<IsFeedbackGivenUseCase> isFeedbackGivenUseCaseProvider,
      Provider<SaveFeedbackUseCase> saveFeedbackUseCaseProvider) {
    return new TravelIndexFeedbackViewModel_Factory(
        bookingCompositeKeyProvider, isFeedbackGivenUseCaseProvider, saveFeedbackUseCaseProvider);
  }

  /**
   * Static entry point that skips the providers; its argument order is key, feedback check use
   * case, save use case, as the constructor expects.
   */
  public static TravelIndexFeedbackViewModel newInstance(String bookingCompositeKey,
      IsFeedbackGivenUseCase isFeedbackGivenUseCase, SaveFeedbackUseCase saveFeedbackUseCase) {
    return new TravelIndexFeedbackViewModel(bookingCompositeKey, isFeedbackGivenUseCase, saveFeedbackUseCase);
  }
}
