/*
 * Presenter that fetches the user's payment methods through BookingServiceHelper and pushes them
 * to PaymentDetailsFragment. It registers itself as the helper's BookingInterface callback.
 * onPaymentMethodsReceived stores the list, hides loading and updates the fragment, while onFailed
 * hides loading and shows a general error. The constructor starts a load, so creating the
 * presenter issues a request. A list passed in by the caller skips the service and is shown
 * directly, without toggling the loading indicator.
 */
package com.ellaro.rosie.paymentdetails;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.service.BookingServiceHelper;
import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto;
import com.ellaro.rosie.wsclient.ws.BookingWebService;

import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

public class PaymentDetailsPresenterImpl implements PaymentDetailsPresenter, BookingServiceHelper.BookingInterface {
    BookingServiceHelper bookingServiceHelper;
    Locale locale;
    ArrayList<PaymentMethodDto> paymentMethods;
    private PaymentDetailsFragment fragment;
    private BookingWebService mBookingWebServiceProvider;

    public PaymentDetailsPresenterImpl(PaymentDetailsFragment fragment, BookingWebService bookingWebService, Locale locale, LoggerService loggerService) {
        this.fragment = fragment;
        this.mBookingWebServiceProvider = bookingWebService;
        this.locale = locale;
        // The helper is built from the same web service and logger and is owned by this presenter.
        this.bookingServiceHelper = new BookingServiceHelper(bookingWebService, loggerService);
        // The fragment's presenter field is not yet assigned during this call, so callbacks reach
        // the fragment only through this.fragment.
        loadPaymentMethods();
    }

    @Override
    public void loadPaymentMethods() {
        try {
            fragment.showLoading(true);
            bookingServiceHelper.getPaymentMethods(this);
        } catch (final Exception e) {
            fragment.showLoading(false);
            fragment.showGeneralError(R.string.booking_overlay_error_title);
        }
    }

    @Override
    public void loadPaymentMethods(ArrayList<PaymentMethodDto> paymentMethods) {
        // This replaces the cached list. No request is made, so the loading indicator is left
        // untouched.
        this.paymentMethods = paymentMethods;
        fragment.loadPaymentMethods(this.paymentMethods);
    }


    @Override
    public void onClientTokenReceived(final String clientToken) {
    }

    @Override
    public void onFailed(final Throwable e) {
        e.printStackTrace();
        fragment.showLoading(false);
        fragment.showGeneralError(R.string.booking_overlay_error_title);
    }

    @Override
    public void onLoggerFailed(final Throwable e) {
        // Logger failures are only logged as a warning; the UI is not affected.
        Timber.w(e, "Kibana Logger error");
    }

    @Override
    public void onPaymentMethodDeleted(final ArrayList<PaymentMethodDto> paymentMethods) {

    }

    @Override
    public void onPaymentMethodsReceived(final ArrayList<PaymentMethodDto> paymentMethods) {
        this.paymentMethods = paymentMethods;
        fragment.showLoading(false);
        fragment.loadPaymentMethods(this.paymentMethods);
    }

    @Override
    public void onPaymentNonceReceived(final ArrayList<PaymentMethodDto> paymentMethods) {

    }
}
