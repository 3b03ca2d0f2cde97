package com.ellaro.rosie.companion.v2.service

import com.ellaro.rosie.companion.v2.dto.ContributionDto
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse
import io.reactivex.Completable
import io.reactivex.Single
import java.util.ArrayList
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call sends the subscriber id in the instanceId header; the booking path is shared by
 * subscribe, status and both unsubscribe calls, which differ only by HTTP method and query.
 */
interface CompanionWebService {

    //Register
    @POST("booking/{bookingId}")
    fun subscribeToBookingByBookingId(@Header("instanceId") instanceId: String,
                                      @Path("bookingId") bookingId: String):
            Single<SegmentsResponse>


    //Unregister
    /**
     * Unsubscribe to providers update /notification
     * @param instanceId: The subscriber ID.
     * @param bookingId: To search for the booking ownership
     * @return [Single] with the response body from api
     * **/
    @DELETE("booking/{bookingId}")
    fun unSubscribeNotificationBySegmentId(@Header("instanceId") instanceId: String,
                                           @Path("bookingId") bookingId: String,
                                           @Query("segmentIds") segmentIds : ArrayList<String>):
            Single<ResponseBody>


    /**
     * Unsubscribe to providers update /notification
     * @param instanceId: The subscriber ID.
     * @param bookingId: To search for the booking ownership
     * @return [Completable] complete is success from api
     * **/
    @DELETE("booking/{bookingId}")
    fun unSubscribleNotificationByBookingId(@Header("instanceId") instanceId: String,
                                            @Path("bookingId") bookingId: String):
            Completable



    // Check booking status
    @GET("booking/{bookingId}")
    fun getAllSegmentsByBookingId(@Header("instanceId") instanceId: String,
                                  @Path("bookingId") bookingId: String):
            Single<SegmentsResponse>


    // Crowdsourcing
    @POST("crowdsourcing/{bookingId}")
    fun crowdsourcing(
            @Header("instanceId") instanceId: String,
            @Path("bookingId") bookingId: String,
            @Body contributionDto: ContributionDto
    ): Completable
}
