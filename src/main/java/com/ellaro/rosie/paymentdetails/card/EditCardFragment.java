/*
 * Shows a card form that either adds a new payment card or shows a saved one for removal, chosen
 * by whether a PaymentMethodDto was passed in. In add mode, text watchers enable the confirm
 * button only while every field is filled. Confirm builds a Braintree Card and tokenizes it with a
 * BraintreeClient that exists only after the booking service returns a client token, and the
 * resulting nonce string goes to EditCardPresenter.addCard. In remove mode the read-only fields
 * are prefilled, and an OK result from RemovePaymentMethodDialog leads to
 * EditCardPresenter.removeCard. The presenter is built with this fragment, whose public show,
 * error and finish methods update the screen.
 */
package com.ellaro.rosie.paymentdetails.card;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.api.BraintreeClient;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.CardClient;
import com.braintreepayments.api.CardNonce;
import com.braintreepayments.api.CardTokenizeCallback;
import com.braintreepayments.api.PaymentMethodNonce;
import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.UserProfileDto;
import com.ellaro.rosie.paymentdetails.CardTextInputEditText;
import com.ellaro.rosie.paymentdetails.RemovePaymentMethodDialog;
import com.ellaro.rosie.profiledetails.view.CustomTextInputLayout;
import com.ellaro.rosie.service.BookingServiceHelper;
import com.ellaro.rosie.shared.Strings;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.ui.ProgressIndicatorButton;
import com.braintreepayments.cardform.utils.CardType;
import com.braintreepayments.cardform.view.MonthYearEditText;
import com.ellaro.rosie.ui.dialog.UserSignupDialog;
import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto;
import com.ellaro.rosie.wsclient.ws.BookingWebService;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

/**
 * Acts as the Braintree tokenize callback, the booking-service callback and the focus callback of
 * the four input layouts, so results from all three sources land in this one class.
 */
public class EditCardFragment extends BaseFragment implements CardTokenizeCallback, BookingServiceHelper.BookingInterface, CustomTextInputLayout.OnFocusCallback {

    /**
     * Child indices of the ViewFlipper: 0 is the add form and 1 is the read-only removal view, so
     * the layout's child order must match.
     */
    private static final int STATE_ADD = 0;
    private static final int STATE_REMOVE = 1;
    /**
     * Request code given to the removal dialog through setTargetFragment; onActivityResult acts
     * only on this code.
     */
    private static final int REQUEST_CODE_REMOVE_CARD = 215;

    ViewFlipper viewFlipper;

    CustomTextInputLayout cardHolderNameTil;

    CustomTextInputLayout cardNumberTil;

    CustomTextInputLayout expiryDateTil;

    CustomTextInputLayout cvvNumberTil;

    TextInputEditText cardHolderNameText;

    FrameLayout cardHolderNameFrameLayout;

    CardTextInputEditText cardNumberText;

    MonthYearEditText expiryDateText;

    TextInputEditText cvvNumberText;

    ProgressIndicatorButton saveCardButton;

    View errorLayout;

    TextView warningTextView;

    TextView continueButton;

    View spaceView;

    TextInputEditText removeCardHolderNameText;

    FrameLayout removeCardHolderFrameLayout;

    TextInputEditText removeCardNumberText;

    MonthYearEditText removeExpiryDateText;

    /**
     * Raw Provider whose get() is cast to BookingWebService at each use, in onCreate and in
     * getClientToken.
     */
    @Inject
    Provider bookingServiceProvider;

    @Inject
    LoggerService loggerService;

    @Inject
    BigBrother bigBrother;

    /**
     * Read once in onCreate for the user profile that prefills the cardholder name in add mode.
     */
    @Deprecated
    @Inject
    EncryptedSharedPreferenceService sharedPreferencesService;

    private EditCardPresenter editCardPresenter;

    private InputMethodManager inputMethodManager;

    /**
     * Only prefillPaymentMethod assigns this; in add mode the card-type listener changes just the
     * icon, so getCardType keeps returning UNKNOWN.
     */
    private CardType cardType = CardType.UNKNOWN;

