/*
 * Stands in for CompanionWebService without any network. Both segment queries wrap an
 * ObservableOnSubscribe that is handed this mock, which gives it access to the module. The two
 * unsubscribe calls finish at once and read no data.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.companion.v2.dto.SegmentsResponse
import com.ellaro.rosie.companion.v2.service.CompanionWebService

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

class CompanionV2ServiceMock(val module: MockRetrofitModule) : CompanionWebService {

    /**
     * The arguments are ignored. Observable.create defers the work until the Single is subscribed,
     * and Single.fromObservable turns the emitted item into the Single's value.
     */
    override fun subscribeToBookingByBookingId(authToken: String, bookingId: String): Single<SegmentsResponse> =
        Single.fromObservable(Observable.create(SubscribeToBookingSubscribe(this)))

    override fun getAllSegmentsByBookingId(instanceId: String, bookingId: String): Single<SegmentsResponse> =
        Single.fromObservable(Observable.create(GetAllSegmentsSubscribe(this)))

    override fun unSubscribleNotificationByBookingId(instanceId: String, bookingId: String): Completable {
        return Completable.complete()
    }

    /**
     * Answers with an empty body that has no media type, whatever ids are passed.
     */
    override fun unSubscribeNotificationBySegmentId(instanceId: String, bookingId: String, segmentIds: ArrayList<String>): Single<ResponseBody>  =
        Single.just(ResponseBody.create(null, ""))

}
