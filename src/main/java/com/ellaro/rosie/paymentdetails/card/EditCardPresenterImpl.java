/*
 * Presenter that adds or removes a payment card through a BookingServiceHelper and reports the
 * outcome on an edit-card fragment. addCard and removeCard pass this object to the helper as the
 * callback, so results return through the BookingInterface methods. The success callbacks put the
 * returned card list into a RESULT_OK intent under "paymentMethods", finish the fragment and
 * record an analytics event. onFailed turns the error message into an on-screen error. Every
 * callback that touches the screen first checks fragment.getActivity(), because it may run after
 * the fragment has lost its activity.
 */
package com.ellaro.rosie.paymentdetails.card;

import android.app.Activity;
import android.content.Intent;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.service.BookingServiceHelper;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.event.AddPaymentCardEvent;
import com.ellaro.rosie.tracking.event.RemovePaymentCardEvent;
import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto;
import com.ellaro.rosie.wsclient.ws.BookingWebService;

import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import timber.log.Timber;

public class EditCardPresenterImpl implements EditCardPresenter,
        BookingServiceHelper.BookingInterface {

    private EditCardFragment fragment;
    private BigBrother bigBrother;
    private BookingServiceHelper bookingServiceHelper;

    public EditCardPresenterImpl(EditCardFragment fragment, BookingWebService bookingWebService,
            BigBrother bigBrother, LoggerService loggerService) {
        this.fragment = fragment;
        this.bigBrother = bigBrother;

        // The helper is built here rather than injected, so each presenter owns one helper bound
        // to the given web service and logger.
        this.bookingServiceHelper = new BookingServiceHelper(
                bookingWebService,
                loggerService);
    }

    @Override
    public void addCard(String cardNonce) {
        // Only exceptions thrown while starting the request are caught, and they are just logged,
        // so no UI callback follows them.
        try {
            bookingServiceHelper.addPaymentMethodNonce(cardNonce, this);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void removeCard(PaymentMethodDto paymentMethodDto) {
        try {
            // The card is identified to the helper by its token alone.
            bookingServiceHelper.deletePaymentMethods(paymentMethodDto.getToken(), this);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onClientTokenReceived(String token) {
    }

    @Override
    public void onFailed(Throwable t) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.showLoading(false);
        String message = t.getMessage();
        // Status codes are matched as substrings of the message. For example, "HTTP 304" contains
        // "304" and shows the already-added error. 304 is tested before 500, so a message holding
        // both gets the already-added error, and a null message falls through to the error layout
        // with null text.
        if (message != null && message.contains(String.valueOf(HttpsURLConnection.HTTP_NOT_MODIFIED))) {
            fragment.showCardAlreadyAddedError();
        } else if (message != null && message.contains(String.valueOf(HttpsURLConnection.HTTP_INTERNAL_ERROR))) {
            fragment.showGeneralError(R.string.user_profile_dialog_message_error_card);
        } else {
            fragment.enableErrorLayout(true, message);
        }
    }

    @Override
    public void onLoggerFailed(Throwable t) {
        Timber.w(t, "Kibana Logger error");
    }

    @Override
    public void onPaymentMethodDeleted(ArrayList<PaymentMethodDto> paymentMethodDtoList) {
        // The event carries the card type name and the size of the returned list, for example 2
        // when the server returns two cards. It is recorded before the activity check, so it is
        // sent even when no result can be set.
        bigBrother.track(new RemovePaymentCardEvent(fragment.getCardType().name(),
                paymentMethodDtoList.size()));
        Intent result = new Intent();
        result.putParcelableArrayListExtra("paymentMethods", paymentMethodDtoList);
        // The caller gets the updated list under "paymentMethods" with RESULT_OK; nothing more is
        // done when the fragment no longer has an activity.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, result);
        fragment.finish();

        // Reached only when an activity existed, after the result is set and finish is requested.
        fragment.showLoading(false);
    }

    @Override
    public void onPaymentMethodsReceived(ArrayList<PaymentMethodDto> paymentMethodDtoList) {

    }

    @Override
    public void onPaymentNonceReceived(ArrayList<PaymentMethodDto> paymentMethodDtoList) {
        Intent result = new Intent();
        result.putParcelableArrayListExtra("paymentMethods", paymentMethodDtoList);
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, result);
        fragment.finish();
        // The success dialog is requested after finish() and, like the result, is skipped when the
        // fragment has no activity.
        fragment.showSignUpDialog(Activity.RESULT_OK,
                R.string.add_payment_dialog_success_header);

        // Tracking comes last here, so unlike the removal path no event is recorded when the
        // activity is gone.
        bigBrother.track(new AddPaymentCardEvent(fragment.getCardType().name(),
                paymentMethodDtoList.size()));
    }
}