    private UserSignupDialog userSignupDialog;
    private UserProfileDto userProfileDto;
    /**
     * Non-null means remove mode. It is set only by the one-argument constructor and kept in no
     * Bundle, so an instance built with the no-argument constructor always starts in add mode.
     */
    private PaymentMethodDto selectedPaymentMethodDto;

    /**
     * Stays null until onClientTokenReceived builds it; onClickConfirm checks for that before
     * tokenizing.
     */
    private BraintreeClient mBraintreeFragment;

    /**
     * Bound to the looper of the thread that constructs the fragment, and used only to delay the
     * auto-dismiss of the signup dialog.
     */
    final Handler handler = new Handler();
    final Runnable dismissDialogRunnable = new Runnable() {
        @Override
        public void run() {
            // Assumes showSignUpDialog has assigned userSignupDialog before this runs, which holds
            // because dismissDialogRunnable is only posted from there.
            if (userSignupDialog.isShowing())
                userSignupDialog.dismiss();
        }
    };

    @SuppressLint("ValidFragment")
    public EditCardFragment(PaymentMethodDto paymentMethodDto) {
        selectedPaymentMethodDto = paymentMethodDto;
    }

    public EditCardFragment() {

    }

    public static EditCardFragment newInstance(PaymentMethodDto selectedPaymentMethodDto) {
        return new EditCardFragment(selectedPaymentMethodDto);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The presenter gets this fragment as its view, so it needs the injected fields, which
        // must already be set when onCreate runs.
        editCardPresenter = new EditCardPresenterImpl(this, ((BookingWebService) bookingServiceProvider.get()), bigBrother, loggerService);
        userProfileDto = sharedPreferencesService.getUserProfile();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_payment_edit_card, container, false);

        viewFlipper = view.findViewById(R.id.viewFlipper);

        cardHolderNameTil = view.findViewById(R.id.name_til);
        cardNumberTil = view.findViewById(R.id.card_number_til);
        expiryDateTil = view.findViewById(R.id.ed_til);
        cvvNumberTil = view.findViewById(R.id.cvv_til);

        cardHolderNameText = view.findViewById(R.id.name_edit_text);
        cardHolderNameFrameLayout = view.findViewById(R.id.name_frame_layout);
        cardNumberText = view.findViewById(R.id.card_number_edit_text);
        expiryDateText = view.findViewById(R.id.ed_edit_text);
        cvvNumberText = view.findViewById(R.id.cvv_edit_text);
        saveCardButton = view.findViewById(R.id.save_button);
        spaceView = view.findViewById(R.id.top_space);
        continueButton = view.findViewById(R.id.continueButton);
        errorLayout = view.findViewById(R.id.warning);
        warningTextView = view.findViewById(R.id.warning_text);

        removeCardHolderNameText = view.findViewById(R.id.name_remove_edit_text);
        removeCardHolderFrameLayout = view.findViewById(R.id.name_remove_frame_layout);
        removeCardNumberText = view.findViewById(R.id.number_remove_edit_text);
        removeExpiryDateText = view.findViewById(R.id.ed_remove_edit_text);

        // Watchers are attached here, before onViewCreated prefills fields, so setText there also
        // runs updateContinueButton.
        addTextWatchers();
        addListeners(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the keyboard closed on entry; onFocus opens it explicitly when a field gains
        // focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        initListeners();
        // Starts the token request; until onClientTokenReceived builds mBraintreeFragment, confirm
        // tokenizes nothing and shows the error.
        getClientToken();
        initCardNumberListener();

        // True shows the add form and false shows the removal view.
        setViewSwitcherState(selectedPaymentMethodDto == null);

        if (selectedPaymentMethodDto != null) {
            prefillPaymentMethod(selectedPaymentMethodDto);
        } else if (userProfileDto != null) {
            prefillUserInfo();
        }

        // Needed when nothing was prefilled; in remove mode only the removal fields are filled, so
        // confirm starts disabled.
        updateContinueButton();
    }

