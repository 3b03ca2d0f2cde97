/*
 * Declares Retrofit endpoints for payment methods, each returning a nullable RxJava Observable;
 * the add and delete calls put their token into the URL path and, like the list call, emit the
 * list of payment methods.
 */
package com.ellaro.rosie.wsclient.ws

import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * retrofit2 booking web service interface class.
 */
interface  BookingWebService {

    @GET("api/payment-methods/client-token")
    fun getClientToken(): Observable<String>?

    @GET("api/payment-methods/")
    fun getPaymentMethods(): Observable<ArrayList<PaymentMethodDto>>?

    @POST("api/payment-methods/{authToken}")
    fun addPaymentNonce(@Path("authToken") authToken: String): Observable<ArrayList<PaymentMethodDto>>?

    @DELETE("api/payment-methods/{paymentToken}")
    fun deletePaymentMethods(@Path("paymentToken") paymentToken: String): Observable<ArrayList<PaymentMethodDto>>?
}
