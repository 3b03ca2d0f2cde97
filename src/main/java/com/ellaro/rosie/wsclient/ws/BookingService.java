package com.ellaro.rosie.wsclient.ws;

import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto;

import java.util.ArrayList;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Calls that need a signed-in user take the full Authorization header value as a parameter.
 */
public interface BookingService {

    @GET("api/payment-methods/")
    Observable<ArrayList<PaymentMethodDto>> getPaymentMethods(@Header("Authorization") String authToken);

    /**
     * Sends no Authorization header, unlike the other payment-method calls.
     */
    @GET("api/payment-methods/client-token")
    Observable<String> getClientToken();

    //posts the payment token as a param of the path and the authToken as a header
    @POST("api/payment-methods/{authToken}")
    Observable<ArrayList<PaymentMethodDto>> addPaymentNonce(@Path("authToken") String paymentNonce, @Header("Authorization") String authToken);

    //deletes the payment method by its token
    @DELETE("api/payment-methods/{paymentToken}")
    Observable<ArrayList<PaymentMethodDto>> deletePaymentMethods(@Path("paymentToken") String paymentNonce, @Header("Authorization") String authToken);
}