    private void addListeners(View view) {
        View removeLayout = view.findViewById(R.id.remove_card);
        removeLayout.setOnClickListener(v -> showRemoveCardDialog());

        continueButton.setOnClickListener(v -> onClickConfirm());

        view.findViewById(R.id.read_more).setOnClickListener(v -> onClickSecureInfo());
    }

    private void initCardNumberListener() {
        if (selectedPaymentMethodDto != null) {
            // In remove mode the card type comes from the stored PAN instead of live typing, so no
            // listener is attached.
            return;
        }
        // The lambda parameter named CardType shadows the class, which is why the next line spells
        // out the full class name for UNKNOWN.
        cardNumberText.setOnCardTypeChangedListener(CardType -> {
            if (CardType != com.braintreepayments.cardform.utils.CardType.UNKNOWN) {
                cardNumberText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(CardType.getFrontResource()),
                        null, null, null);
            } else {
                cardNumberText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        });
    }

    private void initListeners() {
        cardHolderNameTil.setOnFocusListener(this);
        cardNumberTil.setOnFocusListener(this);
        expiryDateTil.setOnFocusListener(this);
        cvvNumberTil.setOnFocusListener(this);
    }

    private void addTextWatchers() {
        // Each of the four watchers re-checks all fields on every change, so the button follows
        // edits, pastes and programmatic setText alike.
        cardHolderNameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateContinueButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cardNumberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateContinueButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        expiryDateText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateContinueButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cvvNumberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateContinueButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setViewSwitcherState(boolean state) {
        viewFlipper.setDisplayedChild(state ? STATE_ADD : STATE_REMOVE);
    }

    private void getClientToken() {
        // Hands this fragment to the helper as its BookingInterface, so the token comes back
        // through onClientTokenReceived.
        new BookingServiceHelper(((BookingWebService) bookingServiceProvider.get()), loggerService).getClientToken(this);
    }

    void updateContinueButton() {
        if (hasAllData()) {
            continueButton.setEnabled(true);
        } else {
            continueButton.setEnabled(false);
        }
    }

    private boolean hasAllData() {
        // Expiry must also be exactly 4 characters long, so a partly typed date with 3 characters
        // keeps confirm disabled.
        return hasText(cardHolderNameText) && hasText(cardNumberText) && hasText(expiryDateText) && expiryDateText.length() == 4 && hasText(cvvNumberText);
    }

    private boolean hasText(EditText editText) {
        // Trimming makes whitespace-only text count as empty, such as the single space
        // prefillUserInfo writes when both names are missing.
        return editText.getText() != null && !Strings.isNullOrEmpty(editText.getText().toString().trim());
    }

    private String formatOldFormatToNew(String expiryDate) {
        StringBuilder builder = new StringBuilder();
        // After slashes are removed, "12/2026" becomes "122026", and this returns "12" plus "26" =
        // "1226". Any length other than 6 returns an empty string.
        if (expiryDate.length() == 6) {
            builder.append(expiryDate.substring(0, 2));
            builder.append(expiryDate.substring(4, 6));
        }
        return builder.toString();
    }

    private void prefillPaymentMethod(PaymentMethodDto selectedPaymentMethodDto) {
        String cardHolder = selectedPaymentMethodDto.getCardHolder();
        // With no stored holder name, the whole name row is hidden instead of showing an empty
        // disabled field.
        if (Strings.isNullOrEmpty(cardHolder)) {
            removeCardHolderFrameLayout.setVisibility(View.GONE);
        } else {
            removeCardHolderNameText.setText(cardHolder);
            removeCardHolderNameText.setEnabled(false);
        }

        // For a masked PAN like "411111******1111", index is 6, so the type is detected from
        // "411111" and its front icon is shown.
        final int index = selectedPaymentMethodDto.getCardPan().indexOf("*");
        if (index != -1) {
            cardType = CardType.forCardNumber(selectedPaymentMethodDto.getCardPan().substring(0, index));
            removeCardNumberText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(cardType.getFrontResource()), null, null, null);
        }

        // The number field is filled only when the DTO carries no separate last digits.
        if (selectedPaymentMethodDto.getCardLastDigits() == null) {
            String lastDigits;
            try {
                // Takes the text after the last '*', so "411111******1111" gives "1111". With no
                // '*', lastIndexOf gives -1 and the whole PAN is used.
                lastDigits = selectedPaymentMethodDto.getCardPan().substring(selectedPaymentMethodDto.getCardPan().lastIndexOf("*") + 1, selectedPaymentMethodDto.getCardPan().length());
            } catch (Exception e) {
                lastDigits = selectedPaymentMethodDto.getCardPan();
            }
            removeCardNumberText.setText(lastDigits);
            removeCardNumberText.setEnabled(false);
        }

        String expiryDate = selectedPaymentMethodDto.getExpirationDate().replaceAll("/", "");
        removeExpiryDateText.setText(formatOldFormatToNew(expiryDate));
        removeExpiryDateText.setEnabled(false);
    }

