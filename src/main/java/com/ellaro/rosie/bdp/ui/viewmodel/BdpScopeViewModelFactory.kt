/*
 * Builds every ViewModel that this booking flow asks for, using one set of injected services and a
 * few booking values fixed when the factory is constructed. ViewModelProvider passes the requested
 * class to create. The when block tests that class against each known ViewModel in turn and calls
 * the first matching constructor with only the dependencies that ViewModel takes, so all
 * ViewModels from one factory share the same booking key, dispatcher and services. The factory
 * keeps no mutable state and no instances: reuse comes from the ViewModelStore that calls it, and
 * a class with no branch fails with IllegalArgumentException.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ellaro.rosie.bdp.ProgressUpdateCollector
import com.ellaro.rosie.bdp.ProgressUpdatePersistent
import com.ellaro.rosie.bdp.ProgressUpdateTracker
import com.ellaro.rosie.bdp.data.listener.SystemLocationListener
import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bdp.data.repository.MTicketRepository
import com.ellaro.rosie.bdp.di.BdpActivityScope
import com.ellaro.rosie.bdp.domain.usecase.CanShowNPSPostBookingSurveyUseCase
import com.ellaro.rosie.bdp.domain.usecase.DownloadMTicketUseCase
import com.ellaro.rosie.bdp.domain.usecase.FetchBookingFileUseCase
import com.ellaro.rosie.bdp.domain.usecase.GetBookingCancellationStatusUseCase
import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase
import com.ellaro.rosie.bdp.domain.usecase.GetLiveJourneyUseCase
import com.ellaro.rosie.bdp.domain.usecase.GetMTicketUseCase
import com.ellaro.rosie.bdp.domain.usecase.GetOnwardJourneySuggestionUseCase
import com.ellaro.rosie.bdp.domain.usecase.GetPartnersUseCase
import com.ellaro.rosie.bdp.domain.usecase.RegisterNotificationUseCase
import com.ellaro.rosie.bdp.domain.usecase.ReleaseMTicketUseCase
import com.ellaro.rosie.bdp.domain.usecase.ResendBookingConfirmationEmailUseCase
import com.ellaro.rosie.bdp.domain.usecase.SubscribeBookingUseCase
import com.ellaro.rosie.bdp.domain.usecase.UnSubscribeBookingUseCase
import com.ellaro.rosie.bdp.domain.usecase.UpdateBookingUseCase
import com.ellaro.rosie.bdp.ui.viewmodel.mticket.AnotherDeviceDialogTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.mticket.MTicketViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.mticket.MoveDialogTrackingViewModel
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.companion.data.AirportTransferManager
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.data.util.CurrencyPreferences
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.home.voucher.VoucherRepository
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.notifications.service.NotificationService
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase

import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher

@Suppress("LongParameterList")
@BdpActivityScope
class BdpScopeViewModelFactory(
    private val app: Application,
    private val companionService: CompanionService,
    private val configService: ConfigService,
    private val sharedPreferences: SettingsService,
    private val progressUpdateCollector: ProgressUpdateCollector,
    private val progressUpdateTracker: ProgressUpdateTracker,
    private val progressUpdatePersistent: ProgressUpdatePersistent,
    private val ticketsRepository: TicketsRepository,
    private val bookingRepository: BookingRepository,
    private val airportTransferManager: AirportTransferManager,
    private val locationAwareService: LocationAwareService,
    private val locale: Locale,
    private val mTicketRepository: MTicketRepository,
    private val envURLsService: EnvironmentURLsService,
    private val journeyInformationUseCase: JourneyInformationUseCase,
    private val notificationSegmentUseCase: NotificationSegmentUseCase,
    private val bigBrother: BigBrother,
    private val notificationService: NotificationService,
    private val settingsService: SettingsService,
    private val getOnwardJourneySuggestionUseCase: GetOnwardJourneySuggestionUseCase,
    private val systemLocationListener: SystemLocationListener,
    private val getMTicketUseCase: GetMTicketUseCase,
    private val getBookingDetailsUseCase: GetBookingDetailsUseCase,
    private val getLiveJourneyUseCase: GetLiveJourneyUseCase,
    private val getBookingCancellationStatusUseCase: GetBookingCancellationStatusUseCase,
    private val subscribeBookingUseCase: SubscribeBookingUseCase,
    private val unSubscribeBookingUseCase: UnSubscribeBookingUseCase,
    private val resendBookingConfirmationEmailUseCase: ResendBookingConfirmationEmailUseCase,
    private val registerNotificationUseCase: RegisterNotificationUseCase,
    private val fetchBookingFileUseCase: FetchBookingFileUseCase,
    private val updateBookingUseCase: UpdateBookingUseCase,
    private val currencyPreferences: CurrencyPreferences,
    private val canShowNPSPostBookingSurveyUseCase: CanShowNPSPostBookingSurveyUseCase,
    private val getPartnersUseCase: GetPartnersUseCase,
    private val downloadMTicketUseCase: DownloadMTicketUseCase,
    private val releaseMTicketUseCase: ReleaseMTicketUseCase,
    private val router: RosieExternalRouter,
    private val loggerService: LoggerService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val bookingCompositeKey: String,
    private val bookingJustBooked: Boolean,
    private val bookingPageSource: String,
    private val sourceType: String,
    private val voucherRepository: VoucherRepository
) : ViewModelProvider.Factory {

    // isAssignableFrom is true when modelClass is the listed class or one of its supertypes, so
    // branch order matters. A request for a supertype shared by several branches, such as
    // ViewModel itself, takes the first branch and gets a BookingDetailViewModel. In every
    // matching branch the new object is an instance of modelClass, so modelClass.cast returns it
    // as T without throwing. Each call builds a fresh instance; ViewModelProvider calls create
    // only when its store has no instance under the requested key.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // Takes the widest set of use cases and is the only ViewModel given sourceType. The
        // arguments are positional, so the order here must match the constructor. For example,
        // swapping bookingCompositeKey and sourceType would compile, because both are String, but
        // would mix up the two values.
        modelClass.isAssignableFrom(BookingDetailViewModel::class.java) -> modelClass.cast(
            BookingDetailViewModel(
                locale,
                bookingRepository,
                getMTicketUseCase,
                envURLsService,
                getBookingCancellationStatusUseCase,
                resendBookingConfirmationEmailUseCase,
                fetchBookingFileUseCase,
                updateBookingUseCase,
                canShowNPSPostBookingSurveyUseCase,
                configService,
                router,
                ioDispatcher,
                bookingCompositeKey,
                sourceType
            )
        )

        // Besides BdpTrackingViewModel, this is the only ViewModel given bookingPageSource, and it
        // is the only one given voucherRepository. It receives sharedPreferences, not
        // settingsService.
        modelClass.isAssignableFrom(JourneyTabViewModel::class.java) -> modelClass.cast(
            JourneyTabViewModel(
                getLiveJourneyUseCase,
                getBookingDetailsUseCase,
                loggerService,
                bigBrother,
                configService,
                bookingPageSource,
                sharedPreferences,
                bookingCompositeKey,
                voucherRepository
            )
        )

        // The only consumer of companionService, the three progress-update objects,
        // ticketsRepository, airportTransferManager and locationAwareService. Unlike most
        // branches, no ioDispatcher is passed here.
        modelClass.isAssignableFrom(JourneyViewModel::class.java) -> modelClass.cast(
            JourneyViewModel(
                companionService,
                configService,
                sharedPreferences,
                progressUpdateCollector,
                progressUpdateTracker,
                progressUpdatePersistent,
                ticketsRepository,
                airportTransferManager,
                locationAwareService,
                bookingRepository,
                bookingCompositeKey
            )
        )

        // The only ViewModel that receives bookingJustBooked, journeyInformationUseCase and
        // notificationSegmentUseCase. It also gets bookingPageSource, the same value
        // JourneyTabViewModel receives.
        modelClass.isAssignableFrom(BdpTrackingViewModel::class.java) -> modelClass.cast(
            BdpTrackingViewModel(
                bigBrother,
                journeyInformationUseCase,
                notificationSegmentUseCase,
                getMTicketUseCase,
                getBookingDetailsUseCase,
                bookingCompositeKey,
                bookingJustBooked,
                bookingPageSource,
                ioDispatcher
            )
        )

        // Built from the same three arguments as AnotherDeviceDialogTrackingViewModel. It still
        // needs its own branch because the two are distinct classes.
        modelClass.isAssignableFrom(MoveDialogTrackingViewModel::class.java) -> modelClass.cast(
            MoveDialogTrackingViewModel(
                bigBrother,
                getMTicketUseCase,
                bookingCompositeKey
            )
        )

        // The only consumer of systemLocationListener, notificationService and the subscribe,
        // unsubscribe and register-notification use cases. It takes the settingsService parameter
        // rather than sharedPreferences, and bigBrother comes last in its argument list.
        modelClass.isAssignableFrom(LiveUpdateViewModel::class.java) -> modelClass.cast(
            LiveUpdateViewModel(
                getLiveJourneyUseCase,
                systemLocationListener,
                notificationService,
                settingsService,
                subscribeBookingUseCase,
                unSubscribeBookingUseCase,
                registerNotificationUseCase,
                ioDispatcher,
                bookingCompositeKey,
                bigBrother
            )
        )

        // The argument order differs from most branches: the booking key comes first and the
        // Application comes last.
        modelClass.isAssignableFrom(OnwardJourneyRecommendationsViewModel::class.java) -> modelClass.cast(
            OnwardJourneyRecommendationsViewModel(
                bookingCompositeKey,
                getOnwardJourneySuggestionUseCase,
                getBookingDetailsUseCase,
                app
            )
        )

        // The only ViewModel given releaseMTicketUseCase. It shares getMTicketUseCase with several
        // other ViewModels, each of which receives that same injected object.
        modelClass.isAssignableFrom(HowWorksViewModel::class.java) -> modelClass.cast(
            HowWorksViewModel(
                getBookingDetailsUseCase,
                getMTicketUseCase,
                releaseMTicketUseCase,
                ioDispatcher,
                bookingCompositeKey
            )
        )

        // Takes the smallest booking-bound set: only the booking-details use case and the key.
        modelClass.isAssignableFrom(YourBookingViewModel::class.java) -> modelClass.cast(
            YourBookingViewModel(
                getBookingDetailsUseCase,
                bookingCompositeKey
            )
        )

        // The only ViewModel here that is not given bookingCompositeKey. It receives just the
        // download use case and the IO dispatcher.
        modelClass.isAssignableFrom(MTicketViewModel::class.java) -> modelClass.cast(
            MTicketViewModel(
                downloadMTicketUseCase,
                ioDispatcher
            )
        )

        // Takes arguments identical to MoveDialogTrackingViewModel (bigBrother, getMTicketUseCase,
        // bookingCompositeKey), so both observe the same booking.
        modelClass.isAssignableFrom(AnotherDeviceDialogTrackingViewModel::class.java) -> modelClass.cast(
            AnotherDeviceDialogTrackingViewModel(
                bigBrother,
                getMTicketUseCase,
                bookingCompositeKey
            )
        )

        // Gets the Application together with configService and the booking-details use case.
        // OnwardJourneyRecommendationsViewModel is the only other branch given the Application.
        modelClass.isAssignableFrom(JourneyInfoViewModel::class.java) -> modelClass.cast(
            JourneyInfoViewModel(
                getBookingDetailsUseCase,
                bookingCompositeKey,
                configService,
                app
            )
        )

        // The braces make this a block body whose value is the cast result. It behaves the same as
        // the expression-bodied branches above.
        modelClass.isAssignableFrom(AdUnitViewModel::class.java) -> {
            // The only consumer of currencyPreferences. It shares locale with
            // BookingDetailViewModel.
            modelClass.cast(
                AdUnitViewModel(
                    bookingRepository,
                    bookingCompositeKey,
                    locale,
                    configService,
                    currencyPreferences
                )
            )
        }

        // The only consumer of getPartnersUseCase. It is the last known branch, so any class not
        // matched by this point reaches the else branch and throws.
        modelClass.isAssignableFrom(PartnersViewModel::class.java) -> {
            // The cast cannot fail here, because the isAssignableFrom check above only passes for
            // PartnersViewModel or one of its supertypes.
            modelClass.cast(
                PartnersViewModel(
                    getPartnersUseCase,
                    getBookingDetailsUseCase,
                    configService,
                    ioDispatcher,
                    bookingCompositeKey
                )
            )
        }

        else -> throw IllegalArgumentException("Unknown ViewModel class ${modelClass.simpleName}")
    }

}
