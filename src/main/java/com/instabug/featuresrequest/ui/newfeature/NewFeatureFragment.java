/*
 * Builds the form for submitting a new feature request, with a required title and description,
 * name and email fields, and hands submission to a NewFeaturePresenter. initViews looks up the
 * views, reuses or creates the discard-confirmation dialog, wires focus and text listeners through
 * bindFocusListeners, then starts the presenter and stores it. The listeners recolour each field's
 * underline and layout on focus and keep the toolbar's submit button enabled only while the title
 * is non-blank and, when FeatureRequestSettings has comments enabled, the email is valid. The
 * presenter reads the fields back through the NewFeatureView getters and navigates through the
 * hosting activity.
 */
package com.instabug.featuresrequest.ui.newfeature;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.settings.FeatureRequestSettings;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.BaseFeatureFragment;
import com.instabug.featuresrequest.ui.custom.SnackbarBuilder;
import com.instabug.featuresrequest.ui.custom.ToolbarAction;
import com.instabug.featuresrequest.utils.ViewColorUtils;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.KeyboardUtils;
import com.instabug.library.util.LocaleHelper;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.library.util.SimpleTextWatcher;
import com.instabug.library.view.AlertDialog;
import com.instabug.library.view.ViewUtils;

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public class NewFeatureFragment extends BaseFeatureFragment implements NewFeatureView, AlertDialog.OnAlertViewsClickListener {
    /**
     * View references filled by initViews; they stay null until it runs, which is why every
     * handler below checks them first.
     */
    public TextInputLayout titleLayout, descriptionLayout, nameLayout, emailLayout;
    public TextInputEditText titleInput, descriptionInput, nameInput, emailInput;
    public View titleUnderline, descriptionUnderline, nameUnderline, emailUnderline;
    public AlertDialog alertDialog;
    public TextView positiveButton;
    public TextView optionalTextHint;
    public RelativeLayout newFeatureLayout;

    @Override
    public void navigateBack() {
        // Assumes the host activity is a FeaturesRequestActivity; the cast throws if the fragment
        // is hosted anywhere else.
        if (getActivity() != null)
            ((FeaturesRequestActivity) getActivity()).navigateBack();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ib_fr_new_feature_fragment;
    }

    @Override
    public String getAppBarTitle() {
        return getLocalizedString(R.string.feature_requests_new_appbar_title);
    }

    @Override
    public ToolbarAction createCloseButton() {
        // The toolbar close icon does not leave directly but goes through onCloseRequested, so
        // typed input can trigger the confirmation dialog.
        return new ToolbarAction(R.drawable.ibg_core_ic_close, R.string.close, new ToolbarAction.ButtonClickListener() {
            @Override
            public void onButtonClicked() {
                onCloseRequested();
            }
        }, ToolbarAction.ButtonType.ICON);
    }

    public void onCloseRequested() {
        // Any non-empty field asks for confirmation first; with all fields empty the screen closes
        // at once through the activity's back handling.
        if (hasUnsavedInput()) {
            showCloseDialog();
        } else {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Must run after initViews has looked up the views, since any field that is still null simply
     * gets no listeners.
     */
    public final void bindFocusListeners() {
        if (titleInput != null) {
            titleInput.setOnFocusChangeListener((editText, focusedView) -> {
                if (getContext() == null) return;
                if (titleUnderline == null) return;
                if (titleLayout == null) return;
                if (focusedView) {
                    // A focused field gets a 2dp underline and an unfocused one returns to 1dp;
                    // requestLayout at the end applies the new height.
                    titleUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 2.0f);
                    // While the title layout shows an error, focusing keeps the error colour
                    // instead of switching to the primary colour.
                    if (titleLayout.isErrorEnabled()) {
                        ViewColorUtils.setTextInputLayoutColor(titleLayout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                        titleUnderline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                    } else {
                        ViewColorUtils.setTextInputLayoutColor(titleLayout, Instabug.getPrimaryColor());
                        titleUnderline.setBackgroundColor(Instabug.getPrimaryColor());
                    }
                } else {
                    ViewColorUtils.setTextInputLayoutColor(titleLayout, Instabug.getPrimaryColor());
                    titleUnderline.setBackgroundColor(AttrResolver
                            .getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                    titleUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 1.0f);
                }
                titleUnderline.requestLayout();
            });
            titleInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable text) {
                    super.afterTextChanged(text);
                    if (titleInput != null) {
                        // Blank or whitespace-only titles count as missing: "   " trims to empty,
                        // shows the required error and disables submit.
                        if (titleInput.getText() != null && titleInput.getText().toString().trim().isEmpty()) {
                            showFieldErrorState(true, titleLayout,
                                    titleUnderline,
                                    getLocalizedString(R.string.feature_requests_new_err_msg_required));
                            setSubmitEnabled(false);
                        } else {
                            showFieldErrorState(false, titleLayout,
                                    titleUnderline,
                                    getLocalizedString(R.string.feature_requests_new_err_msg_required));
                            // With comments enabled the title alone is not enough; submit also
                            // needs a non-blank email that matches Patterns.EMAIL_ADDRESS, checked
                            // here without touching the email field's error state.
                            if (FeatureRequestSettings.getInstance().isCommentsEnabled()) {
                                if (emailInput != null) {
                                    setSubmitEnabled(emailInput.getText() != null
                                            && !emailInput.getText().toString().trim().isEmpty() &&
                                            Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches());
                                }
                            } else setSubmitEnabled(true);
                        }
                    }
                }
            });
        }

        if (descriptionInput != null) {
            // Focus changes on the description only restyle its underline; no validation runs for
            // this field.
            descriptionInput.setOnFocusChangeListener((editText, focusedView) -> {
                if (getContext() == null) return;
                if (descriptionUnderline == null) return;
                if (focusedView) {
                    descriptionUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 2.0f);
                    if ((descriptionLayout != null && descriptionLayout.isErrorEnabled())) {
                        ViewColorUtils.setTextInputLayoutColor(titleLayout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                        descriptionUnderline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                    } else {
                        ViewColorUtils.setTextInputLayoutColor(titleLayout, Instabug.getPrimaryColor());
                        descriptionUnderline.setBackgroundColor(Instabug.getPrimaryColor());
                    }
                } else {
                    ViewColorUtils.setTextInputLayoutColor(titleLayout, Instabug.getPrimaryColor());
                    descriptionUnderline.setBackgroundColor(AttrResolver
                            .getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                    descriptionUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 1.0f);
                }
                descriptionUnderline.requestLayout();
            });
        }
        if (nameInput != null) {
            // The name field is never validated, so its focus handler only switches the underline
            // between 2dp primary and 1dp default.
            nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean focusedView) {
                    if (getContext() == null) return;
                    View underline = nameUnderline;
                    if (underline == null) return;
                    if (focusedView) {
                        underline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 2.0f);
                        underline.setBackgroundColor(Instabug.getPrimaryColor());
                    } else {
                        underline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 1.0f);
                        underline.setBackgroundColor(AttrResolver
                                .getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                    }
                    underline.requestLayout();
                    nameUnderline = underline;
                }
            });
        }

        if (emailInput != null) {
            emailInput.setOnFocusChangeListener((editText, focusedView) -> {
                if (getContext() == null) return;
                if (emailUnderline == null) return;
                if (focusedView) {
                    emailUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 2.0f);
                    // Turning the name layout's error on or off with the email's error state keeps
                    // both contact fields aligned while the email is focused.
                    if ((emailLayout != null && emailLayout.isErrorEnabled())) {
                        if (nameLayout != null)
                            nameLayout.setErrorEnabled(true);
                        ViewColorUtils.setTextInputLayoutColor(emailLayout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                        emailUnderline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                    } else {
                        if (nameLayout != null)
                            nameLayout.setErrorEnabled(false);
                        ViewColorUtils.setTextInputLayoutColor(emailLayout, Instabug.getPrimaryColor());
                        emailUnderline.setBackgroundColor(Instabug.getPrimaryColor());
                    }
                } else {
                    ViewColorUtils.setTextInputLayoutColor(emailLayout, Instabug.getPrimaryColor());
                    emailUnderline.setBackgroundColor(AttrResolver
                            .getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                    emailUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 1.0f);
                }
                emailUnderline.requestLayout();
            });
            emailInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable text) {
                    // Returns early while the presenter field is still null, which covers text set
                    // before initViews stores the presenter.
                    if (presenter == null) return;
                    // Skips validation when the text equals the presenter's stored user email, so
                    // a prefilled email does not change the submit state.
                    if (FeatureRequestSettings.getInstance().isCommentsEnabled() &&
                            !text.toString().equals(((NewFeaturePresenter) presenter).getUserEmail())) {
                        // getValidEmail also marks the field as valid or invalid and takes focus
                        // on failure; a valid email enables submit only if the title is also
                        // non-blank.
                        if (getValidEmail() != null) {
                            if (titleInput != null && titleInput.getText() != null
                                    && !titleInput.getText().toString().trim().isEmpty()) {
                                setSubmitEnabled(true);
                            }
                        } else setSubmitEnabled(false);
                    }

                    // The bottom hint shows only while the email field is empty and hides as soon
                    // as anything is typed.
                    if (optionalTextHint != null)

                        if (!TextUtils.isEmpty(text.toString()))
                            optionalTextHint.setVisibility(View.GONE);
                        else
                            optionalTextHint.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Unlike the submit checks, this does not trim, so a field holding only spaces still counts as
     * unsaved input; if any field view is missing the answer is false and closing skips the
     * dialog.
     */
    public final boolean hasUnsavedInput() {
        //ensures that all the inputs are non-null
        if (titleInput == null || descriptionInput == null || nameInput == null || emailInput == null)
            return false;
        //checks for values in any of the fields
        return (titleInput.getText() != null && !titleInput.getText().toString().isEmpty()) ||
                (descriptionInput.getText() != null && !descriptionInput.getText().toString().isEmpty()) ||
                (nameInput.getText() != null && !nameInput.getText().toString().isEmpty()) ||
                (emailInput.getText() != null && !emailInput.getText().toString().isEmpty());
    }

    public final void showAddFeatureToast() {
        if (rootView == null) return;
        // Posting to the root view defers the snackbar until the view is attached; the context is
        // checked again because the fragment may have detached by then.
        rootView.post(() -> {
            if (getContext() == null) return;
            String snackbarMessage = PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.FEATURES_REQUEST_ADD_FEATURE_TOAST,
                    getLocalizedString(R.string.feature_requests_new_toast_message));
            // Falls back to the built-in localized message when the placeholder lookup yields
            // null.
            SnackbarBuilder snackbarBuilder = SnackbarBuilder.make(newFeatureLayout,
                    snackbarMessage == null ? getLocalizedString(R.string.feature_requests_new_toast_message) : snackbarMessage,
                    0);
            snackbarBuilder.setTextColor(Color.WHITE);
            // The close icon sits on the left in right-to-left locales and on the right otherwise.
            if (LocaleHelper.isRTL(getContext())) {
                snackbarBuilder.setLeftIcon(R.drawable.ibg_core_ic_close, 24f);
            } else {
                snackbarBuilder.setRightIcon(R.drawable.ibg_core_ic_close, 24f);
            }
            // Shown for 3000 ms; the snackbar is displayed only when its text view is found,
            // otherwise nothing appears.
            snackbarBuilder.setDuration(3000);
            View view = snackbarBuilder.getView();
            view.setBackgroundColor(getResources().getColor(R.color.ib_fr_new_feature_toast_bg));
            TextView textView = view.findViewById(R.id.snackbar_text);
            if (textView != null) {
                textView.setTextColor(Color.WHITE);
                snackbarBuilder.show();
            }
        });
    }

    public void showCloseDialog() {
        // Shows the dialog only when it exists and the fragment is attached to an activity with a
        // fragment manager.
        if (alertDialog != null && getActivity() != null && getFragmentManager() != null) {
            alertDialog.show(getActivity().getFragmentManager(), "alert");
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // An existing dialog is kept across view recreation, so the listener and message are set
        // only the first time.
        AlertDialog alertDialog = this.alertDialog;
        if (alertDialog == null) {
            alertDialog = new AlertDialog();
            alertDialog.setMessage(getLocalizedString(R.string.feature_request_close_dialog_message));
            alertDialog.setOnAlertViewsClickListener(this);
        }
        this.alertDialog = alertDialog;
        newFeatureLayout = view.findViewById(R.id.relativeLayout_new_feature);
        titleLayout = view.findViewById(R.id.input_layout_title);
        if (titleLayout != null)
            titleLayout.setHint(getLocalizedString(R.string.feature_requests_new_title) + "*");
        descriptionLayout = view.findViewById(R.id.input_layout_description);
        nameLayout = view.findViewById(R.id.name_text_input_layout);
        emailLayout = view.findViewById(R.id.email_text_input_layout);
        if (emailLayout != null)
            emailLayout.setHint(getLocalizedString(R.string.feature_requests_new_email) + "*");

        titleInput = view.findViewById(R.id.input_title);
        descriptionInput = view.findViewById(R.id.input_description);
        nameInput = view.findViewById(R.id.input_name);
        emailInput = view.findViewById(R.id.input_email);
        titleUnderline = view.findViewById(R.id.title_underline);
        descriptionUnderline = view.findViewById(R.id.description_underline);
        nameUnderline = view.findViewById(R.id.name_underline);
        emailUnderline = view.findViewById(R.id.email_underline);
        optionalTextHint = view.findViewById(R.id.txtBottomHint);
        // Gives all four layouts the primary colour before any focus or error handling changes
        // them.
        ViewColorUtils.setTextInputLayoutColor(titleLayout, Instabug.getPrimaryColor());
        ViewColorUtils.setTextInputLayoutColor(descriptionLayout, Instabug.getPrimaryColor());
        ViewColorUtils.setTextInputLayoutColor(nameLayout, Instabug.getPrimaryColor());
        ViewColorUtils.setTextInputLayoutColor(emailLayout, Instabug.getPrimaryColor());
        // The presenter is created before listeners are bound but stored in the field only after
        // start returns, so the email watcher ignores email text set during start.
        NewFeaturePresenter presenter = new NewFeaturePresenter(this);
        bindFocusListeners();
        // show the toast only on first creation, not when the state is restored
        if (savedInstanceState == null) {
            showAddFeatureToast();
        }
        // Found by its label resource, so this assumes addPositiveButton has already added the
        // text action to the toolbar.
        positiveButton = (TextView) getToolbarActionView(R.string.feature_requests_new_positive_button);
        // Submit starts disabled because the title is empty; only the text watchers enable it
        // later.
        setSubmitEnabled(false);
        presenter.start();
        //init presenter
        this.presenter = presenter;
    }

    /**
     * Enabled shows white text and disabled shows dark grey; a null Boolean argument throws on
     * unboxing.
     */
    public final void setSubmitEnabled(Boolean isEnabled) {
        if (positiveButton == null) return;
        if (isEnabled) {
            positiveButton.setEnabled(true);
            positiveButton.setTextColor(getResources().getColor(android.R.color.white));
        } else {
            positiveButton.setEnabled(false);
            positiveButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }
    }

    @Override
    public void setEmail(String email) {
        if (emailInput != null)
            emailInput.setText(email);
    }

    @Override
    public void setEmailRequired(boolean isRequired) {
        // Keeps the asterisk only when the email is required, matching the rule the text watchers
        // enforce.
        if (emailLayout != null)
            emailLayout.setHint(isRequired ? getLocalizedString(R.string.feature_requests_new_email) + "*"
                    : getLocalizedString(R.string.feature_requests_new_email));

    }

    /**
     * With error true the layout shows the message in the error colour; with false it clears the
     * message and picks the underline colour by focus.
     */
    public final void showFieldErrorState(boolean error, TextInputLayout layout, View underline, String error_message) {
        if (getContext() == null) return;
        if (layout == null || underline == null) return;
        if (error) {
            //show error state
            layout.setErrorEnabled(true);
            layout.setError(error_message);
            ViewColorUtils.setTextInputLayoutColor(layout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
            underline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));

        } else {
            ViewColorUtils.setTextInputLayoutColor(layout, Instabug.getPrimaryColor());
            layout.setError(null);
            // A cleared field that still has focus keeps the primary underline; an unfocused one
            // returns to the theme's default underline colour.
            underline.setBackgroundColor(layout.getEditText() != null && layout.getEditText().isFocused() ?
                    Instabug.getPrimaryColor() :
                    AttrResolver.getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
            // Error mode is turned off only after the message is cleared.
            layout.setErrorEnabled(false);
        }
    }

    @Override
    public void setLabelResource(int hintResId) {

    }

    @Override
    public void setName(String name) {
        if (nameInput != null)
            nameInput.setText(name);
    }

    @Override
    public String getTitle() {
        // Returns null without any error display when the views are missing, the same result as a
        // blank title.
        if (titleInput == null || titleUnderline == null) return null;

        // Validation trims but the returned title does not: "  Dark mode " passes and comes back
        // with its spaces.
        if (titleInput.getText() != null && !titleInput.getText().toString().trim().isEmpty()) {
            showFieldErrorState(false, titleLayout, titleUnderline, null);
            return titleInput.getText().toString();
        } else {
            // A blank title shows the required error and moves focus to the field, so the user
            // sees which input blocked submission.
            showFieldErrorState(true, titleLayout, titleUnderline, getLocalizedString(R.string.feature_requests_new_err_msg_required));
            titleInput.requestFocus();
            return null;
        }
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public String getDescription() {
        // Never returns null; a missing view or empty text both give "".
        if (descriptionInput == null) return "";
        return descriptionInput.getText() == null ? "" : descriptionInput.getText().toString();
    }

    @Override
    public String getName() {
        return nameInput != null && nameInput.getText() != null ? nameInput.getText().toString() : "";
    }

    @Override
    public String getEmail() {
        return emailInput != null && emailInput.getText() != null ? emailInput.getText().toString() : "";
    }

    @Override
    public String getValidEmail() {
        // Returns null with no visible change when any of its views is missing.
        if (emailInput == null || emailLayout == null || emailUnderline == null) return null;

        if (emailInput.getText() != null && !emailInput.getText().toString().trim().isEmpty()
                && android.util.Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
            //show valid state
            emailInput.setError(null);
            showFieldErrorState(false, emailLayout, emailUnderline, null);
            return emailInput.getText().toString();
        } else {
            //show error state
            showFieldErrorState(true, emailLayout, emailUnderline, getLocalizedString(R.string.feature_request_str_add_comment_valid_email));
            emailInput.requestFocus();
            return null;
        }

    }

    @Override
    public void showFeaturesList() {
        if (getActivity() != null)
            ((FeaturesRequestActivity) getActivity()).showFeaturesList();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onPositiveButtonClicked() {
        // Leaves the screen before dismissing the dialog; nothing happens if the dialog or
        // activity is already gone.
        if (alertDialog != null && getActivity() != null) {
            getActivity().onBackPressed();
            alertDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        // Hides the soft keyboard when the fragment stops so it does not stay open over the next
        // screen.
        super.onStop();
        if (getActivity() != null)
            KeyboardUtils.hide(getActivity());
    }

    @Override
    public void showMyFeatures() {
        if (getActivity() != null)
            ((FeaturesRequestActivity) getActivity()).showMyFeatures();
    }

    /**
     * Adds the add button to the app bar
     */
    @Override
    public void addPositiveButton() {
        // Adds a text-style submit action; toolbarActions is the list the toolbar is built from.
        toolbarActions.add(new ToolbarAction(R.drawable.ibg_fr_shape_add_feat_button,
                R.string.feature_requests_new_positive_button, new ToolbarAction.ButtonClickListener() {
                    @Override
                    public void onButtonClicked() {
                        // Taps before initViews stores the presenter do nothing.
                        if (presenter != null)
                            ((NewFeaturePresenter) presenter).addFeature();
                    }
                }, ToolbarAction.ButtonType.TEXT));
    }
}
