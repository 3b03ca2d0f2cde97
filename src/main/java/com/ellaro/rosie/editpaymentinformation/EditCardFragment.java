/*
 * Shows a payment card form in one of two modes: a read-only view of an existing payment method
 * with a remove action, or an empty, editable form for adding a new card. The mode depends on
 * whether a PaymentMethodDto came in through the arguments. While the view is created it asks
 * BookingServiceHelper for a client token, and onClientTokenReceived turns that token into the
 * BraintreeFragment. onConfirm later uses that BraintreeFragment to tokenize the card, so
 * tokenizing needs the token to have arrived first. The nonce that comes back goes to the
 * presenter's addCard, and a confirmed removal goes to its removeCard.
 */
package com.ellaro.rosie.editpaymentinformation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.EditCardActivity;
import com.ellaro.rosie.fragment.BaseFragment;
import com.ellaro.rosie.service.BookingServiceHelper;
import com.ellaro.rosie.tracking.model.ButtonModel;
import com.ellaro.rosie.tracking.model.ScreenCreatedModel;
import com.ellaro.rosie.ui.cardform.utils.CardType;
import com.ellaro.rosie.ui.cardform.view.CardEditText;
import com.ellaro.rosie.ui.cardform.view.CardEditTextView;
import com.ellaro.rosie.ui.cardform.view.CvvEditText;
import com.ellaro.rosie.ui.cardform.view.MonthYearEditText;
import com.ellaro.rosie.ui.dialog.UserSignupDialog;
import com.ellaro.rosie.ui.view.ErrorDialog;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.ViewUtil;
import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;
import com.ellaro.rosie.wsclient.ws.BookingWebService;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

/**
 * Listens to card-type changes from the number field, booking callbacks (the client token),
 * Braintree nonce, error and cancel events, and text changes on every field of the add form.
 */
