/*
 * Bottom sheet offering email, Facebook and Google sign-in, plus a legal notice whose links open
 * in WebViewActivity. onCreate injects dependencies and then registers the sheet as the view
 * model's SignInStateChanged listener. Button handlers show a loading overlay and start a login.
 * Outcomes return through onActivityResult or through the successfulLogin, newUserSignup and
 * signInError callbacks. Rx subscriptions from both social logins share one CompositeDisposable,
 * which is cleared in onDestroy, and each shown, click and failure step is sent to bigBrother as a
 * ContentViewEvent tagged with the caller's source page.
 */
package com.ellaro.rosie.profile.account

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.os.bundleOf

import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.ellaro.rosie.HasDeprecatedInjector
import com.ellaro.rosie.activity.WebViewActivity
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment
import com.ellaro.rosie.data.auth.ErrorReason
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.errormanagement.ErrorManagement
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.shared.util.removeCDATATag
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import timber.log.Timber

class SignInSheet : BaseBottomSheetDialogFragment(), SignInViewModel.SignInStateChanged {
    lateinit var bigBrother: BigBrother
    /**
     * Stays null if building the Google client throws in onCreate.
     */
    private var mGoogleApiClient: GoogleSignInClient? = null
    lateinit var signInViewModel: SignInViewModel
    /**
     * Set from the "source" argument in onCreate; if that argument is absent, the property stays
     * uninitialised and its first read throws.
     */
    lateinit var source: Page
    private var compositeDisposable = CompositeDisposable()
    lateinit var encryptedSharedPreferencesService: EncryptedSharedPreferenceService
    @JvmField var locale: Locale? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            getSerializable("source")?.let { source = it as Page }
        }
        (context?.applicationContext as HasDeprecatedInjector).applicationGraph.inject(this)

        // Needs the injected view model, so it must come after the inject call; from here on,
        // sign-in outcomes arrive through this sheet's overrides.
        signInViewModel.signInStateChanged = this
        // A failure here is only logged, leaving mGoogleApiClient null.
        try {
            mGoogleApiClient = AccountViewModel.getGoogleSignInClient(requireActivity())
            Timber.e("GSO mGoogleApiClient %s", mGoogleApiClient)
        } catch (e: Throwable) {
            Timber.e(e, "GSO error ")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_sign_in_sheet, container, false)

    override fun onResume() {
        removeLightStatusBar(activity?.window?.decorView)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        setDPPTextView()
        // Without Play Services the Google button is removed from the layout; otherwise it gets
        // the Google icon at its start edge.
        if (!DataUtil.isGooglePlayServicesAvailable(requireContext())) {
            requireView().findViewById<Button>(R.id.googleLoginButton).visibility = View.GONE
        } else {
            requireView().findViewById<Button>(R.id.googleLoginButton).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_btn_google_normal, 0, 0, 0)
        }
        // Recorded once per view creation, after the listeners and the legal text are set up.
        bigBrother.track(ContentViewEvent(source, Action.SHOWN, PAGE_NAME_POPUP))
    }

    /**
     * Builds the legal-agreement text from the two URL strings, then swaps every URLSpan for an
     * InterceptSpan so taps open WebViewActivity instead of the default link handling.
     */
    fun setDPPTextView() {
        // Only the first "<a href" gets a break before it: "Accept <a href=t>Terms</a> and <a
        // href=p>Privacy</a>" becomes "Accept <br/><a href=t>Terms</a> and ...", so the second
        // link stays inline.
        val dpp_text = resources.getString(
            R.string.user_profile_legal_agreement,
            resources.getString(R.string.terms_conditions_url_rename),
            resources.getString(R.string.privacy_policy_url_rename)
        )
            .replaceFirst(Regex("<a href"), "<br/><a href")
        val text: Spanned = Html.fromHtml(dpp_text.removeCDATATag())
        // Setting the movement method before the text makes TextView store the text as a
        // Spannable, which the cast below relies on; it also routes taps to the spans' onClick.
        requireView().findViewById<TextView>(R.id.dppLegalText).movementMethod =
            LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.dppLegalText).text = text
        val spannable = requireView().findViewById<TextView>(R.id.dppLegalText).text as Spannable
        val urls = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in urls) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            val flags = spannable.getSpanFlags(span)
            spannable.removeSpan(span)
            // The title is the link's visible text: if the span covers characters 7 to 12 and they
            // read "Terms", WebViewActivity receives "Terms".
            val urlSpan = InterceptSpan(span.url, spannable.toString().subSequence(start, end) as String)
            // Reusing start, end and flags keeps the new span over exactly the old link range.
            spannable.setSpan(urlSpan, start, end, flags)
        }
        requireView().findViewById<TextView>(R.id.dppLegalText).text = spannable
    }

    fun initListeners() {
        // Email sign-in bypasses the view model: it opens SignInActivity, records the click under
        // the sign-in page name and closes the sheet.
        requireView().findViewById<TextView>(R.id.signInText).setSafeOnClickListener {
            SignInActivity.open("", activity, true)
            bigBrother.track(ContentViewEvent(source, Action.CLICK, "user-profile|sign-in", "email"))
            dismiss()
        }
        // Set up once per view, before the Facebook button can be tapped.
        signInViewModel.initFacebookLoginListener(requireActivity(), source)
        requireView().findViewById<Button>(R.id.facebookLoginButton).setSafeOnClickListener {
            showOverlayLoading()
            // With no current token, or with a token for which checkForEmailPermission returns
            // true, Facebook is asked for profile and email; otherwise the existing token goes
            // straight to loginToEllaroWithFacebook.
            if (AccessToken.getCurrentAccessToken() != null) {
                if (signInViewModel.checkForEmailPermission(
                        AccessToken.getCurrentAccessToken()!!.declinedPermissions
                    )
                ) {
                    LoginManager.getInstance().logInWithReadPermissions(
                        this@SignInSheet,
                        listOf("public_profile", "email")
                    )
                } else {
                    // The subscription's error handler only logs; it neither hides the overlay nor
                    // shows a message.
                    compositeDisposable.add(
                        signInViewModel.loginToEllaroWithFacebook(
                            requireActivity(),
                            AccessToken.getCurrentAccessToken()!!.token,
                            trackAutoLogin = false,
                            source = source
                        ).subscribe({}, { error -> Timber.d(error) })
                    )
                }
            } else {
                LoginManager.getInstance().logInWithReadPermissions(
                    this@SignInSheet,
                    listOf("public_profile", "email")
                )
            }
            // Tracked on every tap, whichever branch ran.
            bigBrother.track(
                ContentViewEvent(source, Action.CLICK, PAGE_NAME_POPUP, "facebook")
            )
        }
        requireView().findViewById<Button>(R.id.googleLoginButton).setSafeOnClickListener {
            showOverlayLoading()
            Timber.e("GSO start googleListener")
            // The result comes back in onActivityResult under the same request code.
            val signInIntent = mGoogleApiClient!!.getSignInIntent()
            // 9003: request code of the Google sign-in intent
            startActivityForResult(signInIntent, 9003)
            bigBrother.track(
                ContentViewEvent(source, Action.CLICK, PAGE_NAME_POPUP, "google")
            )
        }
        // Here the click is tracked before navigating, whereas the sign-in link tracks after
        // opening its activity.
        requireView().findViewById<Button>(R.id.emailSignUpButton).setSafeOnClickListener {
            bigBrother.track(
                ContentViewEvent(source, Action.CLICK, PAGE_NAME_POPUP, "email")
            )
            SignUpActivity.open(activity)
            dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the view model's callbackManager first, whatever the request code;
        // only 9003 is then handled as a Google sign-in result.
        signInViewModel.callbackManager.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9003) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    /**
     * SignInStateChanged callback: a completed login just closes the sheet.
     */
    override fun successfulLogin() {
        dismiss()
    }

    override fun newUserSignup() {
        // Opens the account-created screen without dismissing this sheet.
        AccountCreatedActivity.openWithAnimations(activity)
    }

    override fun signInError(
        error: Throwable?,
        messageId: Int,
        errorType: ErrorReason,
        errorCode: String,
        errorMessage: String
    ) {
        hideOverlayLoading()
        showGeneralError(messageId)
        // Only the Facebook and Google message ids produce a failure event; any other id is shown
        // to the user but not tracked.
        when (messageId) {
            R.string.sign_up_validation_error_facebook_error ->
                bigBrother.track(
                    ContentViewEvent(source, Action.FAILED, PAGE_NAME_POPUP, "facebook")
                )
            R.string.sign_up_validation_error_google_error ->
                bigBrother.track(
                    ContentViewEvent(source, Action.FAILED, PAGE_NAME_POPUP, "google")
                )
        }
    }

    override fun triggerFacebookLogin() {
        // Unlike the button path, this requests the email permission alone.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"))
    }

    fun showGeneralError(messageId: Int) {
        ToastManager.showGeneralError(activity, view, resources.getString(messageId))
    }

    /**
     * Overload for throwables: the message text comes from ErrorManagement rather than from a
     * resource id.
     */
    fun showGeneralError(throwable: Throwable) {
        ToastManager.showGeneralError(
            activity,
            view,
            ErrorManagement.getGenericErrorMessage(context, throwable)
        )
    }

    fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when Google sign-in failed; that exception, or a null
            // account hitting !!, lands in the catch below.
            val account = completedTask.getResult(ApiException::class.java)!!
            compositeDisposable.add(
                signInViewModel.loginToEllaroWithGoogle(
                    requireActivity(),
                    account,
                    trackAutoLogin = false,
                    source = source
                ).subscribe({}, { error -> Timber.d(error) })
            )
            // The overlay is hidden right after subscribing, without waiting for the stream's
            // result.
            hideOverlayLoading()
        } catch (e: java.lang.Exception) {
            // A failed Google result is handled here: overlay off, Google error toast, failure
            // event.
            hideOverlayLoading()
            showErrorMessage(R.string.sign_up_validation_error_google_error)
            bigBrother.track(
                ContentViewEvent(source, Action.FAILED, PAGE_NAME_POPUP, "google")
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every pending login subscription but, unlike dispose, leaves the
        // container usable.
        compositeDisposable.clear()
    }

    fun showErrorMessage(errorResource: Int) {
        ToastManager.showGeneralError(activity, view, getString(errorResource))
    }

    fun hideOverlayLoading() {
        // Must run while the view exists, because requireView throws otherwise; the same holds for
        // showOverlayLoading.
        requireView().findViewById<View>(R.id.signin_sheet_loading).visibility = View.GONE
    }

    fun showOverlayLoading() {
        requireView().findViewById<View>(R.id.signin_sheet_loading).visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * An inner class, so each span belongs to one SignInSheet instance; the enabled flag guards
     * against repeated taps.
     */
    inner class InterceptSpan(url: String, title: String) :
        ClickableSpan() {
        /**
         * Cleared on a tap and set back to true by InterceptSpanEnabler.
         */
        var enabled: Boolean = true

        val mUrl: String = url
        val mTitle: String = title

        override fun onClick(widget: View) {
            if (enabled) {
                enabled = false
                widget.context.startActivity(
                    WebViewActivity.createIntent(
                        widget.context,
                        mTitle,
                        mUrl,
                    )
                )
                // A second tap within 1000 ms of the first is ignored until the posted runnable
                // restores enabled.
                widget.postDelayed(InterceptSpanEnabler(this), 1000)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the standard link styling first, so the next line only overrides the
            // underline.
            super.updateDrawState(ds)
            ds.isUnderlineText = false // Remove underline
        }
    }

    companion object {
        /**
         * Page name for every shown, click and failure event except the email sign-in link.
         */
        const val PAGE_NAME_POPUP = "user-profile|sign-up"

        /**
         * Stores the page under the "source" key that onCreate reads back with getSerializable, so
         * Page values must be serialisable.
         */
        fun newInstance(source: Page) = SignInSheet().apply {
            arguments = bundleOf("source" to source)
        }
    }
}
