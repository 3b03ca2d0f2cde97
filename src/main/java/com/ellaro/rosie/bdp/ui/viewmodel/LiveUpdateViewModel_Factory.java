/*
 * Supplies LiveUpdateViewModel instances from ten providers. They cover the live journey use case,
 * the system location listener, notification and settings services, the subscribe, unsubscribe and
 * notification-registration use cases, an IO dispatcher, the booking composite key and the
 * analytics tracker. The constructor and create() only keep references. Each get() resolves every
 * provider and passes the values in the same fixed order through newInstance to the view model
 * constructor.
 */
package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.bdp.data.listener.SystemLocationListener;
import com.ellaro.rosie.bdp.domain.usecase.GetLiveJourneyUseCase;
import com.ellaro.rosie.bdp.domain.usecase.RegisterNotificationUseCase;
import com.ellaro.rosie.bdp.domain.usecase.SubscribeBookingUseCase;
import com.ellaro.rosie.bdp.domain.usecase.UnSubscribeBookingUseCase;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LiveUpdateViewModel_Factory implements Factory<LiveUpdateViewModel> {
  private final Provider<GetLiveJourneyUseCase> getLiveJourneyUseCaseProvider;

  private final Provider<SystemLocationListener> systemLocationListenerProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * The subscribe and unsubscribe use cases are injected side by side with distinct types. The
   * view model receives both, and this class never calls either.
   */
  private final Provider<SubscribeBookingUseCase> subscribeBookingUseCaseProvider;

  private final Provider<UnSubscribeBookingUseCase> unSubscribeBookingUseCaseProvider;

  private final Provider<RegisterNotificationUseCase> registerNotificationUseCaseProvider;

  /**
   * This class does not pick a dispatcher. It forwards whatever CoroutineDispatcher the graph
   * binds.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<String> bookingCompositesKeyProvider;

  /**
   * The analytics tracker comes last in every parameter list, after the booking key.
   * JourneyTabViewModel_Factory places its BigBrother fourth instead, so positions differ between
   * factories.
   */
  private final Provider<BigBrother> bigBrotherProvider;

  /**
   * Stores the ten providers without resolving any. The location listener and notification service
   * are first obtained when get() runs.
   */
  public LiveUpdateViewModel_Factory(Provider<GetLiveJourneyUseCase> getLiveJourneyUseCaseProvider,
      Provider<SystemLocationListener> systemLocationListenerProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SubscribeBookingUseCase> subscribeBookingUseCaseProvider,
      Provider<UnSubscribeBookingUseCase> unSubscribeBookingUseCaseProvider,
      Provider<RegisterNotificationUseCase> registerNotificationUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<String> bookingCompositesKeyProvider, Provider<BigBrother> bigBrotherProvider) {
    this.getLiveJourneyUseCaseProvider = getLiveJourneyUseCaseProvider;
    this.systemLocationListenerProvider = systemLocationListenerProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.subscribeBookingUseCaseProvider = subscribeBookingUseCaseProvider;
    this.unSubscribeBookingUseCaseProvider = unSubscribeBookingUseCaseProvider;
    this.registerNotificationUseCaseProvider = registerNotificationUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.bookingCompositesKeyProvider = bookingCompositesKeyProvider;
    this.bigBrotherProvider = bigBrotherProvider;
  }

  @Override
  public LiveUpdateViewModel get() {
    // Resolves the providers left to right, live journey use case first and BigBrother last. It
    // then builds a new LiveUpdateViewModel on every call.
    return newInstance(getLiveJourneyUseCaseProvider.get(), systemLocationListenerProvider.get(), notificationServiceProvider.get(), settingsServiceProvider.get(), subscribeBookingUseCaseProvider.get(), unSubscribeBookingUseCaseProvider.get(), registerNotificationUseCaseProvider.get(), ioDispatcherProvider.get(), bookingCompositesKeyProvider.get(), bigBrotherProvider.get());
  }

  public static LiveUpdateViewModel_Factory create(
      Provider<GetLiveJourneyUseCase> getLiveJourneyUseCaseProvider,
      Provider<SystemLocationListener> systemLocationListenerProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SubscribeBookingUseCase> subscribeBookingUseCaseProvider,
      Provider<UnSubscribeBookingUseCase> unSubscribeBookingUseCaseProvider,
      Provider<RegisterNotificationUseCase> registerNotificationUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<String> bookingCompositesKeyProvider, Provider<BigBrother> bigBrotherProvider) {
    return new LiveUpdateViewModel_Factory(getLiveJourneyUseCaseProvider, systemLocationListenerProvider, notificationServiceProvider, settingsServiceProvider, subscribeBookingUseCaseProvider, unSubscribeBookingUseCaseProvider, registerNotificationUseCaseProvider, ioDispatcherProvider, bookingCompositesKeyProvider, bigBrotherProvider);
  }

  /**
   * Builds the view model straight from resolved values. The order must match the
   * LiveUpdateViewModel constructor, with the dispatcher, the key and then the tracker at the end.
   */
  public static LiveUpdateViewModel newInstance(GetLiveJourneyUseCase getLiveJourneyUseCase,
      SystemLocationListener systemLocationListener, NotificationService notificationService,
      SettingsService settingsService, SubscribeBookingUseCase subscribeBookingUseCase,
      UnSubscribeBookingUseCase unSubscribeBookingUseCase,
      RegisterNotificationUseCase registerNotificationUseCase, CoroutineDispatcher ioDispatcher,
      String bookingCompositesKey, BigBrother bigBrother) {
    return new LiveUpdateViewModel(getLiveJourneyUseCase, systemLocationListener, notificationService, settingsService, subscribeBookingUseCase, unSubscribeBookingUseCase, registerNotificationUseCase, ioDispatcher, bookingCompositesKey, bigBrother);
  }
}
