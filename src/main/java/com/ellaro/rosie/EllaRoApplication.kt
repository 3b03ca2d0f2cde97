package com.ellaro.rosie

import android.app.Application
import com.ellaro.rosie.analytics.sp.events.validation.SnowplowEventCacheImpl
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.config.FirebaseConfig
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.DataConstants
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.di.component.EllaRoComponent
import com.ellaro.rosie.notifications.service.NotificationService
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tracking.TrackingUtil
import com.ellaro.rosie.tracking.analytics.BigBrother
import javax.inject.Inject

/**
 * The library's application object, kept as a helper: the real Application creates one and hands
 * itself to injectAndInit, after which this object exposes the same application graph and holds
 * the library services injected from it.
 */
open class EllaRoApplication : Application(), HasDeprecatedInjector {

    @Inject
    lateinit var sharedPreferences: EncryptedSharedPreferenceService

    @Inject
    lateinit var settingsService: SettingsService

    @Inject
    lateinit var firebaseConfig: FirebaseConfig

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var mConfigService: ConfigService

    @Inject
    lateinit var mEventsAware: EventsAware

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var ticketsRepository: TicketsRepository

    @Inject
    lateinit var snowplowEventCache: SnowplowEventCacheImpl

    @Inject
    lateinit var bighBrother: BigBrother

    private var graph: EllaRoComponent? = null

    /**
     * Set by injectAndInit; reading it before then throws.
     */
    override val applicationGraph: EllaRoComponent
        get() = graph!!

    /**
     * Takes the graph of the given application, which must implement HasDeprecatedInjector, and
     * injects this object's services from it.
     */
    fun injectAndInit(application: Application) {
        graph = (application as HasDeprecatedInjector).applicationGraph
        applicationGraph.inject(this)
        USER_AGENT_CODE = DataConstants.USER_AGENT_CODE
    }

    companion object {
        const val APP_DATABASE_TAG = "AppDatabase"

        /**
         * Start of the User-Agent header the library sends; set by injectAndInit.
         */
        var USER_AGENT_CODE: String? = null

        /**
         * The attribution id, empty until the attribution SDK has delivered it.
         */
        val ADJUST_AD_ID: String
            get() = TrackingUtil.ADJUST_AD_ID

        /**
         * True while a sign-up has just signed the user in without a password step.
         */
        @JvmField
        var isAutomaticallyLoggedIn = false
    }
}
