/*
 * All writes to the Braze user go through user, and most go through send as well. send compares
 * each value with the last one recorded in userModel, so a repeat is not sent again.
 * addSessionProp picks the handling by property type. clearSessionProp forgets only the profile
 * part of the model, so the next UserSession sends those fields again.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher

import android.app.Application
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.enums.Month
import com.braze.enums.NotificationSubscriptionType
import com.braze.models.outgoing.BrazeProperties
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.dispatcher.base.Dispatcher
import com.ellaro.rosie.tracking.analytics.dispatcher.base.NotificationEnabledDispatcher
import com.ellaro.rosie.tracking.analytics.dispatcher.model.BrazeUserModel
import com.ellaro.rosie.tracking.analytics.dispatcher.model.hasDifferentValue
import com.ellaro.rosie.tracking.analytics.event.base.BrazeDispatchedEvent
import com.ellaro.rosie.tracking.analytics.event.base.Event
import com.ellaro.rosie.tracking.analytics.session.AppLocaleSessionProperty
import com.ellaro.rosie.tracking.analytics.session.SessionProperties
import com.ellaro.rosie.tracking.analytics.session.UserSession
import com.ellaro.rosie.tracking.analytics.session.braze.AppCurrencySessionProperty
import com.ellaro.rosie.tracking.analytics.session.braze.AppInboxVersionProperty
import com.ellaro.rosie.tracking.analytics.session.braze.EmailNewsletterSubscriptionProperty
import com.ellaro.rosie.tracking.analytics.session.braze.MarketingNotificationStateProperty
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Birth dates are parsed in this form, e.g. "1990-05-17".
 */
private const val SIMPLE_DATE_FORMAT = "yyyy-MM-dd"

/** Remote config key of the app inbox version the user sees. */
private const val APP_INBOX_VERSION_KEY = "app_inbox_version"

/**
 * Bridges app analytics to the Braze SDK: Braze events become custom events (and purchases), the
 * session properties become the Braze user's attributes. The signed-in user's e-mail is the Braze
 * user id, handed to [changeOrMigrateUser] when it changes.
 */
