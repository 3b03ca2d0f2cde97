/*
 * Runs the screen for adding a comment to one feature request, with a required comment field, name
 * and email fields, and a text-only post action in the toolbar. newInstance stores the feature id
 * in the arguments, and onCreate reads it back and creates the presenter; initViews then binds and
 * tints the views, installs focus and text listeners, has the presenter prefill name and email,
 * and disables posting. A post tap goes through presenter.onSubmitClicked to showLoading, which
 * validates and hands a Comment to the presenter, which calls back hideLoading, finishScreen,
 * clearInputs or showEmptyBodyError. The listeners share the underline views and layouts,
 * recoloring them and switching the focused underline between 1 dp and 2 dp.
 */
package com.instabug.featuresrequest.ui.addcomment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.Comment;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.BaseFeatureFragment;
import com.instabug.featuresrequest.ui.custom.ToolbarAction;
import com.instabug.featuresrequest.utils.ViewColorUtils;
import com.instabug.library.Instabug;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.KeyboardUtils;
import com.instabug.library.util.SimpleTextWatcher;
import com.instabug.library.view.ViewUtils;

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public class AddCommentFragment extends BaseFeatureFragment<AddCommentPresenter>
        implements AddCommentView {
    /**
     * Arguments key for the feature id, written by newInstance and read in onCreate.
     */
    private static final String FEATURE_ID = "featureId";
    @Nullable
    public AddCommentPresenter presenter;
    /**
     * Stays 0 when the fragment has no arguments, and that value then goes into the submitted
     * Comment.
     */
    public long featureId;
    public TextInputLayout commentLayout;
    public TextInputLayout nameLayout;
    public TextInputLayout emailLayout;
    public TextInputEditText commentEditText;
    public TextInputEditText nameEditText;
    public TextInputEditText emailEditText;

    public View commentUnderline;
    public View nameUnderline;
    public View emailUnderline;
    /**
     * Created lazily by hideLoading and reused afterwards, so at most one dialog exists per
     * fragment.
     */
    public ProgressDialog progressDialog;
    @Nullable
    public TextView emailDisclaimer;
    @Nullable
    public TextView postButton;

    /**
     * Instantiates a new Add comment fragment.
     */
    public AddCommentFragment() {
    }

    /**
     * Create new AddCommentFragment instance
     * @param featureId Feature id
     * @return New instance
     */
    public static AddCommentFragment newInstance(long featureId) {
        AddCommentFragment fragment = new AddCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(FEATURE_ID, featureId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before initViews, which calls prefillUser and updateEmailHint
        // on it without a null check.
        presenter = new AddCommentPresenter(this);
        if (getArguments() != null)
            featureId = getArguments().getLong(FEATURE_ID);
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        commentLayout = view.findViewById(R.id.feature_request_comment_text_input_layout);
        nameLayout = view.findViewById(R.id.feature_request_name_text_input_layout);
        emailLayout = view.findViewById(R.id.feature_request_email_text_input_layout);
        commentEditText = view.findViewById(R.id.feature_request_comment_edittext_layout);
        // The asterisk marks the comment as the required field in the floating hint.
        if (commentLayout != null) commentLayout.setHint(getLocalizedString(R.string.add_feature)
                + "*");
        nameEditText = (TextInputEditText) view.findViewById(R.id.feature_request_name_edittext_layout);
        emailEditText = view.findViewById(R.id.feature_request_email_edittext_layout);
        commentUnderline = view.findViewById(R.id.feature_requests_comment_text_underline);
        nameUnderline = view.findViewById(R.id.feature_requests_name_text_underline);
        emailUnderline = view.findViewById(R.id.feature_requests_email_text_underline);
        emailDisclaimer = view.findViewById(R.id.feature_request_email_disclaimer);

        ViewColorUtils.tintTextInputLayout(commentLayout, Instabug.getPrimaryColor());
        ViewColorUtils.tintTextInputLayout(nameLayout, Instabug.getPrimaryColor());
        ViewColorUtils.tintTextInputLayout(emailLayout, Instabug.getPrimaryColor());

        // Listeners go in before prefilling, so setting the stored email fires the email watcher;
        // because that text equals the stored email, the validation branch is skipped and only the
        // disclaimer visibility updates.
        setupFocusListeners();

        presenter.prefillUser();
        presenter.updateEmailHint();

        // Looks up the view of the text action registered in addMenuItems by its label string; any
        // enable calls made during prefill were no-ops because this was still null.
        postButton = (TextView) findToolbarActionView(R.string.feature_request_str_post_comment);
        // Posting starts disabled; the comment watcher enables it once the comment is non-blank
        // and, when email is required, the email is valid.
        setPostButtonEnabled(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null) KeyboardUtils.hide(getActivity());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ib_fr_add_comment_fragment;
    }

    @Override
    public String getTitle() {
        return getLocalizedString(R.string.feature_request_comments);
    }

    @NonNull
    @Override
    public ToolbarAction getCloseMenuItem() {
        return new ToolbarAction(R.drawable.ibg_core_ic_close, R.string.close, new ToolbarAction.ButtonClickListener() {
                @Override
                public void onActionClicked() {
                    presenter.onCloseClicked();
                }
    },ToolbarAction.ButtonType.ICON);
    }

    @Override
    public void showLoading() {
        // Runs on a post tap; validateComment also fails when the context or comment views are
        // missing, so nothing is sent.
        if (!validateComment()) {
            return;
        }
        // if presenter email is required, then validate it
        if (presenter.isEmailRequired()) if (!validateEmail()) return;

        if (commentEditText != null && nameEditText != null && emailEditText != null) {
            if (commentEditText.getText() != null && nameEditText.getText() != null && emailEditText.getText() != null) {
                // Name and email are sent as typed and may be empty strings when email is not
                // required.
                presenter.submitComment(new Comment(featureId, commentEditText.getText().toString(), nameEditText.getText().toString(), emailEditText.getText().toString()));
            } else
                InstabugSDKLogger.e(this, "comment text is null");
        }
    }

    @Override
    public void hideLoading() {
        // Returns early while the dialog is showing, which prevents stacked show calls.
        if (progressDialog != null && progressDialog.isShowing()) return;
        if (progressDialog == null) {
            if (getActivity() == null) return;
            progressDialog = new ProgressDialog(getActivity());
            // Not cancelable, so the dialog stays until finishScreen dismisses it after the
            // repository answers.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getLocalizedString(R.string.feature_request_str_adding_your_comment));

            // A throwaway ProgressBar supplies the default spinner drawable, which is tinted with
            // the primary color and moved into the dialog.
            final ProgressBar bar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyle);
            bar.getIndeterminateDrawable().setColorFilter(
                    Instabug.getPrimaryColor(), PorterDuff.Mode.MULTIPLY);

            progressDialog.setIndeterminateDrawable(bar.getIndeterminateDrawable());
        }
        progressDialog.show();
    }

    @Override
    public void finishScreen() {
        // Only dismisses the progress dialog; the presenter follows this with clearInputs on
        // success or showEmptyBodyError on failure.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void showEmptyBodyError() {
        if (getActivity() == null) return;

        // Shown by the presenter when adding the comment fails.
        Toast.makeText(getActivity(), R.string.feature_request_str_add_comment_error,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void showCommentSent() {
        if (getActivity() == null) return;
        // Called from the close action through the presenter; leaves the screen through the
        // activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void addMenuItems() {
        // An icon id of -1 and the TEXT button type make this a label-only action; its click goes
        // through the presenter, which calls showLoading.
        toolbarActions.add(new ToolbarAction(-1, R.string.feature_request_str_post_comment,
                new ToolbarAction.ButtonClickListener() {
            @Override
            public void onActionClicked() {
                presenter.onSubmitClicked();
            }
        }, ToolbarAction.ButtonType.TEXT));
    }

    public final void setupFocusListeners() {
        if (commentEditText == null) return;

        // On focus the underline grows to 2 dp and takes the error color if the layout is in
        // error, otherwise the primary color; on blur it returns to 1 dp with the themed underline
        // color.
        commentEditText.setOnFocusChangeListener((v, hasFocus) -> {
            View commentUnderline = this.commentUnderline;
            TextInputLayout commentLayout = this.commentLayout;
            if (getContext() == null || commentUnderline == null) return;

            if (hasFocus) {
                commentUnderline.getLayoutParams()
                        .height = ViewUtils.convertDpToPx(getContext(), 2);
                if (commentLayout != null && commentLayout.isErrorEnabled()) {
                    ViewColorUtils.tintTextInputLayout(commentLayout,
                            ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                    commentUnderline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                } else {
                    ViewColorUtils.tintTextInputLayout(commentLayout,
                            Instabug.getPrimaryColor());
                    commentUnderline.setBackgroundColor(Instabug.getPrimaryColor());
                }
            } else {
                ViewColorUtils.tintTextInputLayout(commentLayout,
                        Instabug.getPrimaryColor());
                commentUnderline.setBackgroundColor(AttrResolver.getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                commentUnderline.getLayoutParams()
                        .height = ViewUtils.convertDpToPx(getContext(), 1);
            }
            // Changing the layout params height does not remeasure the view by itself, so a new
            // layout pass is requested.
            commentUnderline.requestLayout();
            this.commentUnderline = commentUnderline;
            this.commentLayout = commentLayout;
        });

        // Each early return also skips every listener installed below, including both text
        // watchers.
        if (nameEditText == null) return;
        nameEditText.setOnFocusChangeListener((v, hasFocus) -> {
            View nameUnderline = this.nameUnderline;
            if (getContext() == null || nameUnderline == null) return;

            if (hasFocus) {
                nameUnderline.getLayoutParams()
                        .height = ViewUtils.convertDpToPx(getContext(), 2);

                nameUnderline.setBackgroundColor(Instabug.getPrimaryColor());
            } else {
                nameUnderline.setBackgroundColor(AttrResolver.getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                nameUnderline.getLayoutParams()
                        .height = ViewUtils.convertDpToPx(getContext(), 1);
            }
            nameUnderline.requestLayout();

            this.nameUnderline = nameUnderline;
        });

        if (emailEditText == null) return;
        emailEditText.setOnFocusChangeListener((v, hasFocus) -> {
            View emailUnderline = this.emailUnderline;
            if (getContext() == null || emailUnderline == null || emailLayout == null || nameLayout
                    == null)
                return;

            if (hasFocus) {
                emailUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 2);
                if (emailLayout.isErrorEnabled()) {
                    // Mirrors the email layout's error state onto the name layout while the email
                    // field has focus.
                    nameLayout.setErrorEnabled(true);
                    ViewColorUtils.tintTextInputLayout(emailLayout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                    emailUnderline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                } else {
                    nameLayout.setErrorEnabled(false);
                    ViewColorUtils.tintTextInputLayout(emailLayout, Instabug.getPrimaryColor());
                    emailUnderline.setBackgroundColor(Instabug.getPrimaryColor());
                }
            } else {
                ViewColorUtils.tintTextInputLayout(emailLayout, Instabug.getPrimaryColor());
                emailUnderline.setBackgroundColor(AttrResolver.getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                emailUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 1);
            }
            emailUnderline.requestLayout();
            this.emailUnderline = emailUnderline;
        });

        emailEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (presenter == null) return;
                TextInputEditText commentEditText = AddCommentFragment.this.commentEditText;
                // Revalidates only when email is required and the text differs from the stored
                // email; typing the stored address back leaves the button as it was.
                if (presenter.isEmailRequired() && !s.toString()
                        .equals(presenter.getEnteredEmail())) {
                    // A failed validateEmail also shows the error and moves focus to the email
                    // field.
                    if (validateEmail()) {
                        // A valid email re-enables posting only when the comment is non-blank;
                        // otherwise the button state is left unchanged.
                        if (commentEditText != null && commentEditText.getText() != null && !commentEditText.getText()
                                .toString()
                                .trim()
                                .isEmpty())
                            setPostButtonEnabled(true);
                    } else {
                        setPostButtonEnabled(false);
                    }
                }
                // The disclaimer shows only while the email field is empty, whether or not email
                // is required.
                if (emailDisclaimer == null) return;
                if (!TextUtils.isEmpty(s.toString())) {
                    emailDisclaimer.setVisibility(View.GONE);
                } else {
                    emailDisclaimer.setVisibility(View.VISIBLE);
                }
            }
        });

        commentEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                View commentUnderView = commentUnderline;
                TextInputEditText emailEditText = AddCommentFragment.this.emailEditText;
                TextInputLayout commentLayout = AddCommentFragment.this.commentLayout;
                if (commentUnderView == null) return;
                // Blank means whitespace only, so "   " shows the empty-comment error and disables
                // posting; validateComment, by contrast, rejects only a zero-length string.
                if (commentEditText.getText() != null && commentEditText.getText().toString()
                        .trim()
                        .isEmpty()) {
                    showFieldError(true, commentLayout, commentUnderView, getLocalizedString(R.string.feature_request_str_add_comment_comment_empty));
                    setPostButtonEnabled(false);
                } else {
                    showFieldError(false, commentLayout, commentUnderView, getLocalizedString(R.string.feature_request_str_add_comment_comment_empty));
                    if (emailEditText != null && presenter.isEmailRequired()) {
                        Editable text = emailEditText.getText();
                        setPostButtonEnabled(text != null && !text.toString()
                                .trim()
                                .isEmpty() && Patterns.EMAIL_ADDRESS.matcher(text.toString())
                                .matches());
                    } else {
                        setPostButtonEnabled(true);
                    }
                }
                AddCommentFragment.this.emailEditText = emailEditText;
                AddCommentFragment.this.commentLayout = commentLayout;
            }
        });
    }

    /**
     * Returns false without showing anything when the context, comment field or underline is
     * missing; an empty comment shows the error, focuses the layout and paints the underline in
     * the error color.
     */
    public final boolean validateComment() {
        View underline = commentUnderline;
        if (getContext() == null || commentEditText == null || underline == null) return false;

        if (commentEditText.getText() != null && TextUtils.isEmpty(commentEditText.getText().toString())) {
            showFieldError(true, commentLayout, underline, getLocalizedString(R.string.feature_request_str_add_comment_comment_empty));
            if (commentLayout != null) commentLayout.requestFocus();
            underline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
            return false;
        }

        showFieldError(false, commentLayout, underline, null);
        commentUnderline = underline;
        return true;
    }

    /**
     * Fails for an empty address or one that does not match Patterns.EMAIL_ADDRESS, showing the
     * valid-email error and focusing the field; missing views also give false, but silently.
     */
    public final boolean validateEmail() {
        TextInputLayout emailLayout = this.emailLayout;
        View underline = this.emailUnderline;
        if (emailLayout == null ||
                underline == null ||
                emailEditText == null ||
                emailEditText.getText() == null) return false;

        if (!TextUtils.isEmpty(emailEditText.getText().toString()) && Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText()
                .toString())
                .matches()) {
            showFieldError(false, emailLayout, underline, null);
            return true;
        } else {

            showFieldError(true, emailLayout, underline, getLocalizedString(R.string.feature_request_str_add_comment_valid_email));
            if (emailEditText != null) emailEditText.requestFocus();

        }
        return false;
    }

    @Override
    public void showBodyError(String error) {
        // Writes the given string into the name field; prefillUser passes the stored username
        // here.
        if (nameEditText != null)
            nameEditText.setText(error);
    }

    @Override
    public void showEmailError(String error) {
        // Writes the given string into the email field; prefillUser passes the stored email here.
        if (emailEditText != null)
            emailEditText.setText(error);
    }

    @Override
    public void setSubmitEnabled(boolean isEnabled) {
        if (emailLayout == null) return;
        // Only changes the email hint, adding an asterisk when true; updateEmailHint passes the
        // votes-enabled setting.
        emailLayout.setHint(isEnabled ?
                getLocalizedString(R.string.feature_requests_new_email) + "*" :
                getLocalizedString(R.string.feature_requests_new_email));
    }

    // helper method to change style of an ongoing fields according to the error
    public final void showFieldError(boolean error, @Nullable TextInputLayout
            layout, View dots, String errorMessage) {
        // With error true it sets the message and paints layout and underline in the error color;
        // with false it restores the primary tint, clears the message and colors the underline by
        // focus, and the message argument may then be null.
        if (getContext() == null) return;

        if (layout == null) return;

        if (error) {
            layout.setErrorEnabled(true);
            layout.setError(errorMessage);
            ViewColorUtils.tintTextInputLayout(layout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
            dots.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));

        } else {
            ViewColorUtils.tintTextInputLayout(layout, Instabug.getPrimaryColor());
            layout.setError(null);
            if (layout.getEditText() != null && layout.getEditText()
                    .isFocused()) {
                dots.setBackgroundColor(Instabug.getPrimaryColor());
            } else {
                dots.setBackgroundColor(AttrResolver.getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
            }
            // Error display is switched off only after the message is cleared and the colors are
            // restored.
            layout.setErrorEnabled(false);
        }
    }

    public final void setPostButtonEnabled(Boolean enabled) {
        if (postButton == null) return;
        if (enabled) {
            postButton.setEnabled(true);
            // The text color is the only visual sign of the state: white when enabled and dark
            // gray when disabled.
            postButton.setTextColor(getResources().getColor(android.R.color.white));
        } else {
            postButton.setEnabled(false);
            postButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }
    }

    @Override
    public String getCommentBody() {
        // Returns the name field text, or an empty string when it cannot be read; the presenter
        // stores it as the entered username.
        if (nameEditText != null && nameEditText.getText() != null)
            return nameEditText.getText().toString();
        return "";
    }

    @Override
    public String getEmail() {
        if (emailEditText != null && emailEditText.getText() != null)
            return emailEditText.getText().toString();
        return "";
    }
    @Override
    public void clearInputs() {
        // Only a FeaturesRequestActivity host is told that a comment was added and navigated back;
        // under any other host nothing happens.
        if (getActivity() == null) return;
        if (getActivity() instanceof FeaturesRequestActivity) {
            ((FeaturesRequestActivity) getActivity()).onCommentAdded();
            getActivity().onBackPressed();
        }

    }
}
