package com.ellaro.rosie.service;

import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto;
import com.ellaro.rosie.wsclient.ws.BookingWebService;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the saved payment method calls (client token, list, add, delete) in the background and
 * reports each result, or the failure, to the caller on the main thread. Failures are also logged
 * to Kibana.
 */
public class BookingServiceHelper {

    /**
     * Receives the results of the payment method calls.
     */
    public interface BookingInterface {
        void onClientTokenReceived(String clientToken);

        void onPaymentMethodsReceived(ArrayList<PaymentMethodDto> paymentMethods);

        void onPaymentNonceReceived(ArrayList<PaymentMethodDto> paymentMethods);

        void onPaymentMethodDeleted(ArrayList<PaymentMethodDto> paymentMethods);

        void onFailed(Throwable throwable);

        /**
         * The failure could not be logged either.
         */
        void onLoggerFailed(Throwable throwable);
    }

    private static final String PAYMENT_METHODS_API = "api/payment-methods/";

    private final BookingWebService bookingWebService;
    private final LoggerService loggerService;

    public BookingServiceHelper(BookingWebService bookingWebService, LoggerService loggerService) {
        this.bookingWebService = bookingWebService;
        this.loggerService = loggerService;
    }

    public void getClientToken(BookingInterface bookingInterface) {
        run(bookingWebService.getClientToken(), PAYMENT_METHODS_API + "client-token",
                bookingInterface::onClientTokenReceived, bookingInterface);
    }

    public void getPaymentMethods(BookingInterface bookingInterface) {
        run(bookingWebService.getPaymentMethods(), PAYMENT_METHODS_API,
                bookingInterface::onPaymentMethodsReceived, bookingInterface);
    }

    /**
     * Saves the card behind the payment nonce; the answer is the new list of payment methods.
     */
    public void addPaymentMethodNonce(String nonce, BookingInterface bookingInterface) {
        run(bookingWebService.addPaymentNonce(nonce), PAYMENT_METHODS_API + "{authToken}",
                bookingInterface::onPaymentNonceReceived, bookingInterface);
    }

    /**
     * Removes the payment method with that token; the answer is the list that remains.
     */
    public void deletePaymentMethods(String paymentToken, BookingInterface bookingInterface) {
        run(bookingWebService.deletePaymentMethods(paymentToken), PAYMENT_METHODS_API + "{paymentToken}",
                bookingInterface::onPaymentMethodDeleted, bookingInterface);
    }

    private <T> void run(Observable<T> call, String api, Consumer<T> onResult, BookingInterface bookingInterface) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, throwable -> {
                    logFailure(api, throwable, bookingInterface);
                    bookingInterface.onFailed(throwable);
                });
    }

    private void logFailure(String api, Throwable throwable, BookingInterface bookingInterface) {
        try {
            KibanaErrorLoggerModel loggerModel = new KibanaErrorLoggerModel(
                    KibanaErrorLoggerModel.ERROR_TYPE.NETWORK, KibanaErrorLoggerModel.MODULE.BOOKING, api);
            loggerModel.setMessage(throwable.getMessage());
            loggerService.sendLog(loggerModel);
        } catch (Exception e) {
            bookingInterface.onLoggerFailed(e);
        }
    }
}
