/*
 * Hosts the sign-in screen's fields, buttons and status messages inside a RelativeLayout and
 * switches which of them are shown for each step of signing in, creating an account, resetting a
 * password or adding a name. A caller stores the step with setSigninState and then calls setState,
 * which clears old errors, shows or hides each view, sets titles and messages, and decides whether
 * the yellow button starts enabled. One shared TextWatcher on the email, password, code and
 * new-password fields re-checks that button for the current step as the user types. Messages and
 * errors reach the screen through the TextSwitcher via setMessageAnimated, and a click on the
 * action bar's done button is passed on to the listener given to setOnSkipListener. Both setState
 * and the watcher switch on signinState, so a step must be set before either runs: switching on a
 * null enum throws NullPointerException.
 */
package com.ellaro.rosie.signin;

import android.content.Context;
import android.os.Build;
import androidx.core.view.ViewCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.app.R;
import com.ellaro.rosie.ui.SigninState;
import com.ellaro.rosie.ui.view.CustomEditText;
import com.ellaro.rosie.ui.view.OystrActionBar;
import com.ellaro.rosie.ui.view.SigninGenericButton;
import com.ellaro.rosie.ui.view.TextInputLayout;
import com.ellaro.rosie.ui.view.materialedittext.validation.PartialRegexInputFilter;
import com.ellaro.rosie.ui.view.materialedittext.validation.PasswordEditText;
import com.ellaro.rosie.util.ProgressUtil;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.ViewUtil;

/**
 * Implements OnClickListener only so that it can register itself on the action bar in the
 * constructor.
 */