    private void prefillUserInfo() {
        String firstName = userProfileDto.getFirstName();
        String lastName = userProfileDto.getLastName();
        // A missing name becomes an empty string, so a first name "Ann" with no last name gives
        // "Ann " with a trailing space.
        String fullName = String.format(Locale.getDefault(), "%s %s", Strings.isNullOrEmpty(firstName) ? "" : firstName, Strings.isNullOrEmpty(lastName) ? "" : lastName);
        cardHolderNameText.setText(fullName);
    }

    public void onClickConfirm() {
        // Hides any earlier error before a new attempt; enableErrorLayout also stops the spinner
        // and restores the label, which the next two lines then override.
        enableErrorLayout(false, "");
        Card card = new Card();
        card.setNumber(cardNumberText.getText().toString());
        card.setCardholderName(cardHolderNameText.getText().toString());
        // The expiry is built from the field's parsed month and year joined by a slash.
        card.setExpirationDate(expiryDateText.getMonth() + "/" + expiryDateText.getYear());
        card.setCvv(cvvNumberText.getText().toString());

        // Only enableErrorLayout stops this spinner and restores the cleared label, so every
        // failure path has to reach it.
        saveCardButton.startLoading();
        continueButton.setText("");

        // With no Braintree fragment yet, nothing can be tokenized, so the error resets the button.
        if (mBraintreeFragment != null)
            new CardClient(mBraintreeFragment).tokenize(card, this);
        else
            onError(null);
    }

    /**
     * Sets the light-status-bar flag of the view again (dark status bar icons), undoing what the
     * info sheet cleared.
     */
    private void setLightStatusBar(View view) {
        if (view != null) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void onClickSecureInfo() {
        SecurePaymentInfoSheet infoSheet = new SecurePaymentInfoSheet();
        // The sheet clears the light-status-bar flag while shown, so its dismissal sets it again
        // on the decor view.
        infoSheet.setOnDismissListener(dialogInterface -> setLightStatusBar(getActivity().getWindow().getDecorView()));
        infoSheet.show(getActivity().getSupportFragmentManager(), "info_sheet");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed removal from the dialog opened by showRemoveCardDialog starts the
        // removal; cancels fall through.
        if (requestCode == REQUEST_CODE_REMOVE_CARD && resultCode == Activity.RESULT_OK) {
            editCardPresenter.removeCard(selectedPaymentMethodDto);
            // Loading is shown through the host activity because removal has no button spinner on
            // this screen.
            showLoading(true);
        }
    }

    @Override
    public void onClientTokenReceived(String clientToken) {
        // The token arrives asynchronously, so a detached fragment ignores it rather than build a
        // client without an activity.
        if (isAdded()) {
            try {
                mBraintreeFragment = new BraintreeClient((AppCompatActivity) getActivity(), clientToken);
                // This fragment gets the nonce or the error as the callback of each tokenize call.
            } catch (IllegalArgumentException e) {
                // There was an issue with your authorization string.
                onError(e);
            }
        }
    }

    @Override
    public void onResult(CardNonce cardNonce, Exception error) {
        // A null nonce means tokenizing failed, and the error goes through the same display path
        // as a missing client.
        if (cardNonce != null) onPaymentMethodNonceCreated(cardNonce); else onError(error);
    }

    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        if (isAdded()) {
            // Skipped when detached; otherwise only the nonce string reaches the presenter.
            editCardPresenter.addCard(paymentMethodNonce.getString());
        }
    }

