/*
 * Lets a user create an account with email and password on a bottom-sheet screen. A tap on the
 * sign-up button checks for a connection, then the email, then the password. Only when all three
 * pass does it hand the pair to AccountViewModel.signup, with the activity itself as the
 * SingleObserver, and lock the form. The result comes back through onSuccess or onError, and both
 * first call stopLoading to unlock the form. Success sends analytics and then shows a verification
 * dialog or finishes, while failure shows a warning banner. The legal text under the form is built
 * from HTML, and its links are rewritten to open in WebViewActivity.
 */
package com.ellaro.rosie.profile.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ellaro.rosie.activity.WebViewActivity
import com.ellaro.rosie.base.BaseBottomSheetActivity
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.UserProfileDto
import com.ellaro.rosie.profiledetails.view.CustomTextInputLayout
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.event.SignUpType
import com.ellaro.rosie.tracking.event.SignupEvent
import com.ellaro.rosie.ui.ProgressIndicatorButton
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.dialog.UserSignupDialog
import com.ellaro.rosie.ui.view.SafeTextInputEditText
import com.ellaro.rosie.util.Strings
import com.ellaro.rosie.util.ViewUtil
import com.ellaro.rosie.data.auth.ErrorReason
import com.ellaro.rosie.data.auth.UserProfileException
import com.google.android.material.internal.CheckableImageButton

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.util.Locale

import javax.inject.Inject

/**
 * Implements OnFocusCallback so that focused fields raise the keyboard, and SingleObserver so that
 * the signup call can report back straight to this activity.
 */
