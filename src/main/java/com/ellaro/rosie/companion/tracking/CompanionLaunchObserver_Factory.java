/*
 * Supplies CompanionLaunchObserver instances from five providers: the BigBrother analytics
 * tracker, the preview card manager, the journey information and notification segment use cases,
 * and the logger service. get() draws one value from each provider, in the order the observer's
 * constructor takes them, and hands them to newInstance. create() builds the factory from
 * providers. newInstance builds an observer directly from ready values.
 */
package com.ellaro.rosie.companion.tracking;

import com.ellaro.rosie.companion.data.PreviewCardManager;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase;
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionLaunchObserver_Factory implements Factory<CompanionLaunchObserver> {
  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<PreviewCardManager> previewCardManagerProvider;

  private final Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider;

  private final Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  public CompanionLaunchObserver_Factory(Provider<BigBrother> bigBrotherProvider,
      Provider<PreviewCardManager> previewCardManagerProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider,
      Provider<LoggerService> loggerServiceProvider) {
    // The providers are only stored, not called, so none of the five dependencies is created until
    // get() runs.
    this.bigBrotherProvider = bigBrotherProvider;
    this.previewCardManagerProvider = previewCardManagerProvider;
    this.journeyInformationUseCaseProvider = journeyInformationUseCaseProvider;
    this.notificationSegmentUseCaseProvider = notificationSegmentUseCaseProvider;
    this.loggerServiceProvider = loggerServiceProvider;
  }

  @Override
  public CompanionLaunchObserver get() {
    // Every call reads all five providers again and constructs a new observer. Whether the
    // tracker, manager, use cases and logger are shared between observers depends on how each
    // provider is scoped.
    return newInstance(bigBrotherProvider.get(), previewCardManagerProvider.get(), journeyInformationUseCaseProvider.get(), notificationSegmentUseCaseProvider.get(), loggerServiceProvider.get());
  }

  public static CompanionLaunchObserver_Factory create(Provider<BigBrother> bigBrotherProvider,
      Provider<PreviewCardManager> previewCardManagerProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider,
      Provider<LoggerService> loggerServiceProvider) {
    return new CompanionLaunchObserver_Factory(bigBrotherProvider, previewCardManagerProvider, journeyInformationUseCaseProvider, notificationSegmentUseCaseProvider, loggerServiceProvider);
  }

  public static CompanionLaunchObserver newInstance(BigBrother bigBrother,
      PreviewCardManager previewCardManager, JourneyInformationUseCase journeyInformationUseCase,
      NotificationSegmentUseCase notificationSegmentUseCase, LoggerService loggerService) {
    // The arguments are forwarded unchanged, so any null passed in reaches the observer's
    // constructor as is.
    return new CompanionLaunchObserver(bigBrother, previewCardManager, journeyInformationUseCase, notificationSegmentUseCase, loggerService);
  }
}
