package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.bdp.domain.usecase.IsFeedbackGivenUseCase;
import com.ellaro.rosie.bdp.domain.usecase.SaveFeedbackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The three provider fields are never assigned here; get() needs all of them set, and each call
 * builds a new view model.
 */
public final class TravelIndexFeedbackViewModel_Factory implements Factory<TravelIndexFeedbackViewModel> {
  public Provider<String> bookingCompositeKeyProvider;

  public Provider<IsFeedbackGivenUseCase> isFeedbackGivenUseCaseProvider;

  public Provider<SaveFeedbackUseCase> saveFeedbackUseCaseProvider;

  @Override
  public TravelIndexFeedbackViewModel get() {
    // The key comes first here, unlike the locale-first factories; keep this order in step with
    // the constructor.
    return newInstance(bookingCompositeKeyProvider.get(), isFeedbackGivenUseCaseProvider.get(), saveFeedbackUseCaseProvider.get());
  }

  public static TravelIndexFeedbackViewModel newInstance(String bookingCompositeKey,
      IsFeedbackGivenUseCase isFeedbackGivenUseCase, SaveFeedbackUseCase saveFeedbackUseCase) {
    return new TravelIndexFeedbackViewModel(bookingCompositeKey, isFeedbackGivenUseCase, saveFeedbackUseCase);
  }
}
