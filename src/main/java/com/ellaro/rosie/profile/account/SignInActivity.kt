/*
 * Runs an email-and-password sign-in screen shown as a bottom sheet. The sign-in button checks
 * connectivity first, then the email, then the password, using AccountViewModel. It then passes
 * this activity, as a SingleObserver, to viewmodel.signIn and locks the form with startLoading.
 * onSuccess and onError both call stopLoading. Success records analytics, sets result 200 and
 * finishes, while failure shows the warning banner. The companion builds the launch intent with an
 * optional prefilled email and starts it for a result with request code 9003.
 */
package com.ellaro.rosie.profile.account

import android.widget.LinearLayout
import com.ellaro.rosie.ui.ProgressIndicatorButton
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ellaro.rosie.base.BaseBottomSheetActivity
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.UserProfileDto
import com.ellaro.rosie.profiledetails.view.CustomTextInputLayout
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.event.LoginEvent
import com.ellaro.rosie.tracking.event.SignUpType
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.view.SafeTextInputEditText
import com.ellaro.rosie.util.ViewUtil
import com.ellaro.rosie.data.auth.ErrorReason
import com.ellaro.rosie.data.auth.UserProfileException

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.util.Locale
import javax.inject.Inject


class SignInActivity : BaseBottomSheetActivity(), CustomTextInputLayout.OnFocusCallback, SingleObserver<UserProfileDto> {

    // Views of the layout, looked up by id
    private val warning_layout: ConstraintLayout get() = findViewById(R.id.warning_layout)
    /**
     * Each getter runs findViewById on every access, so nothing is cached and the views only
     * resolve after setContentViewWrapped has set the layout.
     */
    private val warning: TextView get() = findViewById(R.id.warning)
    private val email_til: CustomTextInputLayout get() = findViewById(R.id.email_til)
    private val email_edit_text: SafeTextInputEditText get() = findViewById(R.id.email_edit_text)
    private val emailFooter: TextView get() = findViewById(R.id.emailFooter)
    private val password_til: CustomTextInputLayout get() = findViewById(R.id.password_til)
    private val password_edit_text: SafeTextInputEditText get() = findViewById(R.id.password_edit_text)
    private val passwordToggle: CheckBox get() = findViewById(R.id.passwordToggle)
    private val passwordFooter: TextView get() = findViewById(R.id.passwordFooter)
    private val forgotPasswordButton: Button get() = findViewById(R.id.forgotPasswordButton)
    private val signinButton: Button get() = findViewById(R.id.signinButton)
    private val signinPIButton: ProgressIndicatorButton get() = findViewById(R.id.signinPIButton)
    private val container: LinearLayout get() = findViewById(R.id.container)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var bigBrother: BigBrother

    /**
     * Assigned in onCreate before any click listener can fire, so the sign-in handler always sees
     * it initialised.
     */
    lateinit var viewmodel: AccountViewModel

    /**
     * Holds the launch extra only; the sign-in handler reads the field's current text into a local
     * of the same name instead.
     */
    var email: String? = null
    @JvmField
    var locale: Locale? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewWrapped(R.layout.activity_signin)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        initToolBar(toolbar)
        // Null when the caller passed no email, in which case the field is left empty.
        email = intent.getStringExtra("EXTRA_EMAIL")

        if (email != null) {
            findViewById<SafeTextInputEditText>(R.id.email_edit_text).setText(email)
        }

        findViewById<SafeTextInputEditText>(R.id.email_edit_text).requestFocus()

        // Uses whatever is typed in the email field at tap time, not the launch extra.
        forgotPasswordButton.setOnClickListener {
            finish()
            ResetPasswordActivity.openWithAnimations(email_edit_text.text.toString(), this)
        }

