/*
 * Handles card add and delete requests for the card edit screen by passing them to a
 * BookingServiceHelper, with itself as the callback. On success it returns the server's full
 * payment method list to the host activity with result code 200 under the "paymentMethods" extra,
 * updates the fragment and records an analytics event whose count is the list size. On failure it
 * chooses an error message from the exception text. The fragment's authToken and card views must
 * be ready before any request or callback runs.
 */
package com.ellaro.rosie.editpaymentinformation;

import android.content.Intent;

import com.ellaro.rosie.R;
import com.ellaro.rosie.service.BookingServiceHelper;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tracking.model.PaymentMethodModel;
import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto;
import com.ellaro.rosie.wsclient.ws.BookingWebService;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;

import java.util.ArrayList;

import timber.log.Timber;

public class EditCardPresenterImpl implements EditCardPresenter, BookingServiceHelper.BookingInterface {
    private EditCardFragment fragment;
    private String uuId;
    private EventsAware mEventsAware;
    private BookingWebService mBookingWebServiceProvider;
    BookingServiceHelper bookingServiceHelper;

    /**
     * The loggerWebService argument is not stored. The helper is built from the same booking
     * service and events object that this presenter keeps.
     */
    public EditCardPresenterImpl(String uuId, EditCardFragment fragment, LoggerWebService loggerWebService,
                                 BookingWebService bookingWebService, EventsAware eventsAware) {

        this.uuId = uuId;
        this.fragment = fragment;
        mBookingWebServiceProvider = bookingWebService;
        mEventsAware = eventsAware;
        bookingServiceHelper = new BookingServiceHelper(mBookingWebServiceProvider, eventsAware);
    }

    /**
     * Exceptions thrown while the request is being started are only logged, so onFailed is not
     * called for them and the fragment's loading state is not cleared here.
     */
    @Override
    public void addCard(String nonce) {
        try {
            bookingServiceHelper.addPaymentMethodNonce(nonce, fragment.authToken, this);

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void removeCard(PaymentMethodDto paymentMethodDto) {
        try {
            bookingServiceHelper.deletePaymentMethods(paymentMethodDto.getToken(),
                    fragment.authToken, this);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onClientTokenReceived(String token) {
    }

    /**
     * The card type comes from cardEditText, the field the user just typed into. The delete path
     * reads it from cardTextView instead.
     */
    @Override
    public void onPaymentNonceReceived(ArrayList<PaymentMethodDto> paymentMethodDtoList) {

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("paymentMethods", paymentMethodDtoList);
        fragment.getActivity().setResult(200, intent);
        fragment.showLoading(false);
        fragment.showSignUpDialog(-1, R.string.add_payment_dialog_success_header);
        mEventsAware.paymentMethodAdded(
                new PaymentMethodModel(uuId, null, null, paymentMethodDtoList.size(),
                        fragment.cardEditText.getCardType().toString(), fragment.getUserContext()));
    }

    @Override
    public void onPaymentMethodsReceived(ArrayList<PaymentMethodDto> paymentMethodDtoList) {
    }

    /**
     * The analytics event is sent before the activity result is set and before finish().
     * showLoading(false) still runs on the fragment after finish() has been called.
     */
    @Override
    public void onPaymentMethodDeleted(ArrayList<PaymentMethodDto> paymentMethodDtoList) {

        mEventsAware.paymentMethodDeleted(
                new PaymentMethodModel(uuId, null, fragment.cardTextView.getCardType().toString(),
                        paymentMethodDtoList.size(),
                        fragment.cardTextView.getCardType().toString(),
                        fragment.getUserContext()));

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("paymentMethods", paymentMethodDtoList);
        fragment.getActivity().setResult(200, intent);
        fragment.finish();
        fragment.showLoading(false);
    }

    /**
     * The order of the checks matters. A message containing both "304" and "500" shows the error
     * dialog, because "304" is tested first. A null message or "HTTP 500" shows the fixed card
     * error string, and any other text, such as "Card declined", is shown as it is.
     */
    @Override
    public void onFailed(Throwable e) {
        fragment.showLoading(false);
        fragment.hideKeyboard();
        String message = e.getMessage();
        if (message != null && message.contains("304")) {
            fragment.showErrorDialog();
        } else if (message == null || message.contains("500")) {
            fragment.showGeneralError(R.string.user_profile_dialog_message_error_card);
        } else {
            fragment.showGeneralError(e.getMessage());
        }
    }

}
