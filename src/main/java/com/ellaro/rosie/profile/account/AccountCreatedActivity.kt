/*
 * Collects a first and last name after account creation, checks them locally and sends them
 * through AccountViewModel, with the activity itself receiving the reply as a SingleObserver.
 * onCreate fills the fields from the view model's stored profile and wires the continue button. A
 * click checks connectivity and both names, then calls startLoading and updateUserName. onSuccess
 * and onError undo the loading state, then either close the screen or show a field or connectivity
 * message. The toolbar arrow and the keyboard action on the last name both trigger that same
 * click, so every route forward passes the same checks.
 */
package com.ellaro.rosie.profile.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.data.auth.ErrorReason
import com.ellaro.rosie.data.auth.UserProfileException
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.UserProfileDto
import com.ellaro.rosie.profiledetails.view.CustomTextInputLayout
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.shared.Strings
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.ui.ProgressIndicatorButton
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.view.SafeTextInputEditText
import com.ellaro.rosie.util.ViewUtil
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject

class AccountCreatedActivity : BaseActivity(), CustomTextInputLayout.OnFocusCallback, SingleObserver<UserProfileDto> {

    @Inject
    lateinit var locale: Locale
    /**
     * Assigned in onCreate from viewModelFactory, so any use before that point throws for an
     * uninitialized lateinit.
     */
    lateinit var viewmodel: AccountViewModel

    @Inject
    lateinit var mEventsAware: EventsAware
    /**
     * Read in onCreate when the view model is obtained, so it must be injected before that line
     * runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private fun initToolBar(toolbar: Toolbar) {
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        // Assigning the whole flag value replaces any other system UI flags, leaving only the
        // light-status-bar mode so icons draw dark on the white bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up arrow does not go back. It clicks continue, so leaving this way validates and
        // submits the names, and invalid names keep the user on the screen.
        toolbar.setNavigationOnClickListener { findViewById<TextView>(R.id.continueButton).performClick() }
    }

    /**
     * Disables both fields so the names cannot change while a request is in flight.
     */
    private fun startLoading() {
        findViewById<ProgressIndicatorButton>(R.id.continuePIButton).startLoading()
        findViewById<SafeTextInputEditText>(R.id.firstname_edit_text).isEnabled = false
        findViewById<SafeTextInputEditText>(R.id.lastname_edit_text).isEnabled = false
        // Blanks the label so only the progress indicator shows, and stopLoading puts the label
        // back.
        findViewById<TextView>(R.id.continueButton).text = ""
    }

    private fun stopLoading() {
        findViewById<ProgressIndicatorButton>(R.id.continuePIButton).stopLoading()
        findViewById<SafeTextInputEditText>(R.id.firstname_edit_text).isEnabled = true
        findViewById<SafeTextInputEditText>(R.id.lastname_edit_text).isEnabled = true
        findViewById<TextView>(R.id.continueButton).setText(R.string.sign_up_action_continue)
    }

