/*
 * Settings screen with two switches, one for trip-update notifications and one for marketing
 * notifications. onCreate fills both switches from stored preferences. Each tap saves the new
 * state locally, pushes it to a remote side and logs an analytics event. Trip updates fetch a
 * Firebase instance token and send it with the flag through notificationService, while discounts
 * set the Braze push subscription type. The screen depends on sharedPreferences, settingsService
 * and eventsAware from BaseActivity and on the injected fields, so createAndInject must run before
 * anything reads them.
 */
package com.ellaro.rosie.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.ellaro.rosie.R
import com.ellaro.rosie.analytics.UserUUIDHelper
import com.ellaro.rosie.activity.BaseActivity
import com.ellaro.rosie.notifications.models.NotificationInstanceDto
import com.ellaro.rosie.notifications.service.NotificationService
import com.ellaro.rosie.tracking.model.NotificationsModel
import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.util.Locale

import javax.inject.Inject

class NotificationActivity : BaseActivity() {

    @Inject lateinit var locale: Locale
    @Inject lateinit var notificationService: NotificationService

    companion object {
        /**
         * Throws if activity is null, because of the !! below.
         */
        @JvmStatic
        fun open(activity: Activity?) {
            val intent = Intent(activity, NotificationActivity::class.java)
            activity!!.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the layout and performs injection; the view lookups and injected fields below
        // depend on it.
        createAndInject(R.layout.notification_activity_layout)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
        findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.notifications)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        initNotifications()

        // Click listeners fire only on user taps, so setting isChecked in initNotifications does
        // not write anything back.
        findViewById<SwitchCompat>(R.id.notification_trip_updates).setOnClickListener { onClickTripUpdates() }
        findViewById<SwitchCompat>(R.id.notification_discounts).setOnClickListener { onClickDiscounts() }

    }

    private fun initNotifications() {
        val receiveNotifications: Boolean

        // Prefer the stored server-side preference; otherwise use the local setting
        if (sharedPreferences.notificationPreference != null) {
            receiveNotifications = sharedPreferences.notificationPreference.notificationsEnabled;
        } else {
            // Falls back to true when no local value has been stored.
            receiveNotifications = settingsService.getBooleanPreference("local_notifications", true)
        }
        findViewById<SwitchCompat>(R.id.notification_trip_updates).isChecked = receiveNotifications
        // The marketing switch comes only from the local setting and defaults to true.
        val subscribedForMarketingNotifications = settingsService.getBooleanPreference("marketing_notifications", true)

        findViewById<SwitchCompat>(R.id.notification_discounts).isChecked = subscribedForMarketingNotifications

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first one.
        overridePendingTransition(R.anim.enter_from_right, 0)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the exit animation replaces the default one.
        overridePendingTransition(0, R.anim.slide_out_right_fade)
    }

    private fun onClickTripUpdates() {
        // The click fires after the switch has toggled, so isChecked is already the new value.
        val newToggle = findViewById<SwitchCompat>(R.id.notification_trip_updates).isChecked
        // Saved before the remote update, so the local choice persists even if the token lookup or
        // the server call fails.
        settingsService.setBooleanPreference("local_notifications", newToggle);

        // Asynchronous, and only success is handled: a failed token lookup sends nothing, and the
        // server's reply or error is ignored.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(object: OnSuccessListener<InstanceIdResult> {
            override fun onSuccess(result: InstanceIdResult) {
                notificationService.updateNotificationSettings(result.token, newToggle).subscribe(object: SingleObserver<com.ellaro.rosie.model.NotificationInstanceDto> {
                    override fun onSuccess(dto: com.ellaro.rosie.model.NotificationInstanceDto) {
                        // no need to do anyhting
                    }

                    override fun onSubscribe(disposable: Disposable) {
                        // no need to do anyhting
                    }

                    override fun onError(error: Throwable) {
                        // no need to do anyhting
                    }

                })
            }
        })

        // The event is logged immediately rather than after the server responds.
        eventsAware.notificationMenuClicked(NotificationsModel(UserUUIDHelper.userUUID, locale, "local_notifications", newToggle))
    }

    private fun onClickDiscounts() {
        val newToggle = findViewById<SwitchCompat>(R.id.notification_discounts).isChecked
        settingsService.setBooleanPreference("marketing_notifications", newToggle)

        val braze = Braze.getInstance(this)
        val currentUser = braze.currentUser
        // With no current Braze user, only the local preference and the analytics event are
        // recorded.
        if (currentUser != null) {
            currentUser.setPushNotificationSubscriptionType(if (newToggle) NotificationSubscriptionType.SUBSCRIBED else NotificationSubscriptionType.UNSUBSCRIBED)
        }

        eventsAware.notificationMenuClicked(NotificationsModel(UserUUIDHelper.userUUID, locale, "marketing_notifications", newToggle))
    }
}