public class EditCardFragment extends BaseFragment implements CardEditText.OnCardTypeChangedListener,
        BookingServiceHelper.BookingInterface, PaymentMethodNonceCreatedListener,
        BraintreeErrorListener, BraintreeCancelListener, TextWatcher {

    @BindView(R.id.cvv_layout)
    View cvvView;

    @BindView(R.id.card_holder_layout)
    View cardHolderLayout;

    @BindView(R.id.enter_details_label)
    View enterDetailsLabel;

    /**
     * Starts onConfirm through the view binding; in add mode it stays disabled until isInputValid
     * holds.
     */
    @BindView(R.id.add_card_button)
    View AddCardButton;

    /**
     * Turned on and off together with AddCardButton; in add mode it also takes focus briefly, just
     * before the card holder field does.
     */
    @BindView(R.id.confirm_button)
    View confirmButton;

    /**
     * The editable card number area; existing-card mode hides it and shows cardFormView in its
     * place.
     */
    @BindView(R.id.card_form_layout)
    View cardFormEdit;

    /**
     * The read-only card display, filled with the last digits and brand icon of the saved card.
     */
    @BindView(R.id.card_form_layout_view)
    View cardFormView;

    @BindView(R.id.remove_card)
    View removeCardButton;

    @BindView(R.id.bt_card_form_cvv)
    CvvEditText CVVEditText;

    @BindView(R.id.bt_card_form_month_year)
    MonthYearEditText monthYearEditText;

    @BindView(R.id.bt_card_form_card_number)
    public CardEditText cardEditText;

    @BindView(R.id.bt_card_form_card_number_view)
    public CardEditTextView cardTextView;

    @BindView(R.id.bt_card_holder_name)
    EditText cardHolderNameText;

    @Inject Provider<BookingWebService> bookingServiceProvider;
    @Inject Provider<LoggerWebService> loggerServiceProvider;

    /**
     * Stays null until onClientTokenReceived builds it from a valid token; onConfirm passes it to
     * Card.tokenize.
     */
    private BraintreeFragment mBraintreeFragment;
    /**
     * Built in onViewCreated; onRemove and onPaymentMethodNonceCreated both rely on it being set.
     */
    EditCardPresenter editCardPresenter;

    public String authToken;
    /**
     * Null means add-new mode; it also decides which variant of error dialog showGeneralError and
     * onError display.
     */
    PaymentMethodDto selectedPaymentMethodDto;
    /**
     * Read from shared preferences; when present it prefills the holder name in add mode and shows
     * the holder row in existing-card mode.
     */
    UserProfileDto userProfileDto;
    private String uuId;
    /**
     * Set in onViewCreated; onResume reads it to pick which screen event to log.
     */
    boolean isNewCard = false;
    /**
     * Assigned only in showSignUpDialog, before runnable is posted, because runnable dereferences
     * it.
     */
    private UserSignupDialog userSignupDialog;

    /**
     * Created with no Looper argument, so it posts to the thread that builds the fragment.
     */
    final Handler handler = new Handler();
    /**
     * Closes the sign-up dialog one second after showSignUpDialog posts it; that dismissal then
     * fires the dismiss listener, which finishes the activity.
     */
    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (userSignupDialog.isShowing()) {
                userSignupDialog.dismiss();
            }
        }
    };


    public EditCardFragment() {
    }

    /**
     * Arguments go into the fragment's arguments Bundle, which the system hands back when it
     * recreates the fragment through the no-arg constructor; onCreate reads them into the fields.
     */
    @SuppressLint("ValidFragment")
    public EditCardFragment(String uuId, PaymentMethodDto selectedPaymentMethodDto) {
        Bundle args = new Bundle();
        args.putString("uuId", uuId);
        args.putParcelable("selectedPaymentMethodDto", selectedPaymentMethodDto);
        setArguments(args);
    }

    public static EditCardFragment newInstance(String uuId, PaymentMethodDto selectedPaymentMethodDto) {

        return new EditCardFragment(uuId, selectedPaymentMethodDto);
    }

    /**
     * Without arguments both fields stay null, which puts the screen into add-new mode.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            uuId = getArguments().getString("uuId");
            selectedPaymentMethodDto = getArguments().getParcelable("selectedPaymentMethodDto");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph().inject(this);
        // Must run after inject, because getClientToken calls bookingServiceProvider.get().
        getClientToken();
        authToken = sharedPreferencesService.getAuthKey();
        userProfileDto = sharedPreferencesService.getUserProfile();

        // Because the parent is null, the layout parameters on the inflated root are not applied.
        View v = inflater.inflate(R.layout.fragment_payment_edit_card, null);
        // Fills the @BindView fields that onViewCreated uses right after this.
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Passes this fragment as the BookingInterface, so the token comes back through
     * onClientTokenReceived.
     */
    private void getClientToken() {
        BookingServiceHelper contactBookingHelper =
                new BookingServiceHelper(bookingServiceProvider.get(), this.mEventsAware);
        contactBookingHelper.getClientToken(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The whole setup sits in one catch; a failure partway through is only logged and leaves
        // the form half-configured.
        try {
            editCardPresenter = new EditCardPresenterImpl(this.uuId, this, loggerServiceProvider.get(),
                    bookingServiceProvider.get(), this.mEventsAware);
            cardEditText.setOnCardTypeChangedListener(this);
            enterDetailsLabel.setVisibility(View.GONE);

            // Existing-card mode: show the saved card read-only and offer removal.
            if (selectedPaymentMethodDto != null) {
                isNewCard = false;
                // The digits before the first '*' identify the brand; for example
                // "411111******1234" gives index 6 and the prefix "411111". A PAN with no '*'
                // leaves the type as UNKNOWN.
                int indexOfAlpha = selectedPaymentMethodDto.getCardPan().indexOf("*");
                CardType type = CardType.UNKNOWN;
                if (indexOfAlpha != -1) {
                    type = CardType.forCardNumber(selectedPaymentMethodDto.getCardPan().substring(0, indexOfAlpha));
                }

                String lastDigits = selectedPaymentMethodDto.getCardLastDigits();
                if (lastDigits == null) {
                    // Takes the text after the last '*': "411111******1234" gives lastIndexOf 11,
                    // so the result is "1234". With no '*' the index is -1, the substring starts
                    // at 0, and the whole PAN is used.
                    try {
                        lastDigits = selectedPaymentMethodDto.getCardPan().substring(selectedPaymentMethodDto.getCardPan().lastIndexOf("*") + 1, selectedPaymentMethodDto.getCardPan().length());
                    } catch (Exception e) {
                        lastDigits = selectedPaymentMethodDto.getCardPan();
                    }
                }

                cardFormView.setVisibility(View.VISIBLE);
                cardFormEdit.setVisibility(View.GONE);

                cardTextView.setText(String.format(getContext().
                        getString(R.string.user_profile_field_label_credit_card_ending_with), lastDigits));
                cardTextView.setCardIcon(type.getFrontResource());
                cardTextView.setCardType(type);

                // Removes the slash, so "12/25" becomes "1225" for the month/year field; a null
                // date throws and falls into the outer catch.
                String expiration = selectedPaymentMethodDto.getExpirationDate();
                expiration = expiration.replaceAll("/", "");
                monthYearEditText.setText(expiration);
                monthYearEditText.setEnabled(false);

                CVVEditText.setVisibility(View.GONE);
                cvvView.setVisibility(View.GONE);

                // Without a profile the holder row keeps whatever visibility the layout gives it.
                if (userProfileDto != null) {
                    cardHolderLayout.setVisibility(View.VISIBLE);
                    cardHolderNameText.setText(selectedPaymentMethodDto.getCardHolder());
                    cardHolderNameText.setEnabled(false);
                }

                AddCardButton.setVisibility(View.GONE);
                removeCardButton.setVisibility(View.VISIBLE);

                // Every field is made non-focusable so the saved card can't be edited and the
                // keyboard doesn't come up.
                cardHolderNameText.clearFocus();
                cardHolderNameText.setFocusable(false);
                cardHolderNameText.setFocusableInTouchMode(false);

                cardEditText.setFocusable(false);
                cardEditText.setFocusableInTouchMode(false);

                cardTextView.setFocusable(false);
                cardTextView.setFocusableInTouchMode(false);

                monthYearEditText.setFocusable(false);
                monthYearEditText.setFocusableInTouchMode(false);

                CVVEditText.setFocusable(false);
                CVVEditText.setFocusableInTouchMode(false);

            } else {
                AddCardButton.setVisibility(View.VISIBLE);
                removeCardButton.setVisibility(View.GONE);
                isNewCard = true;
                cardHolderNameText.setEnabled(true);
                if (userProfileDto != null) {
                    // A missing first or last name becomes an empty string; for example a first
                    // name "Sam" with no last name gives "Sam " with a trailing space.
                    cardHolderNameText.setText((userProfileDto.getFirstName() != null ? userProfileDto.getFirstName() : "") + " " + (userProfileDto.getLastName() != null ? userProfileDto.getLastName() : ""));
                    // Puts the cursor at the end of the prefilled name.
                    cardHolderNameText.setSelection(cardHolderNameText.getText().length());

                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cardHolderNameText.setShowSoftInputOnFocus(true);
                }
                confirmButton.requestFocus();

                cardHolderNameText.requestFocus();
                // The keyboard is asked for twice, once right away through ViewUtil and once 50 ms
                // later after focus has moved to the holder field.
                cardHolderNameText.postDelayed(() -> {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(cardHolderNameText, 0);
                }, 50);
                ViewUtil.showKeyboard(getActivity(), cardHolderNameText);
                // Text watchers are attached only in add mode, so afterTextChanged never runs for
                // a saved card.
                monthYearEditText.addTextChangedListener(this);
                cardEditText.addTextChangedListener(this);
                CVVEditText.addTextChangedListener(this);
                cardHolderNameText.addTextChangedListener(this);

                AddCardButton.setEnabled(false);
                confirmButton.setEnabled(false);

            }
        } catch (Throwable ex) {
            Timber.e(ex);
        }
    }

    /**
     * Passes the brand detected by the number field on to the CVV field.
     */
    @Override
    public void onCardTypeChanged(CardType cardType) {
        CVVEditText.setCardType(cardType);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    /**
     * All four watched fields share this watcher, so any edit re-checks the whole form and sets
     * both buttons to match.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (isInputValid()) {
            AddCardButton.setEnabled(true);
            confirmButton.setEnabled(true);
        } else {
            AddCardButton.setEnabled(false);
            confirmButton.setEnabled(false);
        }
    }

    /**
     * True only when the number, expiry and CVV fields each report valid and the holder name is
     * neither null nor empty.
     */
    protected boolean isInputValid() {
        return cardEditText.isValid() &&
                monthYearEditText.isValid() &&
                CVVEditText.isValid() && !Strings.isNullOrEmpty(cardHolderNameText.getText().toString());
    }

    /**
     * When loading ends the buttons go back to the form's validity, not simply to enabled. The
     * cast means the host must be an EditCardActivity.
     */
    public void showLoading(boolean loading) {
        if (isAdded()) {
            if (loading) {
                AddCardButton.setEnabled(false);
                confirmButton.setEnabled(false);
            } else {
                AddCardButton.setEnabled(isInputValid());
                confirmButton.setEnabled(isInputValid());
            }

            ((EditCardActivity) getActivity()).showLoading(loading);
        }
    }

    /**
     * Asks for confirmation before removing. Yes dismisses the dialog, asks the presenter to
     * remove the card and shows loading. No logs a cancel event. Touching outside closes the
     * dialog without logging anything.
     */
    @OnClick(R.id.remove_card)
    public void onRemove() {

        String message = getString(R.string.user_profile_dialog_message_remove_card);
        String yes = getString(R.string.user_profile_dialog_action_remove_card);
        String no = getResources().getString(android.R.string.no);
        final ErrorDialog serverErrorDialog = new ErrorDialog(getActivity(), message, yes, no, 0xffe75d5d);
        serverErrorDialog.setCanceledOnTouchOutside(true);

        serverErrorDialog.setYesClickListener((dialog, which) -> {
            // The dialog can outlive the fragment, so each callback checks that the fragment is
            // still attached.
            if (isAdded()) {
                serverErrorDialog.dismiss();
                editCardPresenter.removeCard(selectedPaymentMethodDto);
                showLoading(true);
            }
        });

        serverErrorDialog.setNoClickListener((dialog, which) -> {
            if (isAdded()) {
                mEventsAware.removeCreditCardCanceled(new ButtonModel(this.uuId, null, null, null, getUserContext()));
                serverErrorDialog.dismiss();
            }
        });
        try {
            if (isAdded()) {
                serverErrorDialog.show();
            }
        } catch (Throwable ex) {
            Timber.e(ex);
        }
    }

    /**
     * Builds the card from the form and starts Braintree tokenization; the result comes back
     * through onPaymentMethodNonceCreated or onError.
     */
    @OnClick(R.id.add_card_button)
    public void onConfirm() {
        try {
            CardBuilder cardBuilder = new CardBuilder();
            cardBuilder.cardNumber(cardEditText.getText().toString())
                    .cardholderName(cardHolderNameText.getText().toString())
                    .expirationDate(monthYearEditText.getMonth() + "/" + monthYearEditText.getYear())
                    .cvv(CVVEditText.getText().toString());

            // Loading is switched on before tokenizing so both buttons are disabled while the
            // request is pending.
            showLoading(true);
            Card.tokenize(mBraintreeFragment, cardBuilder);

            // The click event is logged only when tokenize returned without throwing.
            this.mEventsAware.addCreditCardButtonClicked(new ButtonModel(this.uuId, null, null, null, getUserContext()));

        } catch (Exception e) {
            Timber.e(e);
            showLoading(false);
            showGeneralError(R.string.booking_overlay_error_title);
        }
    }

    public void showGeneralError(int resourceID) {
        String message = getResources().getString(resourceID);
        showGeneralError(message);
    }

    /**
     * Both branches clear loading and show the message; only add mode (no saved card) gives the
     * dialog a header title.
     */
    public void showGeneralError(String message) {
        if (isAdded()) {
            if (this.selectedPaymentMethodDto == null) {
                showLoading(false);
                final ErrorDialog serverErrorDialog = new ErrorDialog(getActivity(), message, getResources().getString(R.string.sign_up_action_fb_google_ok));
                serverErrorDialog.setTitle(getResources().getString(R.string.credit_card_duplicate_error_header));
                serverErrorDialog.show();
            } else {
                showLoading(false);
                final ErrorDialog serverErrorDialog = new ErrorDialog(getActivity(), message, getResources().getString(R.string.sign_up_action_fb_google_ok));
                serverErrorDialog.show();
            }
        }
    }

    /**
     * Passes the Braintree nonce string to the presenter; loading stays on here.
     */
    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        if (isAdded()) {
            editCardPresenter.addCard(paymentMethodNonce.getNonce());
        }
    }

    @Override
    public void onFailed(Throwable ex) {

    }

    /**
     * Braintree error path. Add mode shows a fixed card-error message with a header, and
     * existing-card mode shows the exception's own message; both hide the keyboard and clear
     * loading first.
     */
    @Override
    public void onError(Exception exception) {
        if (isAdded()) {
            hideKeyboard();
            if (this.selectedPaymentMethodDto == null) {
                showLoading(false);
                if (isAdded()) {
                    final ErrorDialog serverErrorDialog = new ErrorDialog(getActivity(), getResources().getString(R.string.user_profile_dialog_message_error_card)
                            , getResources().getString(R.string.sign_up_action_fb_google_ok));
                    serverErrorDialog.setTitle(getResources().getString(R.string.credit_card_duplicate_error_header));
                    serverErrorDialog.show();
                }
            } else {
                showLoading(false);
                if (isAdded()) {
                    final ErrorDialog serverErrorDialog = new ErrorDialog(getActivity(), exception.getMessage()
                            , getResources().getString(R.string.sign_up_action_fb_google_ok));
                    serverErrorDialog.show();
                }
            }
        }
    }

    @Override
    public void onCancel(int requestCode) {

    }

    /**
     * If the fragment is already detached the token is dropped. An invalid token leaves
     * mBraintreeFragment null. Registering this fragment sends nonce, error and cancel events to
     * the overrides above.
     */
    @Override
    public void onClientTokenReceived(String clientToken) {
        if (isAdded()) {
            try {
                mBraintreeFragment = BraintreeFragment.newInstance(getActivity(), clientToken);
                mBraintreeFragment.addListener(this);
            } catch (InvalidArgumentException e) {
                // There was an issue with your authorization string.
            }
        }
    }

    @Override
    public void onPaymentMethodsReceived(ArrayList<PaymentMethodDto> paymentMethodDTOArrayList) {

    }

    @Override
    public void onPaymentNonceReceived(ArrayList<PaymentMethodDto> paymentMethodDTOArrayList) {

    }

    @Override
    public void onPaymentMethodDeleted(ArrayList<PaymentMethodDto> paymentMethodDTOArrayList) {

    }

    /**
     * Hides the keyboard before closing the host activity.
     */
    public void finish() {
        if (isAdded()) {
            hideKeyboard();
            getActivity().finish();
        }
    }

    /**
     * Hides the keyboard for each form field in turn; any exception is swallowed.
     */
    public void hideKeyboard() {
        try {
            if (isAdded()) {
                ViewUtil.hideKeyboard(getContext(), cardEditText);
                ViewUtil.hideKeyboard(getContext(), monthYearEditText);
                ViewUtil.hideKeyboard(getContext(), CVVEditText);
                ViewUtil.hideKeyboard(getContext(), cardHolderNameText);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Shows the duplicate-card message with a header; unlike showGeneralError it leaves the
     * loading state as it is.
     */
    public void showErrorDialog() {
        if (isAdded()) {
            final ErrorDialog serverErrorDialog = new ErrorDialog(getActivity(), getResources().getString(R.string.payment_credit_card_duplicate_error)
                    , getResources().getString(R.string.sign_up_action_fb_google_ok));
            serverErrorDialog.setTitle(getResources().getString(R.string.credit_card_duplicate_error_header));
            serverErrorDialog.show();
        }
    }

    /**
     * Runs on every resume, so coming back to this screen logs the screen event again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isAdded()) {
            if (isNewCard) {
                this.mEventsAware.addPaymentScreenCreated(new ScreenCreatedModel(this.uuId, null, getUserContext()));
            } else {
                this.mEventsAware.paymentDetailsScreenCreated(new ScreenCreatedModel(this.uuId, null, getUserContext()));
            }
        }
    }

    /**
     * Shows the sign-up dialog and schedules runnable to close it after 1000 ms. Whichever way the
     * dialog closes, the listener cancels the pending runnable and finishes the activity.
     */
    public void showSignUpDialog(int title, int msg) {
        if (isAdded()) {
            userSignupDialog = new UserSignupDialog(getActivity());
            userSignupDialog.setOnDismissListener(dialogInterface -> {
                handler.removeCallbacks(runnable);
                handleDismissDialog();
            });
            handler.postDelayed(runnable, 1000);
            userSignupDialog.setHeaderMessage(title, msg).show();
        }
    }

    private void handleDismissDialog() {
        this.finish();
    }
}
