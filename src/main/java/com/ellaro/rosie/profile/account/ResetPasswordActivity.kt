/*
 * Collects an email address, checks connectivity and email format, then asks AccountViewModel to
 * send a password reset, with the activity itself observing the Completable result. The reset
 * button click drives the flow, and the keyboard action on the email field routes to that same
 * click. On success the screen closes and ChooseNewPasswordActivity opens with the email. On error
 * a warning row appears. Leaving by back or toolbar navigation reopens sign-in, prefilled with
 * whatever is typed in the field.
 */
package com.ellaro.rosie.profile.account

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.ui.ProgressIndicatorButton
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.view.SafeTextInputEditText
import com.ellaro.rosie.util.AnalyticsUtil
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import java.util.Locale

class ResetPasswordActivity : BaseActivity(), CompletableObserver {

    companion object {
        fun createIntent(email: String?, activity: Activity): Intent {
            return Intent(activity, ResetPasswordActivity::class.java).apply {
                putExtra("EXTRA_EMAIL", email)
            }
        }

        /**
         * With a null activity nothing starts. The transition override runs after startActivity so
         * that it applies to this launch.
         */
        fun openWithAnimations(email: String?, activity: Activity?) {
            activity?.let {
                it.startActivity(createIntent(email, it))
            }
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Must be assigned before onCreate reaches the ViewModelProviders call, or the lateinit access
     * throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewmodel: AccountViewModel

    /**
     * Holds the field text read at the last reset click. onComplete forwards it to the next
     * screen.
     */
    var email: String? = null

    lateinit var analyticsUtil: AnalyticsUtil

    lateinit var mEventsAware: EventsAware

    lateinit var locale: Locale

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        super.setContentViewWrapped(R.layout.activity_reset_password)

        viewmodel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        initToolBar(toolbar)

        email = intent.getStringExtra("EXTRA_EMAIL")

        email?.let {
            findViewById<SafeTextInputEditText>(R.id.email_edit_text).setText(it)
        }

        findViewById<SafeTextInputEditText>(R.id.email_edit_text).requestFocus()


        findViewById<TextView>(R.id.resetButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Re-read on every click because the user may have edited the prefilled address.
                email = findViewById<SafeTextInputEditText>(R.id.email_edit_text).text.toString()
                // Clears any warning left by an earlier onError before a new attempt.
                findViewById<ConstraintLayout>(R.id.warning_layout).visibility = View.GONE

                if (!NetworkUtil.hasInternetConnection(this@ResetPasswordActivity)) {
                    ToastManager.showNoInternetConnectionDismiss(findViewById<LinearLayout>(R.id.container))
                    return
                }

                if (!viewmodel.isEmailValid(email)) {
                    findViewById<TextView>(R.id.emailFooter).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.emailFooter).setText(R.string.sign_in_intro_validation_error_email_invalid)
                    return
                }

                // INVISIBLE rather than GONE, so the footer keeps its layout space.
                findViewById<TextView>(R.id.emailFooter).visibility = View.INVISIBLE
                startLoading()
                // Passing this activity as the observer makes onComplete or onError end the
                // loading state started above.
                viewmodel.resetPassword(findViewById<SafeTextInputEditText>(R.id.email_edit_text).text.toString(), this@ResetPasswordActivity)
            }
        })

        findViewById<SafeTextInputEditText>(R.id.email_edit_text).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Any editor action, whatever its actionId, behaves like tapping the reset button.
                return findViewById<TextView>(R.id.resetButton).performClick()
            }
        })
    }

    /**
     * Disables the field so the text cannot change while a request is in flight. Clears the label
     * so only the progress indicator shows.
     */
    fun startLoading() {
        findViewById<ProgressIndicatorButton>(R.id.resetPIButton).startLoading()
        findViewById<TextView>(R.id.resetButton).text = ""
        findViewById<SafeTextInputEditText>(R.id.email_edit_text).isEnabled = false
    }

    fun stopLoading() {
        findViewById<ProgressIndicatorButton>(R.id.resetPIButton).stopLoading()
        findViewById<TextView>(R.id.resetButton).setText(R.string.sign_in_action_send_code)
        findViewById<SafeTextInputEditText>(R.id.email_edit_text).isEnabled = true
    }

    /**
     * The Disposable is not kept, so the request is not cancelled when the activity goes away.
     */
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        stopLoading()
        // Calls BaseActivity's finish directly, skipping this class's override, so sign-in is not
        // reopened before the next screen.
        super.finish()
        ChooseNewPasswordActivity.openWithAnimations(this, email)
    }

    override fun onError(e: Throwable) {
        stopLoading()
        // Every error shows the not-connected message, whatever the actual cause.
        findViewById<TextView>(R.id.warning).setText(R.string.connectivity_alert_not_connected)
        findViewById<ConstraintLayout>(R.id.warning_layout).visibility = View.VISIBLE
    }

    fun initToolBar(toolbar: Toolbar) {
        // The light status bar flag needs API 23 or later. Below that, the status bar is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white))
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Goes through the overridden finish, so this also returns to sign-in.
                finish()
            }
        })
    }

    override fun onBackPressed() {
        // Mirrors the finish override without calling super.onBackPressed.
        SignInActivity.open(findViewById<SafeTextInputEditText>(R.id.email_edit_text).text.toString(), this, false)
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    // Goes back to sign-in, carrying over the email typed here
    override fun finish() {
        SignInActivity.open(findViewById<SafeTextInputEditText>(R.id.email_edit_text).text.toString(), this, false)
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