        viewmodel =
            ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java)

        email_til.setOnFocusListener(this)
        password_til.setOnFocusListener(this)
        signinButton.setOnClickListener {
            val email = email_edit_text.text.toString()
            val password = password_edit_text.text.toString()
            // Clears any banner from a previous failed attempt before the new one is checked.
            warning_layout.visibility = View.GONE
            // Checks run in order and each failure returns early, so signIn is reached only when
            // online with a valid email and password.
            if (!NetworkUtil.hasInternetConnection(this)) {
                ToastManager.showNoInternetConnectionDismiss(container)
                return@setOnClickListener
            }
            if (!viewmodel.isEmailValid(email)) {
                emailFooter.visibility = View.VISIBLE
                emailFooter.setText(R.string.sign_in_intro_validation_error_email_invalid)
                return@setOnClickListener
            } else {
                // INVISIBLE rather than GONE keeps the footer's space, so the layout does not
                // shift between attempts.
                emailFooter.visibility = View.INVISIBLE
            }

            if (!viewmodel.isPasswordValid(password)) {
                // The password footer signals errors by colour and text rather than by visibility;
                // a valid password just empties its text.
                passwordFooter.setTextColor(resources.getColor(R.color.red_palette_error))
                passwordFooter.setText(R.string.sign_up_validation_error_password_length)
                return@setOnClickListener
            } else {
                passwordFooter.text = ""
            }

            // This activity receives the result through onSuccess or onError, which both undo
            // startLoading.
            viewmodel.signIn(email, password, this)
            startLoading()
        }
        // Any editor action on the password field acts as a tap on sign-in, and performClick's
        // Boolean is returned as the handled flag.
        password_edit_text.setOnEditorActionListener { _, _, _ ->
            signinButton.performClick()
        }

        passwordToggle.setOnClickListener {
            // With a blank field the tap is undone, so isChecked changes only when there is
            // text to show or hide.
            if (password_edit_text.text.toString().isBlank()) {
                passwordToggle.isChecked = !passwordToggle.isChecked
            } else {
                // The selection is saved because swapping the transformation method can move it,
                // and it is restored below.
                val selectionStart = password_edit_text.selectionStart
                val selectionEnd = password_edit_text.selectionEnd
                // The click has already flipped isChecked, so checked means the password is now
                // shown as plain text.
                if (passwordToggle.isChecked) {
                    password_edit_text.transformationMethod = null
                } else {
                    password_edit_text.transformationMethod = PasswordTransformationMethod()
                }
                password_edit_text.setSelection(selectionStart, selectionEnd)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        bigBrother.track(ContentViewEvent(Page.SIGN_IN, Action.SHOWN, "page"))
    }

    fun startLoading() {
        signinPIButton.startLoading()

        email_edit_text.isEnabled = false
        password_edit_text.isEnabled = false
        // The label is blanked while the progress indicator runs; stopLoading puts it back.
        signinButton.text = ""
    }

    fun stopLoading() {
        signinPIButton.stopLoading()

        email_edit_text.isEnabled = true
        password_edit_text.isEnabled = true
        signinButton.setText(R.string.sign_in_header_sign_in)
    }

    override fun onSuccess(userProfileDto: UserProfileDto) {
        stopLoading()
        bigBrother.track(
            ContentViewEvent(
                Page.SIGN_IN, Action.SUCCEEDED, "user-profile|sign-in", "email"
            )
        )
        // The login event is sent only when the profile carries a userId.
        userProfileDto.userId?.let {
            bigBrother.track(LoginEvent(SignUpType.Email, it))
        }
        // 200 is the result code the opener receives for request 9003.
        setResult(200)
        finish()
    }

    /**
     * The Disposable is not kept, so the request is never cancelled from here.
     */
    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        stopLoading()
        if (e is UserProfileException) {
            when (e.error_reason) {
                // Both reasons show the same wrong-credentials text; every other reason, and any
                // other exception type, shows the not-connected text.
                ErrorReason.bad_credentials, ErrorReason.email_already_exists -> {
                    warning.setText(R.string.sign_in_validation_error_wrong_credentials)
                    warning_layout.visibility = View.VISIBLE
                }
                else -> {
                    warning.setText(R.string.connectivity_alert_not_connected)
                    warning_layout.visibility = View.VISIBLE
                }
            }
        } else {
            warning.setText(R.string.connectivity_alert_not_connected)
            warning_layout.visibility = View.VISIBLE
        }
    }

    override fun onFocus(hasFocus: Boolean, view: View) {
        // Only gaining focus opens the keyboard; losing focus does nothing.
        if (!hasFocus)
            return

        ViewUtil.openSoftInput(this, view)
    }

    companion object {
        fun open(email: String?, activity: Activity?, animate: Boolean) {
            // A null activity makes this a no-op.
            activity?.startActivityForResult(createIntent(email, activity, animate), 9003)
        }

        fun createIntent(email: String?, activity: Context, animate: Boolean): Intent {
            val intent = Intent(activity, SignInActivity::class.java)
            intent.putExtra("EXTRA_EMAIL", email)
            // The flag is added only to turn animation off; when it is absent, the default of
            // animating applies.
            if (!animate) {
                intent.putExtra("DONT_ANIMATE", true)
            }
            return intent
        }
    }
}
