/*
 * Screen listing the user's saved payment methods, flipping between an empty state and a list.
 * onViewCreated builds a PaymentDetailsPresenterImpl, which starts loading at once and calls back
 * into loadPaymentMethods, showLoading and showGeneralError. The add buttons, and onClick for a
 * tapped card (the fragment is handed to the adapter), open EditCardActivity for a result. On
 * success, the returned list goes back through the presenter, and an add also shows a confirmation
 * dialog. Fields are filled by PaymentDetailsFragment_MembersInjector.
 */
package com.ellaro.rosie.paymentdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.adapter.recyclerview.PaymentMethodsAdapter;
import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.paymentdetails.card.EditCardActivity;
import com.ellaro.rosie.ui.FittedCustomLayoutManager;
import com.ellaro.rosie.ui.ToastManager;
import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto;
import com.ellaro.rosie.wsclient.ws.BookingWebService;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Provider;

public class PaymentDetailsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The two request codes tell the flows apart in onActivityResult. Only REQUEST_CODE_ADD leads
     * to the success dialog.
     */
    private static final int REQUEST_CODE_ADD = 145;
    private static final int REQUEST_CODE_REMOVE = 144;
    /**
     * These are ViewFlipper child indices, so the layout must hold the empty view first and the
     * list second.
     */
    private static final int STATE_EMPTY = 0;
    private static final int STATE_LIST = 1;
    String authToken;
    public ConfigService configService;
    /**
     * This is a raw Provider. onViewCreated casts its get() result to BookingWebService.
     */
    Provider bookingServiceProvider;
    Locale locale;
    LoggerService loggerService;
    Provider oAuthService;
    OAuthTokenProvider oAuthTokenProvider;
    PaymentDetailsPresenter paymentDetailsPresenter;
    RecyclerView recyclerView;
    ViewFlipper viewFlipper;

    private void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        viewFlipper = (ViewFlipper) view.findViewById(R.id.viewFlipper);
        // Both the empty-state button and the footer button start the same add flow.
        view.findViewById(R.id.add_card_button).setOnClickListener(this::onAddCard);
        view.findViewById(R.id.add_card_footer_button).setOnClickListener(this::onAddCard);
    }


    public static PaymentDetailsFragment newInstance() {
        return new PaymentDetailsFragment();
    }

    private void setViewSwitcherState(boolean isEmpty) {
        // The flipper is made visible on every load. An empty list selects child 0, any other list
        // selects child 1.
        viewFlipper.setVisibility(View.VISIBLE);
        viewFlipper.setDisplayedChild(isEmpty ? STATE_EMPTY : STATE_LIST);
    }

    private void showPaymentSuccessDialog() {
        final PaymentMethodAddedDialog dialog = new PaymentMethodAddedDialog();
        dialog.show(getChildFragmentManager(), "payment_success_dialog");
    }

    /**
     * The list must be non-null because isEmpty is called on it. Each call builds a new adapter
     * and a FittedCustomLayoutManager, replacing the LinearLayoutManager set in onViewCreated.
     */
    public void loadPaymentMethods(ArrayList<PaymentMethodDto> paymentMethods) {
        setViewSwitcherState(paymentMethods.isEmpty());
        final PaymentMethodsAdapter adapter = new PaymentMethodsAdapter(paymentMethods, this);
        final FittedCustomLayoutManager layoutManager = new FittedCustomLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; any other result leaves the shown list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // If the extra is absent this is null, and refreshCards then falls back to fetching
            // from the service.
            final ArrayList<PaymentMethodDto> paymentMethods = data.getParcelableArrayListExtra("paymentMethods");
            refreshCards(paymentMethods);
            // Results from onClick (REQUEST_CODE_REMOVE) refresh the list without a dialog.
            if (requestCode == REQUEST_CODE_ADD) {
                showPaymentSuccessDialog();
            }
        }
    }

    public void onAddCard(final View view) {
        startActivityForResult(new Intent(getActivity(), EditCardActivity.class), REQUEST_CODE_ADD);
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(getActivity(), EditCardActivity.class);
        // The clicked view's tag must be a PaymentMethodDto, or this cast throws
        // ClassCastException.
        intent.putExtra("card", (PaymentMethodDto) view.getTag());
        startActivityForResult(intent, REQUEST_CODE_REMOVE);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // The token is read each time the view is created and prefixed for use as a bearer value.
        authToken = "Bearer " + oAuthTokenProvider.getLastAuthToken();
        final View view = inflater.inflate(R.layout.fragment_payment_details, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter's constructor starts loading immediately, so recyclerView and viewFlipper
        // must already be bound, which bindViews in onCreateView ensures.
        paymentDetailsPresenter = new PaymentDetailsPresenterImpl(this, (BookingWebService) bookingServiceProvider.get(), locale, loggerService);
        // This gives the RecyclerView a layout manager before any data arrives. loadPaymentMethods
        // replaces it later.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * A non-null list is shown directly through the presenter with no request. Null triggers a
     * fresh fetch.
     */
    public void refreshCards(ArrayList<PaymentMethodDto> paymentMethods) {
        if (paymentMethods != null) {
            paymentDetailsPresenter.loadPaymentMethods(paymentMethods);
        } else {
            paymentDetailsPresenter.loadPaymentMethods();
        }
    }

    public void showGeneralError(final int msgResourceId) {
        // getResources and getActivity need an attached fragment, so calls made while detached are
        // dropped.
        if (isAdded()) {
            ToastManager.INSTANCE.showGeneralError(getActivity(), getView(), getResources().getString(msgResourceId));
        }
    }

    public void showLoading(final boolean visible) {
        // requireActivity throws when the fragment is not attached, hence the isAdded guard. The
        // host must be a PaymentDetailsActivity, or the cast fails.
        if (isAdded()) {
            ((PaymentDetailsActivity) requireActivity()).showLoading(visible);
        }
    }
}