class SignUpActivity : BaseBottomSheetActivity(), CustomTextInputLayout.OnFocusCallback, SingleObserver<UserProfileDto> {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewmodel: AccountViewModel
    lateinit var locale: Locale

    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configService: ConfigService

    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, SignUpActivity::class.java)
        }

        /**
         * Starts the screen with request code 4992; a null activity makes the safe call do
         * nothing. The caller receives result code 200 only when the verification dialog is
         * dismissed.
         */
        fun open(activity: Activity?) {
            activity?.startActivityForResult(createIntent(activity), 4992)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentViewWrapped(R.layout.activity_signup)
        // Uses the injected factory, so viewModelFactory must already be set when this line runs.
        viewmodel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        initToolBar(toolbar)

        findViewById<SafeTextInputEditText>(R.id.email_edit_text).requestFocus()
        setDPPTextView()

        findViewById<CustomTextInputLayout>(R.id.email_til).setOnFocusListener(this)
        findViewById<CustomTextInputLayout>(R.id.password_til).setOnFocusListener(this)

        findViewById<TextView>(R.id.signupButton).setOnClickListener {
            val email = findViewById<SafeTextInputEditText>(R.id.email_edit_text).text.toString()
            val password = findViewById<SafeTextInputEditText>(R.id.password_edit_text).text.toString()
            // Hides any banner left from an earlier onError so an old message is not shown during
            // a new attempt.
            findViewById<ConstraintLayout>(R.id.warning_layout).visibility = View.GONE

            // The connection is checked before validation, so when offline no field messages
            // appear, only the toast.
            if (!NetworkUtil.hasInternetConnection(this)) {
                ToastManager.showNoInternetConnectionDismiss(findViewById<LinearLayout>(R.id.container))
                return@setOnClickListener
            }

            // The checks run in order and stop at the first failure, so a bad email hides any
            // password problem until the email is fixed.
            if (!viewmodel.isEmailValid(email)) {
                findViewById<TextView>(R.id.emailFooter).visibility = View.VISIBLE
                findViewById<TextView>(R.id.emailFooter).setText(R.string.sign_in_intro_validation_error_email_invalid)
                return@setOnClickListener
            } else {
                // INVISIBLE rather than GONE keeps the footer's space, so the layout does not
                // shift when the message toggles.
                findViewById<TextView>(R.id.emailFooter).visibility = View.INVISIBLE
            }

            if (!viewmodel.isPasswordValid(password)) {
                findViewById<TextView>(R.id.passwordFooter).setTextColor(resources.getColor(R.color.red_palette_error))
                findViewById<TextView>(R.id.passwordFooter).setText(R.string.sign_up_validation_error_password_length)
                return@setOnClickListener
            } else {
                findViewById<TextView>(R.id.passwordFooter).text = ""
            }

            // The result arrives later in onSuccess or onError on this activity; startLoading
            // locks the form until one of them calls stopLoading.
            viewmodel.signup(email, password, this)
            startLoading()
        }

        // Every editor action is treated as submit, whatever its action id. Returning the
        // performClick result marks the action as handled.
        findViewById<SafeTextInputEditText>(R.id.password_edit_text).setOnEditorActionListener(TextView.OnEditorActionListener { _, _: Int, _: KeyEvent? ->
            findViewById<TextView>(R.id.signupButton).performClick()
        })

        // Toggles whether the password shows as plain text. A blank password leaves the toggle
        // unchanged.
        findViewById<CheckableImageButton>(R.id.passwordToggle).setOnClickListener {
            val password = findViewById<SafeTextInputEditText>(R.id.password_edit_text).text.toString()
            if (password.isNullOrBlank())
                return@setOnClickListener
            findViewById<CheckableImageButton>(R.id.passwordToggle).isChecked = !findViewById<CheckableImageButton>(R.id.passwordToggle).isChecked
            // The selection is saved because changing transformationMethod can move the cursor. It
            // is put back at the end of this listener.
            val selectionStart = findViewById<SafeTextInputEditText>(R.id.password_edit_text).selectionStart
            val selectionEnd = findViewById<SafeTextInputEditText>(R.id.password_edit_text).selectionEnd
            // Checked means visible: a null transformation shows the raw characters, and
            // PasswordTransformationMethod masks them again.
            if (findViewById<CheckableImageButton>(R.id.passwordToggle).isChecked) {
                findViewById<SafeTextInputEditText>(R.id.password_edit_text).transformationMethod = null
            } else {
                findViewById<SafeTextInputEditText>(R.id.password_edit_text).transformationMethod = PasswordTransformationMethod()
            }

            findViewById<SafeTextInputEditText>(R.id.password_edit_text).setSelection(selectionStart, selectionEnd)
        }
    }

    /**
     * Disables both fields and blanks the button label so the progress indicator shows alone.
     * stopLoading undoes each of these steps.
     */
    fun startLoading() {
        findViewById<ProgressIndicatorButton>(R.id.signupPIButton).startLoading()
        findViewById<SafeTextInputEditText>(R.id.email_edit_text).isEnabled = false
        findViewById<SafeTextInputEditText>(R.id.password_edit_text).isEnabled = false
        findViewById<TextView>(R.id.signupButton).setText("")
    }

    fun stopLoading() {
        findViewById<ProgressIndicatorButton>(R.id.signupPIButton).stopLoading()
        findViewById<SafeTextInputEditText>(R.id.email_edit_text).isEnabled = true
        findViewById<SafeTextInputEditText>(R.id.password_edit_text).isEnabled = true
        findViewById<TextView>(R.id.signupButton).setText(R.string.sign_up_action_continue)
    }

    /**
     * Only gaining focus opens the soft keyboard; losing focus leaves it as it is.
     */
    override fun onFocus(hasFocus: Boolean, view: View) {
        if (hasFocus) {
            ViewUtil.openSoftInput(this, view)
        }
    }

    /**
     * Fills the legal string with the two URL resources and parses it as HTML into link spans.
     */
    fun setDPPTextView() {
        var legalAgreement = resources.getString(R.string.user_profile_legal_agreement,
                resources.getString(R.string.terms_conditions_url_rename),
                resources.getString(R.string.privacy_policy_url_rename))
        // Adds a line break before the first anchor only, so the first link starts a new line and
        // any later links stay inline.
        val html = legalAgreement.replaceFirst("<a href".toRegex(), "<br/><a href")
        val fromHtml = Html.fromHtml(html)
        findViewById<TextView>(R.id.dppLegalText).let {
            // The movement method is set before the text so that the TextView keeps a Spannable
            // buffer. That makes the cast below valid and lets the links receive taps.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.text = fromHtml
            val spannable = it.text as Spannable
            // Replace each link span with one that opens the link in the in-app web view
            val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (span in spans) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                // The old span's range and flags are reused, so the new span covers exactly the
                // same characters as the original link.
                val flags = spannable.getSpanFlags(span)
                spannable.removeSpan(span)

                val URLSpanUrl = span.url
                // The visible link text becomes the title of the web view, for example the words
                // the user tapped.
                val URLSpanText = spannable.toString().substring(start, end)
                val interceptSpan = InterceptSpan(URLSpanUrl, URLSpanText)
                spannable.setSpan(interceptSpan, start, end, flags)
            }
            it.text = spannable
        }
    }

    /**
     * A clickable span that opens its URL in WebViewActivity, titled with the link text, and draws
     * the link without an underline.
     */
    inner class InterceptSpan(
            val mUrl: String,
            val mTitle: String) : ClickableSpan() {


        override fun onClick(widget: View) {
            val context = widget.context
            val intent = WebViewActivity.createIntent(context, mTitle, mUrl)
            widget.context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }


    override fun onSuccess(userProfileDto: UserProfileDto) {
        stopLoading()

        // The success event is always tracked. The SignupEvent is skipped when the profile has no
        // userId.
        bigBrother.track(ContentViewEvent(Page.SIGN_UP, Action.SUCCEEDED, "user-profile|sign-up", "email"))

        userProfileDto.userId?.let{
            bigBrother.track(SignupEvent(SignUpType.Email,it))

        }

        // With verification on, the screen stays open behind the dialog and closes only when the
        // dialog is dismissed.
        if (configService.isAccountVerificationEnabled()) {
            showVerifyAccountDialog()

        } else {
            // if new user is created and user info is non-existent
            if (Strings.isNullOrEmpty(userProfileDto.firstName) && Strings.isNullOrEmpty(userProfileDto.lastName)) {
                finish()
                AccountCreatedActivity.openWithAnimations(this)
            } else {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a legal link's web view logs another page view.
        bigBrother.track(ContentViewEvent(Page.SIGN_UP, Action.SHOWN, "page"))

    }

    fun showVerifyAccountDialog() {
        val dialog = UserSignupDialog(this)
        dialog.setOnDismissListener {
            // Sets result code 200 for the caller that used open before closing this screen.
            setResult(200)
            finish()
        }
        dialog.setHeaderMessage(R.string.sign_up_dialog_header_verify_account, R.string.sign_up_dialog_body_verify_account)
        dialog.show()
    }

    override fun onError(e: Throwable) {
        stopLoading()
        if (e is UserProfileException) {
            when (e.error_reason) {
                // Both reasons show the email-exists message. Every other reason, and any
                // exception that is not a UserProfileException, shows the not-connected message.
                ErrorReason.email_already_exists, ErrorReason.bad_credentials -> {
                    findViewById<TextView>(R.id.warning).setText(R.string.email_already_exists)
                    findViewById<ConstraintLayout>(R.id.warning_layout).visibility = View.VISIBLE
                }
                else -> {
                    findViewById<TextView>(R.id.warning).setText(R.string.connectivity_alert_not_connected)
                    findViewById<ConstraintLayout>(R.id.warning_layout).visibility = View.VISIBLE
                }
            }
        } else {
            findViewById<TextView>(R.id.warning).setText(R.string.connectivity_alert_not_connected)
            findViewById<ConstraintLayout>(R.id.warning_layout).visibility = View.VISIBLE
        }
    }

    override fun onSubscribe(d: Disposable) {

    }
}