    /**
     * Every finish, including the one after a successful update, exits with a slide-down
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.slide_down_anim)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentViewWrapped(R.layout.activity_account_created)
        // Scoped to this activity through the injected factory, so the instance survives
        // configuration changes.
        viewmodel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        initToolBar(toolbar)

        findViewById<SafeTextInputEditText>(R.id.firstname_edit_text).requestFocus()
        findViewById<CustomTextInputLayout>(R.id.firstname_til).setOnFocusListener(this)
        findViewById<CustomTextInputLayout>(R.id.lastname_til).setOnFocusListener(this)
        // A stored name is copied in only when it is non-empty, so a null or blank value leaves
        // the field as it is.
        if (!Strings.isNullOrEmpty(viewmodel.userProfileDto?.firstName))
            findViewById<SafeTextInputEditText>(R.id.firstname_edit_text).setText(viewmodel.userProfileDto?.firstName)

        if (!Strings.isNullOrEmpty(viewmodel.userProfileDto?.lastName))
            findViewById<SafeTextInputEditText>(R.id.lastname_edit_text).setText(viewmodel.userProfileDto?.lastName)

        findViewById<TextView>(R.id.continueButton).setOnClickListener {
            val firstname = findViewById<SafeTextInputEditText>(R.id.firstname_edit_text).text.toString()
            val lastname = findViewById<SafeTextInputEditText>(R.id.lastname_edit_text).text.toString()

            val validFirstName = viewmodel.isValidName(firstname)
            val validLastName = viewmodel.isValidName(lastname)

            // Clears any warning from an earlier failed attempt before a new try.
            findViewById<ConstraintLayout>(R.id.warning_layout).visibility = View.GONE

            // Offline returns before the footers are updated, so they keep their previous state
            // and no request starts.
            if (!NetworkUtil.hasInternetConnection(this)) {
                ToastManager.showNoInternetConnectionDismiss(findViewById<LinearLayout>(R.id.container))
                return@setOnClickListener
            }

            // An invalid name shows a red footer, and a valid one goes INVISIBLE rather than GONE
            // so the layout keeps its space.
            if (!validFirstName) {
                findViewById<TextView>(R.id.firstNameFooter).visibility = View.VISIBLE
                findViewById<TextView>(R.id.firstNameFooter).setText(R.string.sign_up_validation_error_first_name_characters)
                findViewById<TextView>(R.id.firstNameFooter).setTextColor(resources.getColor(R.color.red_palette_error))
            } else
            findViewById<TextView>(R.id.firstNameFooter).visibility = View.INVISIBLE

            if (!validLastName) {
                findViewById<TextView>(R.id.lastNameFooter).visibility = View.VISIBLE
                findViewById<TextView>(R.id.lastNameFooter).setTextColor(resources.getColor(R.color.red_palette_error))
                findViewById<TextView>(R.id.lastNameFooter).setText(R.string.sign_up_validation_error_last_name_characters)
            } else
            findViewById<TextView>(R.id.lastNameFooter).visibility = View.INVISIBLE

            // The request starts only when both names pass, and passing this activity as the
            // observer routes the result to onSuccess or onError.
            if (validFirstName && validLastName) {
                startLoading()
                viewmodel.updateUserName(firstname, lastname, this)
            }
        }

        // Any editor action, whatever its actionId, clicks continue, and the result of
        // performClick tells the editor whether the action was handled.
        findViewById<SafeTextInputEditText>(R.id.lastname_edit_text).setOnEditorActionListener { _, actionId, _ ->
            findViewById<TextView>(R.id.continueButton).performClick()
        }
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: UserProfileDto) {
        stopLoading()
        finish()
    }

    /**
     * Any failure hides created_layout, whichever branch below runs.
     */
    override fun onError(e: Throwable) {
        stopLoading()
        findViewById<ConstraintLayout>(R.id.created_layout).visibility = View.GONE
        // If specified error reason is "input_data_validation_mismatch" then show this error for respective field
        if (e is UserProfileException && e.error_reason == ErrorReason.input_data_validation_mismatch) {
            // Update text on the respective errors TextView
            if (!Strings.isNullOrEmpty(e.error_reason_parameter)) {
                // Last name is checked first, so a parameter such as "lastName" lowercases to
                // "lastname" and marks that field, while a parameter matching neither name shows
                // no message.
                if (e.error_reason_parameter?.lowercase()?.contains("lastname")!!){
                    findViewById<TextView>(R.id.lastNameFooter).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.lastNameFooter).setText(R.string.sign_up_validation_error_last_name_characters)
                } else if (e.error_reason_parameter?.lowercase()?.contains("firstname")!!){
                    findViewById<TextView>(R.id.firstNameFooter).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.firstNameFooter).setText(R.string.sign_up_validation_error_first_name_characters)
                }
            }
        } else {
            // Every other error, whatever its type, shows the not-connected text in the warning
            // bar.
            findViewById<TextView>(R.id.warning).setText(R.string.connectivity_alert_not_connected)
            findViewById<ConstraintLayout>(R.id.warning_layout).visibility = View.VISIBLE
        }
    }

    /**
     * Only gaining focus opens the soft keyboard, and losing focus does nothing.
     */
    override fun onFocus(hasFocus: Boolean, view: View) {
        if (!hasFocus)
            return
        ViewUtil.openSoftInput(this, view)
    }

    companion object {
        /**
         * The intent carries no extras, so the screen's data comes only from the view model.
         */
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, AccountCreatedActivity::class.java)
        }

        /**
         * A null activity makes this a no-op, and the forward slide-in-right pairs with the
         * slide-in-left used on back press.
         */
        fun openWithAnimations(activity: Activity?) {
            activity?.startActivity(createIntent(activity))
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }
}
