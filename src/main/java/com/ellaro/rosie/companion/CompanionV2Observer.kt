/*
 * Turns the result of a companion segments request into view state on LiveJourneysViewModel's
 * LiveData. On error it reports an ExceptionModel and falls back to view objects built from the
 * booking's stored journey segments. On success it filters and sorts the segments into a
 * SimplifiedLiveJourney, merges it into the current or freshly built view objects, applies feature
 * flags, computes progress, posts the result and registers geofences. It writes liveJourney and
 * resets notificationToggleClicked on the view model. Both paths end with
 * checkAirportTransferOnBdp, except a success whose segments are null.
 */
package com.ellaro.rosie.companion

import com.ellaro.rosie.bdp.mapper.mapSegmentsToViewObject
import com.ellaro.rosie.bdp.mapper.updateViewObject
import com.ellaro.rosie.companion.model.JourneySegmentViewObject
import com.ellaro.rosie.companion.v2.dto.SegmentResponse
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse
import com.ellaro.rosie.model.live_journeys.SimplifiedLiveJourney
import com.ellaro.rosie.tracking.model.ExceptionModel
import hirondelle.date4j.BetterDateTime
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import java.util.Locale
import java.util.TimeZone

class CompanionV2Observer(private val viewModel: LiveJourneysViewModel) : SingleObserver<SegmentsResponse> {

    /**
     * The Disposable is not kept, so this observer cannot cancel the request.
     */
    override fun onSubscribe(d: Disposable) { }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        viewModel.liveUpdateProgressStatus.postValue(false)
        // A CompositeException is unwrapped to its first inner exception, so the report carries
        // the underlying cause rather than the wrapper.
        val throwable = if (e is CompositeException) e.exceptions[0] else e
        viewModel.errorsLiveData.postValue(
            ExceptionModel(
                viewModel.uuid,
                Locale.getDefault(),
                LiveJourneysViewModel::class.java.name,
                "getDisruptionsByBookingID",
                "travel/{booking-id}/disruptions",
                throwable
            )
        )
        // The fallback list is built from the booking's stored segments, with the same arguments
        // the success path uses when nothing has been posted yet.
        viewModel.liveJourneyLiveData.postValue(
                mapSegmentsToViewObject(
                        viewModel.bookingReservationDto.bookingCompositeKey,
                        viewModel.bookingReservationDto.journeySegments,
                        "NO_LOGO",
                        false,
                        viewModel.isTrainProviderTrainItalia()
                )
        )

        viewModel.checkAirportTransferOnBdp(viewModel.bookingReservationDto)
    }

    override fun onSuccess(response: SegmentsResponse) {
        viewModel.liveUpdateProgressStatus.postValue(false)
        // Because let is inline, this return leaves onSuccess itself, so a null segments list also
        // skips the checkAirportTransferOnBdp call at the end.
        response.let { it.segments ?: return }.let { segments ->
            viewModel.liveJourney = mapSegmentsToSimplifiedLiveJourney(segments)
            // The list already posted is reused, so repeated responses update it in place; it is
            // built from the booking only on the first response.
            val existingViewObject = viewModel.liveJourneyLiveData.value
                ?: mapSegmentsToViewObject(
                    viewModel.bookingReservationDto.bookingCompositeKey,
                    viewModel.bookingReservationDto.journeySegments,
                    "NO_LOGO",
                    false,
                    viewModel.isTrainProviderTrainItalia()
                )
            val updatedViewObject = updateViewObject(
                viewModel.liveJourney,
                existingViewObject,
                viewModel.isTicketArchived,
                viewModel.isSystemNotificationEnabled,
                viewModel.sharedPreferences.getNotificationPreference()?.notificationsEnabled
                    ?: false,
                viewModel.configService.navigationToStationExperiment
            )

            // The first journey segment stays live-supported only if the air companion flag is
            // also on; first() throws NoSuchElementException when the list has no
            // JourneySegmentViewObject.
            updatedViewObject.filterIsInstance<JourneySegmentViewObject>().first().isLiveJourneySupported =
                updatedViewObject.filterIsInstance<JourneySegmentViewObject>()
                    .first().isLiveJourneySupported && viewModel.configService.isAirCompanionEnabled

            // The last segment copies the first one's already updated flag; with a single segment
            // both are the same object.
            updatedViewObject.filterIsInstance<JourneySegmentViewObject>().last().isLiveJourneySupported =
                updatedViewObject.filterIsInstance<JourneySegmentViewObject>()
                    .first().isLiveJourneySupported

            // The tracker must see the new list before calcProgress, which combines it with the
            // latest GPS/time and geofencing listener values.
            viewModel.progressUpdateTracker.update(updatedViewObject)

            val doneProgress = viewModel.progressUpdateTracker.calcProgress(
                viewModel.gpsAndTimeDBListener.value,
                viewModel.geoFencingDBListener.value
            )

            // The type is posted only when one was computed and it differs from the current value,
            // so unchanged progress types emit nothing.
            if (doneProgress?.second != null && doneProgress.second != viewModel.segmentsProgressType.value) {
                viewModel.segmentsProgressType.postValue(doneProgress.second!!)
            }

            viewModel.liveJourneyLiveData.postValue(
                viewModel.run { updatedViewObject.updateViewObjectsWithProgress(doneProgress?.first) }
            )

            // Geofences are registered again for every journey segment on each successful
            // response.
            viewModel.progressUpdateCollector.registerAllGeoFencing(updatedViewObject.filterIsInstance<JourneySegmentViewObject>())

            // Only after a toggle click, the toggle shows the state of the first segment whose
            // direction matches the booking's, ignoring case; the flag is cleared even when no
            // segment matches.
            if (viewModel.notificationToggleClicked) {
                segments.firstOrNull {
                    it.direction?.equals(viewModel.bookingReservationDto.direction, true) == true
                }?.let { viewModel.notificationToggle.postValue(it.isSegmentNotificationEnable()) }
                viewModel.notificationToggleClicked = false
            }
        }

        viewModel.checkAirportTransferOnBdp(viewModel.bookingReservationDto)
    }


    /**
     * Converts a list of segments to simplified live journey.
     *
     * @param segments The segments in the journey.
     * @return The simplified live journey.
     */
    private fun mapSegmentsToSimplifiedLiveJourney(segments: ArrayList<SegmentResponse>): SimplifiedLiveJourney {
        // Time of the conversion, in the device's default time zone.
        val time = BetterDateTime.now(TimeZone.getDefault())

        val sortedSegments: ArrayList<SegmentResponse> = arrayListOf()

        // sortBy reorders the caller's list in place, ascending by delayed departure time in
        // milliseconds.
        segments.sortBy {
            it.departure.delayedTime.timeInMilliSeconds
        }

        // Segments with a null or other direction are dropped, and the sorted order is kept; with
        // the booking direction "x", [A "X" at 10:05, B null, C "x" at 9:50] becomes [C, A].
        segments.forEach { segment ->
            segment.direction?.let {
                if (it.equals(viewModel.bookingReservationDto.direction, true)) {
                    sortedSegments.add(segment)
                }
            }
        }

        return SimplifiedLiveJourney(
            viewModel.bookingReservationDto.bookingId,
            viewModel.bookingReservationDto.direction,
            sortedSegments,
            time
        )
    }
}
