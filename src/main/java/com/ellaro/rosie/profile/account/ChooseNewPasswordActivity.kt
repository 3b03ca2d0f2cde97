/*
 * Lets a user who received a verification code by email enter that code with a new password and
 * submits both through AccountViewModel. The email arrives as an intent extra built by
 * createIntent and is read once in onCreate, which also wires every view. The sign-in button
 * checks connectivity, then the code, then the password, then shows a loading state and passes the
 * activity itself as the SingleObserver. onSuccess or onError ends the loading state and either
 * closes the screen with result 200 or shows a warning. Back press, the toolbar arrow and finish
 * all reopen ResetPasswordActivity with the same email before closing with reverse slide
 * animations.
 */
package com.ellaro.rosie.profile.account

import android.widget.LinearLayout
import com.ellaro.rosie.ui.ProgressIndicatorButton
import android.widget.Button
import android.widget.CheckBox
import com.ellaro.rosie.ui.view.SafeTextInputEditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ellaro.rosie.base.BaseActivity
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
import com.ellaro.rosie.util.ViewUtil
import com.ellaro.rosie.data.auth.ErrorReason
import com.ellaro.rosie.data.auth.UserProfileException
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject

class ChooseNewPasswordActivity :
    BaseActivity(),
    CustomTextInputLayout.OnFocusCallback,
    SingleObserver<UserProfileDto> {

    // Views of the layout, looked up by id
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    /**
     * Each access calls findViewById again; nothing is cached, so these can only be used after
     * setContentViewWrapped in onCreate.
     */
    private val warning_layout: ConstraintLayout get() = findViewById(R.id.warning_layout)
    private val warning: TextView get() = findViewById(R.id.warning)
    private val code_sent_textview: TextView get() = findViewById(R.id.code_sent_textview)
    private val verify_til: CustomTextInputLayout get() = findViewById(R.id.verify_til)
    private val verify_edit_text: SafeTextInputEditText get() = findViewById(R.id.verify_edit_text)
    private val codeFooter: TextView get() = findViewById(R.id.codeFooter)
    private val password_til: CustomTextInputLayout get() = findViewById(R.id.password_til)
    private val password_edit_text: SafeTextInputEditText get() = findViewById(R.id.password_edit_text)
    private val passwordToggle: CheckBox get() = findViewById(R.id.passwordToggle)
    private val passwordFooter: TextView get() = findViewById(R.id.passwordFooter)
    private val signinButton: Button get() = findViewById(R.id.signinButton)
    private val signinPIButton: ProgressIndicatorButton get() = findViewById(R.id.signinPIButton)
    private val container: LinearLayout get() = findViewById(R.id.container)

    @JvmField
    @Inject
    var locale: Locale? = null

    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewmodel: AccountViewModel
    /**
     * Set in onCreate from EXTRA_EMAIL; onBackPressed and finish read it, so it must be set before
     * either runs.
     */
    private lateinit var email: String

    companion object {

        const val EXTRA_EMAIL = "EXTRA_EMAIL"

        /**
         * A null email is still put into the intent, and the non-null assertion in onCreate would
         * then throw.
         */
        fun createIntent(activity: Activity, email: String?): Intent =
            Intent(activity, ChooseNewPasswordActivity::class.java).apply {
                putExtra(EXTRA_EMAIL, email)
            }

        /**
         * With a null activity neither the start nor the transition happens; the new screen slides
         * in from the right.
         */
        fun openWithAnimations(
            activity: Activity?,
            email: String?
        ) {
            activity?.startActivity(
                createIntent(activity, email)
            )
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentViewWrapped(R.layout.activity_choose_new_password)

        // init toolbar
        initToolBar(toolbar)

        // The view model comes from the injected factory and is scoped to this activity.
        ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java).apply {
            viewmodel = this
            email = intent.getStringExtra(EXTRA_EMAIL)!!
        }

        // Focus starts on the code field, which, through onFocus, also opens the keyboard.
        verify_edit_text.requestFocus()

        // setup input fields
        verify_til.setOnFocusListener(this)
        password_til.setOnFocusListener(this)
        // The email is wrapped in a bold tag and passed as the format argument, so only the
        // address appears bold in the intro text.
        code_sent_textview.text = Html.fromHtml(
            resources.getString(
                R.string.sign_in_intro_code_sent_android,
                "<b>$email</b>"
            )
        )

        // setup validation
        signinButton.setOnClickListener {
            // The old warning is hidden first, then each check that fails shows its own red footer
            // and stops; a check that passes hides its footer as INVISIBLE, keeping its space so
            // the layout does not jump.
            val verificationCode = verify_edit_text.text.toString()
            val newPassword = password_edit_text.text.toString()
            warning_layout.visibility = View.GONE
            if (!NetworkUtil.hasInternetConnection(this)) {
                ToastManager.showNoInternetConnectionDismiss(container)
                return@setOnClickListener
            }
            if (viewmodel.isVerificationCodeValid(verificationCode).not()) {
                codeFooter.visibility = View.VISIBLE
                codeFooter.setTextColor(resources.getColor(R.color.red_palette_error))
                codeFooter.setText(R.string.sign_in_validation_error_code_empty)
                return@setOnClickListener
            }
            codeFooter.visibility = View.INVISIBLE
            if (viewmodel.isPasswordValid(newPassword).not()) {
                passwordFooter.visibility = View.VISIBLE
                passwordFooter.setTextColor(resources.getColor(R.color.red_palette_error))
                passwordFooter.setText(R.string.sign_up_validation_error_password_length)
                return@setOnClickListener
            }
            passwordFooter.visibility = View.INVISIBLE
            // Inputs are disabled before the request so the submitted code and password cannot
            // change while it runs.
            startLoading()
            viewmodel.setNewPassword(
                email,
                verificationCode,
                newPassword,
                this
            )
        }

        // The listener returns performClick's result, so any keyboard action on the password field
        // submits the form.
        password_edit_text.setOnEditorActionListener { _, _, _ ->
            signinButton.performClick()
        }

        passwordToggle.setOnClickListener {
            // The checkbox has already flipped when this runs; for a blank field it is flipped
            // back, so it stays in step with the unchanged field.
            if (password_edit_text.text.toString().isNotBlank()) {
                // Changing transformationMethod resets the cursor, so the selection is saved and
                // restored around it.
                val selectionStart = password_edit_text.selectionStart
                val selectionEnd = password_edit_text.selectionEnd
                // Checked means the password is shown as plain text; unchecked masks it again.
                if (passwordToggle.isChecked) {
                    password_edit_text.transformationMethod = null
                } else {
                    password_edit_text.transformationMethod =
                        PasswordTransformationMethod()
                }
                password_edit_text.setSelection(selectionStart, selectionEnd)
            } else {
                passwordToggle.isChecked = !passwordToggle.isChecked
            }
        }
    }

    override fun onResume() {
        super.onResume()
        bigBrother.track(
            ContentViewEvent(
                Page.NEW_PASSWORD,
                Action.SHOWN,
                label = "page"
            )
        )
    }

    fun startLoading() {
        signinPIButton.startLoading()
        // The label is cleared so the progress indicator can be seen; stopLoading restores it and
        // re-enables both fields.
        signinButton.text = ""
        verify_edit_text.isEnabled = false
        password_edit_text.isEnabled = false
    }

    fun stopLoading() {
        signinPIButton.stopLoading()
        signinButton.setText(R.string.sign_in_action_confirm_sign_in)
        verify_edit_text.isEnabled = true
        password_edit_text.isEnabled = true
    }

    override fun onFocus(
        hasFocus: Boolean,
        view: View
    ) {
        // Only gaining focus opens the soft keyboard; losing focus does nothing.
        if (!hasFocus) {
            return
        }
        ViewUtil.openSoftInput(
            this,
            view
        )
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(user: UserProfileDto) {
        stopLoading()
        bigBrother.track(
            ContentViewEvent(
                Page.NEW_PASSWORD,
                Action.SUCCEEDED,
                label = "user-profile|sign-in",
                property = "email"
            )
        )
        // A login event is tracked only when the profile carries a user id.
        user.userId?.let {
            bigBrother.track(LoginEvent(SignUpType.Email, it))
        }
        // super.finish skips this class's finish override, so a successful change closes the
        // screen without reopening ResetPasswordActivity.
        setResult(200)
        super.finish()
    }

    override fun onError(e: Throwable) {
        stopLoading()
        bigBrother.track(
            ContentViewEvent(
                Page.NEW_PASSWORD,
                Action.FAILED,
                label = "user-profile|sign-in",
                property = "email"
            )
        )
        if (e is UserProfileException) {
            // Both bad_credentials and email_already_exists show the wrong-code message and return
            // early.
            when (e.error_reason) {
                ErrorReason.bad_credentials, ErrorReason.email_already_exists -> {
                    warning.setText(R.string.sign_up_validation_error_code_wrong)
                    warning_layout.visibility = View.VISIBLE
                    return
                }
                else -> {}
            }
            // Any other UserProfileException reason, like any non-UserProfileException error,
            // falls through to the not-connected message.
            warning.setText(R.string.connectivity_alert_not_connected)
            warning_layout.visibility = View.VISIBLE
        } else {
            warning.setText(R.string.connectivity_alert_not_connected)
            warning_layout.visibility = View.VISIBLE
        }
    }

    fun initToolBar(toolbar: Toolbar) {

        // From API 23 the status bar turns white with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.window.statusBarColor = ContextCompat.getColor(this, R.color.white)
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The arrow calls the overridden finish, so it too goes back to ResetPasswordActivity.
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called; the previous screen is reopened with the email,
        // then this one closes.
        ResetPasswordActivity.openWithAnimations(email, this)
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun finish() {
        ResetPasswordActivity.openWithAnimations(email, this)
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
