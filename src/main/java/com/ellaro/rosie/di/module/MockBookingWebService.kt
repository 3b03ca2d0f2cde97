/*
 * Implements BookingWebService with no backend: each of its four methods logs at error level that
 * it is not implemented and returns an Observable built from null instead of payment data or a
 * token.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto
import com.ellaro.rosie.wsclient.ws.BookingWebService

import io.reactivex.Observable

import retrofit2.http.Path

import timber.log.Timber

class MockBookingWebService : BookingWebService {


    /**
     * authToken is not read; no nonce is stored or sent.
     */
    override fun addPaymentNonce(
        @Path("authToken") authToken: String
    ): Observable<java.util.ArrayList<PaymentMethodDto>> {
        Timber.e("Mock service: BookingWebService addPaymentNonce --- not implemented  ---")
        return Observable.just(null)
    }

    override fun getPaymentMethods(): Observable<java.util.ArrayList<PaymentMethodDto>> {
        Timber.e("Mock service: BookingWebService getPaymentMethods --- not implemented  ---")
        return Observable.just(null)
    }

    override fun getClientToken(): Observable<String> {
        Timber.e("Mock service: BookingWebService getClientToken --- not implemented  ---")
        return Observable.just(null)
    }

    /**
     * paymentToken is not read, so no payment method is removed.
     */
    override fun deletePaymentMethods(
        @Path("paymentToken") paymentToken: String
    ): Observable<java.util.ArrayList<PaymentMethodDto>> {
        Timber.e("Mock service: BookingWebService deletePaymentMethods --- not implemented  ---")
        return Observable.just(null)
    }
}