class BrazeDispatcher(
    private val app: Application,
    env: BigBrother.Environment,
    private val getAdjustId: () -> String?,
    private val changeOrMigrateUser: (String) -> Unit,
    private val configService: ConfigService
) : Dispatcher, NotificationEnabledDispatcher {

    /** What was last sent to Braze, so an unchanged value is not sent again. */
    private val userModel = BrazeUserModel()

    /**
     * Looked up on each access, so each call uses what Braze.getInstance returns for the app at
     * that moment.
     */
    private val braze: Braze get() = Braze.getInstance(app)

    /**
     * When currentUser is null, the block does not run and the write is dropped.
     */
    private fun user(block: BrazeUser.() -> Unit) {
        braze.currentUser?.block()
    }

    override fun track(event: Event) {
        if (event !is BrazeDispatchedEvent) {
            return
        }
        // Null parameter values are removed, and the same properties object is attached to the
        // purchase too.
        val properties = BrazeProperties(event.brazeEventParams.filterValues { it != null })
        braze.logCustomEvent(event.brazeEventName, properties)
        event.purchase?.let { braze.logPurchase(it.purchaseId, it.currencyCode, it.price, properties) }
        event.brazeEventAttributes.forEach { (key, value) ->
            if (value != null) user { setCustomAttribute(key, value) }
        }
    }

    override fun addSessionProp(session: SessionProperties) {
        // AppInboxVersionProperty ignores the property's content and reads the version from remote
        // config each time. MarketingNotificationStateProperty is sent every time and never
        // recorded.
        when (session) {
            is UserSession -> updateUser(session)
            is AppLocaleSessionProperty -> {
                // Only the language is sent, so German in Austria sends "de". A region change
                // alone still updates the model and resends the language.
                if (userModel.locale != session.appLocale) {
                    userModel.locale = session.appLocale
                    user { setLanguage(session.appLocale.language) }
                }
                send(session.webSearchDomain, userModel.searchDomain, { userModel.searchDomain = it }) {
                    setCustomAttribute("search_domain", it)
                }
            }
            is AppCurrencySessionProperty ->
                send(session.currency, userModel.currency, { userModel.currency = it }) { setCustomAttribute("currency", it) }
            is EmailNewsletterSubscriptionProperty -> {
                // Stored but not compared, so the subscription is sent every time: true gives
                // OPTED_IN, false gives UNSUBSCRIBED.
                userModel.optedIn = session.optIn
                user { setEmailNotificationSubscriptionType(subscription(session.optIn)) }
            }
            is MarketingNotificationStateProperty ->
                user { setPushNotificationSubscriptionType(subscription(session.optIn)) }
            is AppInboxVersionProperty ->
                send(configService.getStringRemoteConfig(APP_INBOX_VERSION_KEY), userModel.appInboxVersion,
                    { userModel.appInboxVersion = it }) { setCustomAttribute(APP_INBOX_VERSION_KEY, it) }
        }
    }

    private fun updateUser(session: UserSession) {
        val profile = session.userProfile
        // keep runs before the user block, so changeOrMigrateUser is called first. setEmail then
        // goes to whatever user Braze reports as current after that call.
        send(profile.email, userModel.email, { userModel.email = it; changeOrMigrateUser(it) }) { setEmail(it) }
        send(profile.firstName, userModel.firstName, { userModel.firstName = it }) { setFirstName(it) }
        send(profile.lastName, userModel.lastName, { userModel.lastName = it }) { setLastName(it) }
        send(profile.countryOfResidence, userModel.country, { userModel.country = it }) { setCountry(it) }
        send(profile.city, userModel.homeCity, { userModel.homeCity = it }) { setHomeCity(it) }
        // The model is updated before mapping, so a gender getGender does not recognise after
        // lowercasing ("MALE" to "male") is recorded but never sent.
        if (profile.gender hasDifferentValue userModel.gender) {
            userModel.gender = profile.gender
            Gender.getGender(profile.gender!!.lowercase(Locale.ROOT))?.let { user { setGender(it) } }
        }
        if (profile.dateOfBirth hasDifferentValue userModel.dateOfBirth) {
            userModel.dateOfBirth = profile.dateOfBirth
            // A parse failure gives null and nothing is sent, though the model already holds the
            // string. SimpleDateFormat is lenient by default, so "1990-13-01" parses as 1 January
            // 1991.
            runCatching { SimpleDateFormat(SIMPLE_DATE_FORMAT, Locale.ROOT).parse(profile.dateOfBirth!!) }
                .getOrNull()?.let { date ->
                    val calendar = Calendar.getInstance().apply { time = date }
                    // Calendar.MONTH is zero-based, so "1990-05-17" passes 4 to Month.getMonth.
                    val month = Month.getMonth(calendar.get(Calendar.MONTH))
                    if (month != null) {
                        user { setDateOfBirth(calendar.get(Calendar.YEAR), month, calendar.get(Calendar.DAY_OF_MONTH)) }
                    }
                }
        }
        send(getAdjustId(), userModel.adjustId, { userModel.adjustId = it }) { setCustomAttribute("adjust_id", it) }
    }

    /** Sends [value] to the Braze user and keeps it, when it is set and differs from the [sent] one. */
    private fun send(value: String?, sent: String?, keep: (String) -> Unit, set: BrazeUser.(String) -> Unit) {
        if (value != null && value hasDifferentValue sent) {
            keep(value)
            user { set(value) }
        }
    }

    private fun subscription(optIn: Boolean) =
        if (optIn) NotificationSubscriptionType.OPTED_IN else NotificationSubscriptionType.UNSUBSCRIBED

    /**
     * Locale, search domain, currency, opt-in, inbox version and Adjust id stay cached, so they
     * are not resent after a new sign-in unless they change.
     */
    override fun clearSessionProp(session: SessionProperties) {
        if (session is UserSession) {
            userModel.email = null
            userModel.firstName = null
            userModel.lastName = null
            userModel.country = null
            userModel.homeCity = null
            userModel.gender = null
            userModel.dateOfBirth = null
        }
    }

    override fun registerNotificationToken(token: String) {
        braze.registeredPushToken = token
    }
}