public class SignInViewContainer extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.oystr_action_bar_root) LinearLayout mainContainer;
    @BindView(R.id.actionbar) OystrActionBar actionBar;
    @BindView(R.id.sign_in_generic_button_yellow) SigninGenericButton signInYellowButton;
    @BindView(R.id.sign_in_generic_button_white) SigninGenericButton signInWhiteButton;
    @BindView(R.id.sign_in_et_email_email) CustomEditText email;
    @BindView(R.id.sign_in_et_email_layout) TextInputLayout emailLayout;
    @BindView(R.id.sign_in_et_email_firstname) CustomEditText firstName;
    @BindView(R.id.sign_in_et_email_firstname_layout) TextInputLayout firstNameLayout;
    @BindView(R.id.sign_in_et_email_lastname) CustomEditText lastName;
    @BindView(R.id.sign_in_et_email_lastname_layout) TextInputLayout lastNameLayout;
    @BindView(R.id.sign_in_et_verification_code) CustomEditText code;
    @BindView(R.id.sign_in_et_verification_code_layout) TextInputLayout codeLayout;
    @BindView(R.id.sign_in_et_email_password) PasswordEditText password;
    @BindView(R.id.sign_in_et_email_password_layout) TextInputLayout passwordLayout;
    /**
     * Holds the new password chosen during a reset. It is a PasswordEditText, like password.
     */
    @BindView(R.id.sign_in_et_email_new_password) PasswordEditText newPassord;
    @BindView(R.id.sign_in_et_email_new_password_layout) TextInputLayout newPasswordLayout;
    @BindView(R.id.sign_in_tv_header) TextView header;
    @BindView(R.id.sign_in_tv_sub_header) TextView subHeader;
    @BindView(R.id.sign_in_footer_message) TextView footerMessage;
    @BindView(R.id.sign_in_footer_header) TextView footerHeader;
    /**
     * Shows intro, status and error text for every step. Its two child views come from the factory
     * set in the constructor.
     */
    @BindView(R.id.sign_in_tv_intro_error) TextSwitcher messageSwitcher;
    @BindView(R.id.sign_in_pb_loading) ProgressBar progressBar;
    /**
     * Called when the action bar's done button is clicked. It is null until setOnSkipListener
     * runs, and onClick does not check it.
     */
    View.OnClickListener onSkipListener;
    private Animation mErrorAnimator;
    /**
     * The current step. It is read by setState and by the text watcher, and it changes only
     * through setSigninState.
     */
    private SigninState signinState;


    /**
     * Chains to the three-argument constructor with no attributes and a default style of 0.
     */
    public SignInViewContainer(Context context) {
        this(context, null);
    }

    /**
     * Chains with a default style of 0.
     */
    public SignInViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflates the layout with this view as the parent, so the children become part of this
        // container. This must happen before ButterKnife.bind, which looks up the views by id.
        LayoutInflater.from(getContext()).inflate(com.ellaro.rosie.R.layout.signin_containter_view, this);
        ButterKnife.bind(this);

        // One watcher is shared by four fields, so typing in any of them re-checks the yellow
        // button for the current step. The first-name and last-name fields are not watched.
        email.addTextChangedListener(emailTextWatcher);
        password.addTextChangedListener(emailTextWatcher);
        code.addTextChangedListener(emailTextWatcher);
        newPassord.addTextChangedListener(emailTextWatcher);
        // setFilters replaces the whole filter array, so any filters set in the layout are
        // dropped. The pattern allows letters, spaces and hyphens. In Java regex, \p{Alpha}
        // matches only US-ASCII letters unless Unicode character classes are turned on.
        firstName.setFilters(new InputFilter[] {new PartialRegexInputFilter("[\\p{Alpha} -]+")});
        lastName.setFilters(new InputFilter[] {new PartialRegexInputFilter("[\\p{Alpha} -]+")});
        // Loaded once here and kept for the life of the view.
        mErrorAnimator = AnimationUtils.loadAnimation(getContext(), com.ellaro.rosie.R.anim.bt_error_animation);
        // The out and in animations run each time the switcher's text changes. The factory below
        // must be set before any setText call, because TextSwitcher builds its two alternating
        // TextViews from it.
        messageSwitcher.setOutAnimation(getContext(), com.ellaro.rosie.R.anim.fade_out_message);
        messageSwitcher.setInAnimation(getContext(), com.ellaro.rosie.R.anim.fade_in_message);
        messageSwitcher.setFactory(
                () -> LayoutInflater.from(SignInViewContainer.this.getContext())
                        .inflate(com.ellaro.rosie.R.layout.message_view, null));

        // onClick acts only when the clicked view has the done button's id.
        actionBar.setOnClickListener(this);
        // ViewCompat.setElevation takes a value in pixels, not dp.
        ViewCompat.setElevation(actionBar, 10f);
        // Starts with the progress bar stopped, so loading shows only after showProgress is
        // called.
        hideProgress();
        // Focus and keyboard wait 300 ms so the view has time to attach and lay out before the
        // keyboard is requested.
        email.postDelayed(() -> {
            ViewUtil.showKeyboard(SignInViewContainer.this.getContext(), email);
            email.requestFocus();
        }, 300);
    }

    /**
     * Call this after setSigninState. It clears errors left by the previous step first, so a field
     * error does not carry over into the new layout.
     */
    public void setState() {
        removeErrorStates();
        switch (signinState) {
            // Sign in with email and password. The password field submits through the yellow
            // button when the keyboard action is pressed.
            case signinEmail:
                email.setVisibility(View.VISIBLE);
                password.setVisibility(View.VISIBLE);
                passwordLayout.setVisibility(View.VISIBLE);
                email.requestFocus();
                code.setVisibility(View.GONE);
                firstName.setVisibility(View.GONE);
                lastName.setVisibility(View.GONE);
                newPassord.setVisibility(View.GONE);
                header.setVisibility(View.GONE);
                actionBar.hideDoneButton();
                subHeader.setVisibility(View.GONE);
                messageSwitcher.setVisibility(VISIBLE);
                signInYellowButton.setVisibility(View.VISIBLE);
                signInWhiteButton.setVisibility(View.GONE);
                footerHeader.setVisibility(VISIBLE);
                footerMessage.setVisibility(GONE);
                actionBar.setTitle(getResources().getString(com.ellaro.rosie.R.string.sign_in_header_sign_in));
                setMessageAnimated(getResources().getString(com.ellaro.rosie.R.string.sign_in_intro_email_password));
                footerHeader.setText(getResources().getString(com.ellaro.rosie.R.string.sign_in_action_forgot_password));
                signInYellowButton.setText(getResources().getString(com.ellaro.rosie.R.string.sign_in_action_confirm_sign_in));
                setOnEditorActionListener(password);
                emailLayout.setVisibility(VISIBLE);
                passwordLayout.setVisibility(View.VISIBLE);
                newPasswordLayout.setVisibility(GONE);
                firstNameLayout.setVisibility(GONE);
                lastNameLayout.setVisibility(GONE);
                codeLayout.setVisibility(GONE);
                // Opens the keyboard 500 ms later, after the layout changes above have been
                // applied.
                email.postDelayed(() -> ViewUtil.openSoftInput(SignInViewContainer.this.getContext(), email), 500);
                // Returning here leaves setState entirely, so with an empty email the
                // password-length check below never runs and the button stays disabled.
                if (emailValidation()) return;
                // A password of 7 characters disables the button and one of 8 enables it. The text
                // watcher checks only that the password is not empty, so once typing starts, a
                // single character can enable the button.
                if (password.getText().length() < 8) {
                    signInYellowButton.setEnabled(false);
                } else {
                    signInYellowButton.setEnabled(true);
                }
                break;
            // Create an account. This case does not set the button's enabled state, so the button
            // keeps its previous state until the watcher runs.
            case createAccount:
                email.setVisibility(View.VISIBLE);
                password.setVisibility(View.VISIBLE);
                ((TextInputLayout) password.getParent())
                        .setHint(getContext().getString(com.ellaro.rosie.R.string.sign_up_field_label_choose_password));
                setOnEditorActionListener(password);
                email.requestFocus();
                email.postDelayed(() -> ViewUtil.openSoftInput(SignInViewContainer.this.getContext(), email), 500);
                code.setVisibility(View.GONE);
                newPassord.setVisibility(View.GONE);
                header.setVisibility(View.GONE);
                firstName.setVisibility(View.GONE);
                lastName.setVisibility(View.GONE);
                subHeader.setVisibility(View.GONE);
                messageSwitcher.setVisibility(VISIBLE);
                signInYellowButton.setVisibility(View.VISIBLE);
                signInWhiteButton.setVisibility(View.GONE);
                footerHeader.setVisibility(View.GONE);
                footerMessage.setVisibility(View.GONE);
                actionBar.hideDoneButton();
                actionBar.setTitle(getResources().getString(com.ellaro.rosie.R.string.sign_up_header_create_account));
                setMessageAnimated(getResources().getString(com.ellaro.rosie.R.string.sign_up_intro_email_password));
                signInYellowButton.setText(getResources().getString(com.ellaro.rosie.R.string.sign_up_header_create_account));
                emailLayout.setVisibility(VISIBLE);
                passwordLayout.setVisibility(View.VISIBLE);
                newPasswordLayout.setVisibility(GONE);
                firstNameLayout.setVisibility(GONE);
                lastNameLayout.setVisibility(GONE);
                codeLayout.setVisibility(GONE);
                break;
            // Plain login. Focus moves to email and then to password, and the later request wins,
            // so the password field ends up focused with the keyboard open.
            case login:
                email.setVisibility(View.VISIBLE);
                password.setVisibility(View.VISIBLE);
                email.requestFocus();
                ViewUtil.openSoftInput(getContext(), email);
                code.setVisibility(View.GONE);
                firstName.setVisibility(View.GONE);
                lastName.setVisibility(View.GONE);
                newPassord.setVisibility(View.GONE);
                actionBar.hideDoneButton();
                header.setVisibility(View.GONE);
                subHeader.setVisibility(View.GONE);
                messageSwitcher.setVisibility(VISIBLE);
                signInWhiteButton.setVisibility(View.GONE);
                signInYellowButton.setVisibility(View.VISIBLE);
                footerHeader.setVisibility(VISIBLE);
                footerMessage.setVisibility(GONE);
                password.requestFocus();
                ViewUtil.openSoftInput(getContext(), password);
                // Clearing the text fires the watcher, but the watcher has no login case, so the
                // button's enabled state is left unchanged.
                password.setText("");
                signInYellowButton.setText(getResources().getString(com.ellaro.rosie.R.string.sign_in_action_confirm_sign_in));
                setMessageAnimated(getResources().getString(com.ellaro.rosie.R.string.sign_in_intro_email_password));
                footerHeader.setText(getResources().getString(com.ellaro.rosie.R.string.sign_in_action_forgot_password));
                emailLayout.setVisibility(VISIBLE);
                passwordLayout.setVisibility(View.VISIBLE);
                newPasswordLayout.setVisibility(GONE);
                firstNameLayout.setVisibility(GONE);
                lastNameLayout.setVisibility(GONE);
                codeLayout.setVisibility(GONE);
                break;
            // Confirm step with both buttons and the sub-header shown. This case sets no title or
            // message, so those keep their previous values unless setHeader, setSubHeader or
            // setMessage change them.
            case signin_confirmPassword:
                email.setVisibility(View.GONE);
                password.setVisibility(View.GONE);
                code.setVisibility(View.GONE);
                actionBar.hideDoneButton();
                newPassord.setVisibility(View.GONE);
                firstName.setVisibility(View.GONE);
                lastName.setVisibility(View.GONE);
                header.setVisibility(View.GONE);
                subHeader.setVisibility(View.VISIBLE);
                messageSwitcher.setVisibility(VISIBLE);
                signInWhiteButton.setVisibility(View.VISIBLE);
                signInYellowButton.setVisibility(View.VISIBLE);
                footerHeader.setVisibility(View.GONE);
                footerMessage.setVisibility(View.GONE);
                signInYellowButton.setText(getResources().getString(com.ellaro.rosie.R.string.sign_in_action_confirm_sign_in));
                emailLayout.setVisibility(VISIBLE);
                passwordLayout.setVisibility(View.VISIBLE);
                newPasswordLayout.setVisibility(GONE);
                firstNameLayout.setVisibility(GONE);
                lastNameLayout.setVisibility(GONE);
                codeLayout.setVisibility(GONE);
                break;
            // Start of a password reset. Only the email is needed, and the email field itself
            // submits through the yellow button.
            case resetPassword_sendCode:
                email.setVisibility(View.VISIBLE);
                email.requestFocus();
                ViewUtil.openSoftInput(getContext(), email);
                password.setVisibility(View.GONE);
                code.setVisibility(View.GONE);
                firstName.setVisibility(View.GONE);
                lastName.setVisibility(View.GONE);
                actionBar.hideDoneButton();
                newPassord.setVisibility(View.GONE);
                setOnEditorActionListener(email);
                subHeader.setVisibility(View.GONE);
                messageSwitcher.setVisibility(VISIBLE);
                signInWhiteButton.setVisibility(View.GONE);
                signInYellowButton.setVisibility(View.VISIBLE);
                footerHeader.setVisibility(View.GONE);
                footerMessage.setVisibility(View.GONE);
                header.setVisibility(View.GONE);
                actionBar.setTitle(getResources().getString(com.ellaro.rosie.R.string.sign_in_header_reset_password));
                setMessageAnimated(getResources().getString(com.ellaro.rosie.R.string.sign_in_intro_reset_password));
                signInYellowButton.setText(getResources().getString(com.ellaro.rosie.R.string.sign_in_action_send_code));
                emailLayout.setVisibility(VISIBLE);
                passwordLayout.setVisibility(GONE);
                newPasswordLayout.setVisibility(GONE);
                firstNameLayout.setVisibility(GONE);
                lastNameLayout.setVisibility(GONE);
                codeLayout.setVisibility(GONE);
                // With an empty email the button is disabled and setState returns. Otherwise the
                // button is enabled whatever the email contains.
                if (emailValidation()) return;
                signInYellowButton.setEnabled(true);
                break;
            // Only the new-password field is shown. Neither this case nor the watcher sets the
            // button's enabled state here.
            case pickNewPassword:
                email.setVisibility(View.GONE);
                password.setVisibility(View.GONE);
                code.setVisibility(View.GONE);
                actionBar.hideDoneButton();
                firstName.setVisibility(View.GONE);
                lastName.setVisibility(View.GONE);
                newPassord.setVisibility(View.VISIBLE);
                header.setVisibility(View.GONE);
                subHeader.setVisibility(View.GONE);
                messageSwitcher.setVisibility(VISIBLE);
                signInWhiteButton.setVisibility(View.GONE);
                signInYellowButton.setVisibility(View.VISIBLE);
                footerMessage.setVisibility(View.GONE);
                footerHeader.setVisibility(GONE);
                newPassord.requestFocus();
                // Fires the watcher, which has no case for this step and so changes nothing.
                newPassord.setText("");
                ViewUtil.openSoftInput(getContext(), newPassord);
                signInYellowButton.setText(getResources().getString(com.ellaro.rosie.R.string.sign_in_action_confirm_sign_in));
                setOnEditorActionListener(newPassord);
                emailLayout.setVisibility(GONE);
                passwordLayout.setVisibility(GONE);
                newPasswordLayout.setVisibility(VISIBLE);
                firstNameLayout.setVisibility(GONE);
                lastNameLayout.setVisibility(GONE);
                codeLayout.setVisibility(GONE);
                break;
            // Enter the emailed code together with a new password. Both fields are cleared for a
            // fresh entry, and hideProgress stops any loading that was shown while the code was
            // being sent.
            case resetPassword_enterCode:
                email.setVisibility(View.GONE);
                password.setVisibility(View.GONE);
                code.setVisibility(View.VISIBLE);
                code.requestFocus();
                ViewUtil.openSoftInput(getContext(), code);
                actionBar.hideDoneButton();
                newPassord.setVisibility(View.VISIBLE);
                newPassord.setText("");
                // Each setText("") fires the watcher in this step. Clearing the code makes
                // validateCode disable the button, and that happens after the new-password clear
                // on the line above.
                code.setText("");
                subHeader.setVisibility(View.GONE);
                firstName.setVisibility(View.GONE);
                hideProgress();
                lastName.setVisibility(View.GONE);
                messageSwitcher.setVisibility(VISIBLE);
                signInWhiteButton.setVisibility(View.GONE);
                footerMessage.setVisibility(View.GONE);
                header.setVisibility(View.GONE);
                footerHeader.setVisibility(View.GONE);
                signInYellowButton.setVisibility(View.VISIBLE);
                actionBar.setTitle(getResources().getString(com.ellaro.rosie.R.string.sign_in_field_label_verification_code));
                signInYellowButton.setText(getResources().getString(com.ellaro.rosie.R.string.sign_in_action_confirm_sign_in));
                footerHeader.setText(getResources().getString(com.ellaro.rosie.R.string.sign_in_header_sign_in));
                setMessageAnimated(getResources().getString(com.ellaro.rosie.R.string.sign_in_intro_choose_new_password));
                emailLayout.setVisibility(GONE);
                passwordLayout.setVisibility(GONE);
                newPasswordLayout.setVisibility(VISIBLE);
                firstNameLayout.setVisibility(GONE);
                lastNameLayout.setVisibility(GONE);
                codeLayout.setVisibility(VISIBLE);
                // The code was cleared above, so validateCode finds it empty, disables the button
                // and ends setState here.
                if (validateCode()) return;
                signInYellowButton.setEnabled(true);
                break;
            // Optional name details after sign-up. The action bar's done button acts as a skip
            // control and is routed through onClick to onSkipListener.
            case setup_account_name:
                firstName.setVisibility(View.VISIBLE);
                lastName.setVisibility(View.VISIBLE);
                firstName.requestFocus();
                ViewUtil.openSoftInput(getContext(), firstName);
                email.setVisibility(View.GONE);
                password.setVisibility(View.GONE);
                code.setVisibility(View.GONE);
                setOnEditorActionListener(lastName);
                newPassord.setVisibility(View.GONE);
                header.setVisibility(View.GONE);
                subHeader.setVisibility(View.GONE);
                messageSwitcher.setVisibility(VISIBLE);
                signInYellowButton.setVisibility(View.VISIBLE);
                signInWhiteButton.setVisibility(View.GONE);
                footerHeader.setVisibility(View.GONE);
                footerMessage.setVisibility(View.GONE);
                // Adds left padding to the action bar, taken from a dimension resource, in the
                // same step that removes its left icon.
                actionBar.setPadding(getResources().getDimensionPixelOffset(com.ellaro.rosie.R.dimen.search_div_margin), 0, 0, 0);
                actionBar.setLeftIcon(null);
                actionBar.setTitle(getResources().getString(com.ellaro.rosie.R.string.sign_up_header_add_details));
                actionBar.showDoneButton();
                // Enabled whatever the name fields contain, because those fields are not watched.
                signInYellowButton.setEnabled(true);
                actionBar.setDoneButtonText(getResources().getString(com.ellaro.rosie.R.string.sign_up_action_skip));
                setMessageAnimated(getResources().getString(com.ellaro.rosie.R.string.sign_up_intro_full_name));
                signInYellowButton.setText(getResources().getString(com.ellaro.rosie.R.string.sign_in_action_confirm_sign_in));
                emailLayout.setVisibility(GONE);
                passwordLayout.setVisibility(GONE);
                newPasswordLayout.setVisibility(GONE);
                firstNameLayout.setVisibility(VISIBLE);
                lastNameLayout.setVisibility(VISIBLE);
                codeLayout.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    // Submits through the yellow button when the field has text and enter, search or done is pressed.
    private void setOnEditorActionListener(EditText editText) {
        // Replaces any editor-action listener already on this field. An empty field returns false,
        // so the default editor action runs instead of a submit.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            try {
                if (Strings.isNullOrEmpty(editText.getText().toString())) return false;
                // A key event counts if it is any ACTION_DOWN or any event with the Enter key
                // code. Without an event, only the search and done IME actions count, so for
                // example IME_ACTION_NEXT with a null event does not submit.
                if ((event != null && (event.getAction() == KeyEvent.ACTION_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    // Runs the yellow button's click listener directly, as if it had been clicked.
                    signInYellowButton.callOnClick();
                    return true;
                }
            } catch (Exception e) {
            }

            // Also reached after any exception above, which is caught and discarded.
            return false;
        });
    }

    /**
     * Only stores the step and does not update any views. Returning this allows
     * setSigninState(step).setState() as one chain.
     */
    public SignInViewContainer setSigninState(SigninState signinState) {
        this.signinState = signinState;
        return this;
    }

    /**
     * Looks up the string and shows it through the animated switcher.
     */
    public void setMessage(int resId) {
        setMessageAnimated(getResources().getString(resId));
    }

    /**
     * A null message is ignored by setMessageAnimated.
     */
    public void setMessage(String message) {
        setMessageAnimated(message);
    }

    /**
     * Shows the text only and marks no field.
     */
    public void setMessageError(int resId) {
        setGenericError(resId);
    }

    /**
     * Sets the action bar's title, not the header TextView.
     */
    public void setHeader(int resId) {
        actionBar.setTitle(getResources().getString(resId));
    }

    public void setSubHeader(int resId) {
        subHeader.setText(getResources().getString(resId));
    }

    /**
     * Sets the sub-header's text only. Whether it is visible depends on the current step.
     */
    public void setSubHeader(String text) {
        subHeader.setText(text);
    }

    public void setYellowButtonText(int resId) {
        signInYellowButton.setText(getResources().getString(resId));
    }

    public void setWhiteButtonText(int resId) {
        signInWhiteButton.setText(getResources().getString(resId));
    }

    /**
     * Starts the loading display through ProgressUtil on the bound progress bar.
     */
    public void showProgress() {
        ProgressUtil.simulateLoading(progressBar);
    }

    public void hideProgress() {
        ProgressUtil.stopLoading(progressBar);
    }

    /**
     * Returns the field's current text as a String. Reading text from a hidden field still works.
     */
    public String getEmail() {
        return email.getText().toString();
    }

    public String getPassword() {
        return password.getText().toString();
    }

    public String getCode() {
        return code.getText().toString();
    }

    public String getNewPassword() {
        return newPassord.getText().toString();
    }

    /**
     * Sets the error on the field and also shows the same text in the message switcher.
     */
    public void setEmailError(int resId) {
        email.setError(getResources().getString(resId));
        setGenericError(resId);
    }

    public void setGenericError(int resId) {
        setGenericError(getResources().getString(resId));
    }

    /**
     * Forces the switcher visible before showing the text, so the error appears even if the
     * switcher had been hidden.
     */
    public void setGenericError(String message) {
        messageSwitcher.setVisibility(VISIBLE);
        setMessageAnimated(message);
    }

    /**
     * Marks the password field and repeats the message in the switcher.
     */
    public void setPasswordError(int resId) {
        password.setError(getResources().getString(resId));
        setGenericError(resId);
    }

    /**
     * Marks the code field and repeats the message in the switcher.
     */
    public void setCodeError(int resId) {
        code.setError(getResources().getString(resId));
        setGenericError(resId);
    }

    /**
     * Marks the new-password field and repeats the message in the switcher.
     */
    public void setNewPasswordError(int resId) {
        newPassord.setError(getResources().getString(resId));
        setGenericError(resId);
    }

    /**
     * setError(null) removes each field's error, and each input layout gets its default line
     * drawable back. Email, code and first name use the plain selector, while password, new
     * password and last name use the wide one.
     */
    public void removeErrorStates() {
        email.setError(null);
        password.setError(null);
        code.setError(null);
        newPassord.setError(null);
        firstName.setError(null);
        lastName.setError(null);
        setBackground(emailLayout, com.ellaro.rosie.R.drawable.textlines_selector);
        setBackground(passwordLayout, com.ellaro.rosie.R.drawable.textlines_selector_wide);
        setBackground(codeLayout, com.ellaro.rosie.R.drawable.textlines_selector);
        setBackground(newPasswordLayout, com.ellaro.rosie.R.drawable.textlines_selector_wide);
        setBackground(firstNameLayout, com.ellaro.rosie.R.drawable.textlines_selector);
        setBackground(lastNameLayout, com.ellaro.rosie.R.drawable.textlines_selector_wide);
    }

    /**
     * Calls hideKeyboard once for every input field.
     */
    public void hideKeyboard() {
        ViewUtil.hideKeyboard(getContext(), email);
        ViewUtil.hideKeyboard(getContext(), password);
        ViewUtil.hideKeyboard(getContext(), code);
        ViewUtil.hideKeyboard(getContext(), firstName);
        ViewUtil.hideKeyboard(getContext(), lastName);
        ViewUtil.hideKeyboard(getContext(), newPassord);
    }

    /**
     * Returns the current first-name text, limited by the input filter set in the constructor.
     */
    public String getFirstname() {
        return firstName.getText().toString();
    }

    public String getLastname() {
        return lastName.getText().toString();
    }

    /**
     * Shows the message in the switcher but, unlike setGenericError, does not force the switcher
     * visible. It sets the same plain selector that removeErrorStates uses and then marks the
     * field.
     */
    public void setFirstnameError(int resId) {
        setMessageAnimated(getResources().getString(resId));
        setBackground(this.firstNameLayout, com.ellaro.rosie.R.drawable.textlines_selector);
        firstName.setError(getResources().getString(resId));
    }

    /**
     * The same as setFirstnameError, except the last-name layout also gets the plain selector
     * here, while removeErrorStates gives it the wide one.
     */
    public void setLastnameError(int resId) {
        setMessageAnimated(getResources().getString(resId));
        setBackground(this.lastNameLayout, com.ellaro.rosie.R.drawable.textlines_selector);
        lastName.setError(getResources().getString(resId));
    }

    /**
     * Does nothing if the message is null or the switcher has not been bound yet. Posting to the
     * switcher delays setText until the switcher's message queue runs it, and setText then plays
     * the fade-out and fade-in animations.
     */
    public void setMessageAnimated(String message) {
        if (message != null && messageSwitcher != null)
            messageSwitcher.post(() -> messageSwitcher.setText(message));

    }

    /**
     * Returns true when the email is empty, meaning the step is blocked, and disables the button
     * in that case. Callers return early on true, so a non-empty email returns false and leaves
     * the button untouched.
     */
    private boolean emailValidation() {
        if (Strings.isNullOrEmpty(email.getText().toString())) {
            signInYellowButton.setEnabled(false);
            return true;
        }
        return false;
    }

    /**
     * Uses the same inverted sense as emailValidation, but checks the verification code.
     */
    private boolean validateCode() {
        if (Strings.isNullOrEmpty(code.getText().toString())) {
            signInYellowButton.setEnabled(false);
            return true;
        }
        return false;
    }

    /**
     * Setting a name does not fire any enablement check, because the name fields are not watched.
     */
    public void setFirstName(String name) {
        firstName.setText(name);
    }

    public void setLastName(String name) {
        lastName.setText(name);
    }

    /**
     * Only afterTextChanged does any work, and steps not listed in its switch leave the button as
     * it is.
     */
    TextWatcher emailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // In sign-in and account creation, both fields must be non-empty. For example, email
            // "a@b" with an empty password disables the button, and typing one password character
            // enables it.
            switch (signinState) {
                case signinEmail:
                case createAccount:
                    if (emailValidation()) return;
                    if (Strings.isNullOrEmpty(password.getText().toString())) {
                        signInYellowButton.setEnabled(false);
                    } else
                        signInYellowButton.setEnabled(true);
                    break;
                // Only the email matters in this step. Typing in any watched field, even a hidden
                // one, runs this same check.
                case resetPassword_sendCode:
                    if (emailValidation()) return;
                    signInYellowButton.setEnabled(true);
                    break;
                case resetPassword_enterCode:
                    if (validateCode()) return;
                    signInYellowButton.setEnabled(true);
                    break;
            }
        }
    };

    /**
     * setBackground was added in API 16 (JELLY_BEAN), so older devices fall back to
     * setBackgroundDrawable. Both are given the same drawable.
     */
    public void setBackground(View view, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(getResources().getDrawable(id));
        } else {
            view.setBackgroundDrawable(getResources().getDrawable(id));
        }
    }

    @Override
    public void onClick(View v) {

        // Other clicks on the action bar are ignored. The keyboard is hidden from the first-name
        // field, the field focused in the name step, before the listener is called.
        if (v.getId() == com.ellaro.rosie.R.id.oystr_action_bar_done) {
            ViewUtil.hideKeyboard(getContext(), firstName);
            onSkipListener.onClick(v);
        }
    }

    /**
     * Set this before the done button can be clicked, because onClick calls the listener without a
     * null check.
     */
    public void setOnSkipListener(View.OnClickListener onSkipListener) {
        this.onSkipListener = onSkipListener;
    }


}