    public void onError(Exception error) {
        if (isAdded()) {
            // The message is chosen by mode: one string resource for adding a card and another
            // when a saved method was selected.
            if (selectedPaymentMethodDto == null)
                enableErrorLayout(true, getResources().getString(R.string.user_profile_dialog_message_error_card));
            else
                enableErrorLayout(true, getResources().getString(R.string.sign_up_action_fb_google_ok));
        }
    }

    public void onCancel(int requestCode) {

    }

    @Override
    public void onFailed(Throwable e) {
        // Booking-service failures are wrapped so they share the card error display.
        onError(new Exception(e));
    }

    @Override
    public void onLoggerFailed(Throwable e) {
        // Logger failures are only written as warnings and never shown to the user.
        Timber.w(e, "Kibana Logger error");
    }

    @Override
    public void onPaymentMethodsReceived(ArrayList<PaymentMethodDto> paymentMethodDtos) {

    }

    @Override
    public void onPaymentNonceReceived(ArrayList<PaymentMethodDto> paymentMethodDtos) {

    }

    @Override
    public void onPaymentMethodDeleted(ArrayList<PaymentMethodDto> paymentMethodDtos) {

    }

    @Override
    public void onFocus(boolean hasFocus, View view) {
        // Only gaining focus opens the keyboard; losing focus leaves it as it is.
        if (!hasFocus) return;
        explicitlyShowKeyboard(view);
    }

    private void explicitlyShowKeyboard(View view) {
        inputMethodManager.showSoftInput(view, 0);
    }

    private void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    }

    public void enableErrorLayout(boolean show, String message) {
        // Runs for hiding as well as showing, and in both cases stops the spinner and restores the
        // confirm label.
        warningTextView.setText(message);
        spaceView.setVisibility(show ? View.VISIBLE : View.GONE);
        errorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        saveCardButton.stopLoading();
        continueButton.setText(R.string.sign_up_action_confirm);
    }

    public void showLoading(boolean show) {
        ((EditCardActivity) getActivity()).showLoading(show);
    }

    public void showGeneralError(@StringRes int id) {
        enableErrorLayout(true, getString(id));
    }

    public void showCardAlreadyAddedError() {
        enableErrorLayout(true, getString(R.string.payment_credit_card_duplicate_error));
    }

    /**
     * The dialog closes itself after 1000 ms, and any dismissal finishes the activity.
     */
    public void showSignUpDialog(int header, int message) {
        if (isAdded()) {
            userSignupDialog = new UserSignupDialog(getActivity());
            userSignupDialog.setOnDismissListener(dialog -> {
                // Cancels the pending auto-dismiss so a manual dismissal leaves no runnable queued
                // against the closed dialog.
                handler.removeCallbacks(dismissDialogRunnable);
                handleDismissDialog();
            });

            // Posted before show, which is also what gives dismissDialogRunnable a non-null
            // userSignupDialog when it runs.
            handler.postDelayed(dismissDialogRunnable, 1000);
            userSignupDialog.setHeaderMessage(header, message).show();
        }
    }

    private void handleDismissDialog() {
        finish();
    }

    public void finish() {
        // A finish request that arrives after the fragment detached does nothing.
        if (isAdded()) {
            getActivity().finish();
        }
    }

    void showRemoveCardDialog() {
        RemovePaymentMethodDialog dialog = new RemovePaymentMethodDialog();
        // Makes the dialog's result reach this fragment's onActivityResult with
        // REQUEST_CODE_REMOVE_CARD.
        dialog.setTargetFragment(this, REQUEST_CODE_REMOVE_CARD);
        dialog.show(getActivity().getSupportFragmentManager(), "payment_success_dialog");
    }

    /**
     * Detected from the stored PAN in remove mode; UNKNOWN otherwise.
     */
    public CardType getCardType() {
        return cardType;
    }
}
