/*
 * Turns a booking's cached live-journey segments into a list of NotificationSegmentModel. The
 * fetch runs through applyIoScheduler, and any error is replaced with an empty SegmentsResponse. A
 * null or empty segment list then maps to an empty list. Each remaining segment becomes one model
 * that carries its departure and arrival delays, platform support and segment id.
 */
package com.ellaro.rosie.tracking.usecase

import com.ellaro.rosie.companion.v2.dto.SegmentResponse
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tracking.model.NotificationSegmentModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class NotificationSegmentUseCase(
    private var companionService: CompanionService
) {

    /**
     * Because of the error fallback, subscribers get an empty list instead of an error when the
     * cache lookup fails.
     */
    fun getNotificationSegmentModel(bookingId: String): Single<List<NotificationSegmentModel>> {
        return companionService.getCachedLiveJourney(bookingId)
            .applyIoScheduler()
            .onErrorResumeNext(Function<Throwable, SingleSource<SegmentsResponse>> {
                // Fall back to an empty response so the model can still be built
                Single.just(SegmentsResponse())
            })
            .map { getNotificationSegment(bookingId, it) }
    }

    private fun getNotificationSegment(bookingId: String, segmentsResponse: SegmentsResponse?): List<NotificationSegmentModel> {
        val segments = segmentsResponse?.segments
        return if(segments == null || segments.isEmpty()) {
            emptyList()
        } else {
            getNotificationSegmentModel(bookingId, segments)
        }
    }

    /**
     * Output order matches segment order, and every model carries the same bookingId.
     */
    private fun getNotificationSegmentModel(bookingId: String, segments: ArrayList<SegmentResponse>): List<NotificationSegmentModel> {
        val notificationSegments = arrayListOf<NotificationSegmentModel>()
        segments.forEach {
            notificationSegments.add(NotificationSegmentModel(
                bookingId,
                it.departure.delayInMinutes,
                it.arrival.delayInMinutes,
                isPlatformAdded = it.isPlatformInfoSupported,
                segmentId = it.id
            ))
        }
        return notificationSegments
    }

}
