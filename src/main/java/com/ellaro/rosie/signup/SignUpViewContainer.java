/*
 * Builds the sign-up and sign-in panel: the constructor inflates the layout, binds its child
 * views, installs a scale-and-fade layout transition on the inner linear layout and rewrites the
 * legal text's links. Callers pick a SignupState with setSigninState and then call setState, which
 * switches the visibility and labels of the views. Children of linearLayout animate with that
 * transition when they are shown or hidden. Links in the legal text open WebViewActivity and
 * report the click through the EventsAware taken from the hosting BaseActivity.
 */
package com.ellaro.rosie.signup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.activity.WebViewActivity;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.signin.SignUpActivity;
import com.ellaro.rosie.tracking.model.ButtonModel;
import com.ellaro.rosie.ui.SignupState;
import com.ellaro.rosie.ui.view.SigninGenericButton;
import com.ellaro.rosie.ui.view.progressview.MaterialProgressBar;
import com.ellaro.rosie.util.ProgressUtil;

import timber.log.Timber;

public class SignUpViewContainer extends RelativeLayout {

    @BindView(R.id.tab_item_header)
    ImageView imgLogo;
    @BindView(R.id.back_button)
    View backButton;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.or)
    TextView txtOrLbl;
    @BindView(R.id.dpp_legal)
    TextView dppLegalText;
    @BindView(R.id.signin_button)
    SigninGenericButton yellowButton;
    @BindView(R.id.login_button_fb)
    ViewGroup fbLoginButton;
    @BindView(R.id.login_button_google)
    ViewGroup googleLoginButton;
    @BindView(R.id.footerHeader)
    TextView footerHeader;
    @BindView(R.id.white_button)
    SigninGenericButton whiteButton;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.indeterminate_horizontal_progress_library)
    MaterialProgressBar progressBar;
    @BindView(R.id.back_button_text)
    TextView backButtonText;
    @BindView(R.id.txtAccountExist)
    TextView txtAccountExist;
    @BindView(R.id.white_button_signin)
    SigninGenericButton signInWelcom;

    /**
     * Stays null until setSigninState is called, and setState needs it set.
     */
    private SignupState signupState;
    /**
     * Taken once from the host activity at construction and used by every InterceptSpan click.
     */
    private EventsAware mEventsAware;

    public SignUpViewContainer(final Context context) {
        this(context, null);
    }

    public SignUpViewContainer(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignUpViewContainer(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.signup_containter_view, this);
        ButterKnife.bind(this);
        setStartStateAnimation();
        setDPPTextView();
        // The host context must be a BaseActivity, or this cast throws ClassCastException after
        // inflation and binding have already run.
        mEventsAware = ((BaseActivity)getContext()).getEventsAware();
    }

    public void setDPPTextView() {
        final String dppUrl = getResources().getString(R.string.terms_conditions_url);
        final String privacyPolicy = getResources().getString(R.string.privacy_policy_url);
        // Fills the legal string with the terms and privacy URLs, then puts a line break before
        // the first anchor only, so the first link starts on a new line.
        Spanned result = Html.fromHtml(getResources().getString(R.string.user_profile_legal_agreement, dppUrl, privacyPolicy).replaceFirst("<a href", "<br/><a href"));
        // Must come before setText: with a movement method set, the TextView stores its text as a
        // Spannable, which the cast below relies on; it also makes the links respond to taps.
        dppLegalText.setMovementMethod(LinkMovementMethod.getInstance());
        dppLegalText.setText(result);

        Spannable mySpannable = (Spannable) dppLegalText.getText();
        // Each URLSpan is swapped for an InterceptSpan over the same range with the same flags.
        // For example, an anchor whose shown text is "Terms" over characters 40 to 45 gets the
        // title "Terms" and keeps its URL.
        URLSpan[] urlSpans = mySpannable.getSpans(0, mySpannable.length(), URLSpan.class);

        //Loop through the URLSpan array
        for (URLSpan urlSpan : urlSpans) {
            //Find the start and end point of this particular URL in the string
            int start = mySpannable.getSpanStart(urlSpan);
            int end = mySpannable.getSpanEnd(urlSpan);

            //Find the flag for this particular URL string
            int flags = mySpannable.getSpanFlags(urlSpan);

            //Remove the existing URL
            mySpannable.removeSpan(urlSpan);

            //Add a new URL using our own Click Handler
            mySpannable.setSpan(new InterceptSpan(urlSpan.getURL(), mySpannable.toString().substring(start, end)), start, end, flags);
        }
        // Sets the text again with the rewritten spans so the TextView shows the InterceptSpans.
        dppLegalText.setText(mySpannable);
    }

    private void setStartStateAnimation() {
        // The animators below have null targets because LayoutTransition assigns each animated
        // child as the target when it runs them.
        final LayoutTransition transition = new LayoutTransition();
        // Appearing animation with Scale and Fade in animations
        final ObjectAnimator scaleInX =ObjectAnimator.ofFloat(null, View.SCALE_X, 0f, 1f);
        final ObjectAnimator scaleInY =ObjectAnimator.ofFloat(null, View.SCALE_Y, 0f, 1f);
        final ObjectAnimator alphaIn =ObjectAnimator.ofFloat(null, "alpha", 0f, 1f);
        setAnimatorDefaultSettings(scaleInX);
        setAnimatorDefaultSettings(scaleInY);
        setAnimatorDefaultSettings(alphaIn);
        final AnimatorSet appearingAnim = new AnimatorSet();
        appearingAnim.playTogether(scaleInX, scaleInY, alphaIn);

        // Disappearing animation with Scale and Fade OUT
        final ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(null, View.SCALE_X, 1f, 0f);
        final ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(null, View.SCALE_Y, 1f, 0f);
        final ObjectAnimator alphaOut = ObjectAnimator.ofFloat(null, "alpha", 1f, 0f);

        // Change animator that moves siblings' bounds when another child appears.
        final ObjectAnimator scaleChangeIn = getDefaultChangeIn();
        setAnimatorDefaultSettings(scaleChangeIn);

        setAnimatorDefaultSettings(alphaOut);
        setAnimatorDefaultSettings(scaleOutX);
        setAnimatorDefaultSettings(scaleOutY);


        final AnimatorSet disAppearingAnim = new AnimatorSet();
        final AnimatorSet changeInAnim = new AnimatorSet();
        disAppearingAnim.playTogether(scaleOutX, scaleOutY, alphaOut);
        // Siblings that move because a view appears also scale and fade in from zero while their
        // bounds animate.
        changeInAnim.playTogether(scaleInX, scaleInY, alphaIn, scaleChangeIn);

        transition.setAnimator(LayoutTransition.APPEARING, appearingAnim);
        transition.setAnimator(LayoutTransition.DISAPPEARING, disAppearingAnim);
        transition.setAnimator(LayoutTransition.CHANGE_APPEARING, changeInAnim);

        // Every delay is zero, so appearing, disappearing and change animations start together
        // rather than with LayoutTransition's default staggering.
        transition.setStartDelay(LayoutTransition.APPEARING, 0);
        transition.setStartDelay(LayoutTransition.DISAPPEARING, 0);
        transition.setStartDelay(LayoutTransition.CHANGE_APPEARING, 0);
        transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
        transition.setStartDelay(LayoutTransition.CHANGING, 0);
        transition.setInterpolator(LayoutTransition.APPEARING, new OvershootInterpolator(.50f));
        transition.setInterpolator(LayoutTransition.DISAPPEARING, new OvershootInterpolator(.50f));
        transition.setInterpolator(LayoutTransition.CHANGE_APPEARING, new OvershootInterpolator(.50f));
        transition.setInterpolator(LayoutTransition.CHANGE_DISAPPEARING, new OvershootInterpolator(.50f));
        // Sets all transition types to 1000 ms, matching the duration already given to each
        // animator.
        transition.setDuration(1000);
        linearLayout.setLayoutTransition(transition);

    }

    /**
     * Lint cannot check the property names against a null target, hence the suppression.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private ObjectAnimator getDefaultChangeIn() {
        // LayoutTransition fills these left, top, right, bottom and scroll properties from each
        // child's layout before and after the change, so the 0 and 1 only fix the property names
        // and int type.
        return ObjectAnimator.ofPropertyValuesHolder((Object) null, PropertyValuesHolder.ofInt("left", 0, 1),
                PropertyValuesHolder.ofInt("top", 0, 1),
                PropertyValuesHolder.ofInt("right", 0, 1),
                PropertyValuesHolder.ofInt("bottom", 0, 1),
                PropertyValuesHolder.ofInt("scrollX", 0, 1),
                PropertyValuesHolder.ofInt("scrollY", 0, 1));
    }

    /**
     * Gives each animator 1000 ms, no delay and an overshoot with tension 0.5, which runs slightly
     * past the end value before settling.
     */
    public void setAnimatorDefaultSettings(final Animator animator) {
        animator.setDuration(1000);
        animator.setStartDelay(0);
        animator.setInterpolator(new OvershootInterpolator(.50f));
    }

    /**
     * Stores the state without touching any view and returns this for chaining, as in
     * setSigninState(SignupState.sign_in).setState().
     */
    public SignUpViewContainer setSigninState(SignupState state) {
        this.signupState = state;
        return this;
    }

    /**
     * Switching on a null signupState throws NullPointerException; with no default branch, any
     * other state leaves the views as they are.
     */
    public void setState() {
        switch (signupState) {
            case signup_signin_options:
                txtAccountExist.setVisibility(VISIBLE);
                signInWelcom.setVisibility(VISIBLE);
                imgLogo.setVisibility(VISIBLE);
                header.setVisibility(VISIBLE);
                yellowButton.setVisibility(VISIBLE);
                footerHeader.setVisibility(VISIBLE);
                dppLegalText.setVisibility(GONE);
                whiteButton.setVisibility(GONE);
                fbLoginButton.setVisibility(GONE);
                googleLoginButton.setVisibility(GONE);
                txtOrLbl.setVisibility(GONE);
                backButton.setVisibility(GONE);

                // The welcome screen shows no back label; the white button text set here only
                // shows once a later state makes that button visible.
                backButtonText.setText("");
                yellowButton.setText(getResources().getString(R.string.sign_up_header_create_account));
                whiteButton.setText(getResources().getString(R.string.sign_in_header_sign_in));
                footerHeader.setText(getResources().getString(R.string.welcome_action_continue_without_sign_in));
                break;
            // Both states share one layout and differ only in the back label chosen below.
            case create_account:
            case sign_in:
                imgLogo.setVisibility(GONE);
                header.setVisibility(GONE);
                yellowButton.setVisibility(GONE);
                txtAccountExist.setVisibility(GONE);
                signInWelcom.setVisibility(GONE);

                whiteButton.setVisibility(VISIBLE);
                fbLoginButton.setVisibility(VISIBLE);
                googleLoginButton.setVisibility(VISIBLE);
                txtOrLbl.setVisibility(VISIBLE);
                backButton.setVisibility(VISIBLE);

                if (signupState == SignupState.sign_in)
                    backButtonText.setText(getResources().getString(R.string.sign_in_header_sign_in));
                else if (signupState == SignupState.create_account)
                    backButtonText.setText(getResources().getString(R.string.sign_up_header_create_account));


                // This branch changes neither footerHeader's visibility nor yellowButton's text,
                // so both keep whatever the previous state gave them.
                whiteButton.setText(getResources().getString(R.string.welcome_action_email_password));

                dppLegalText.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Non-static so that a click can reach the outer view's context and mEventsAware.
     */
    private class InterceptSpan extends ClickableSpan {

        private String mUrl;
        private String mTitle;

        public InterceptSpan(String url, String title) {
            mUrl = url;
            mTitle = title;
        }

        // Opens the link in the in-app web view and tracks the click
        public void onClick(View view) {
            // Uses the outer view's context, because the clicked view passed in is just the legal
            // TextView.
            Context context = SignUpViewContainer.this.getContext();
            Intent intent = new Intent(context, WebViewActivity.class);
            // WebViewActivity receives the link's shown text as the title and its href as the URL.
            intent.putExtra("PARAM_TITLE", mTitle);
            intent.putExtra("PARAM_URL", mUrl);
            context.startActivity(intent);

            // Tracking failure is logged and swallowed so it cannot undo the navigation already
            // started; the cast fails unless the host is a SignUpActivity. The model's user
            // context is of the older tracker, which the app's analytics no longer hands out.
            try {
                mEventsAware.signUpViewClicked(new ButtonModel(((SignUpActivity) getContext()).getUuId(),null, mTitle, mUrl, null));
            } catch (Throwable e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Sets a listener on each of the seven views; each one replaces whatever listener that view
     * had before.
     */
    public void setButtonListeners(final OnClickListener fbLoginButtonOnClickListener, final OnClickListener googleLoginButtonOnClickListener,
                                   final OnClickListener footerHeaderOnClickListener, final OnClickListener whiteButtonOnClickListener,
                                   final OnClickListener yellowButtonOnClickListener, final OnClickListener backButtonOnClickListener, final OnClickListener signInWelcomOnClickListener) {

        fbLoginButton.setOnClickListener(fbLoginButtonOnClickListener);
        googleLoginButton.setOnClickListener(googleLoginButtonOnClickListener);
        footerHeader.setOnClickListener(footerHeaderOnClickListener);
        whiteButton.setOnClickListener(whiteButtonOnClickListener);
        yellowButton.setOnClickListener(yellowButtonOnClickListener);
        backButton.setOnClickListener(backButtonOnClickListener);
        signInWelcom.setOnClickListener(signInWelcomOnClickListener);
    }

    /**
     * Starts the progress bar animation through ProgressUtil.
     */
    public void showProgressBar() {
        ProgressUtil.simulateLoading(progressBar);
    }

    /**
     * Stops the animation that showProgressBar started.
     */
    public void hideProgressBar() {
        ProgressUtil.stopLoading(progressBar);
    }

    /**
     * Takes a string resource id; the label lasts until setState writes the back label again.
     */
    public void setBackButtonText(int resId) {
        backButtonText.setText(resId);
    }
}
