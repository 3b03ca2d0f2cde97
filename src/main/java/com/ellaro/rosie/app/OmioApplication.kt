/*
 * Sets up the whole app process. dagger.android calls applicationInjector during super.onCreate,
 * which builds the dependency graph from a legacy component wrapped in a proxy. onCreate then uses
 * the injected fields to start the native SDKs, analytics and logging. It also registers activity
 * lifecycle callbacks that do three things: move home, web-to-app and SRP deep links into a fresh
 * TopLevelActivity task, track each launch, and store the launch deep link in shared preferences.
 * A 2-second delayed event reports how config assignments loaded.
 */
package com.ellaro.rosie.app

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ProcessLifecycleOwner
import cl.json.social.TargetChosenReceiver
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.modules.i18nmanager.I18nUtil
import com.ellaro.appnativekit.AppNativeKitModule
import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.HasDeprecatedInjector
import com.ellaro.rosie.app.di.AppRouterModule
import com.ellaro.rosie.app.di.DaggerOmioAppComponent
import com.ellaro.rosie.app.di.OmioAppComponent
import com.ellaro.rosie.app.navigation.AppRouter
import com.ellaro.rosie.app.navigation.AppRouterBuilder
import com.ellaro.rosie.app.navigation.TopActivityProvider
import com.ellaro.rosie.bdp.ui.BookingDetailActivity
import com.ellaro.rosie.companion.tracking.CompanionLaunchObserver
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.config.CrashlyticsTree
import com.ellaro.rosie.data.config.FirebaseConfig
import com.ellaro.rosie.data.flagr.AssignmentsErrorType
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.CurrencyPreferences
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.data.util.GlobalState
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.data.util.UnaryExecutorWithArgs
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.di.component.EllaRoComponent
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.model.UserProfileDto
import com.ellaro.rosie.navigation.NavigatorCoordinator
import com.ellaro.rosie.profile.extension.trackingSessionModel
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.react.modules.GEEventEmitter
import com.ellaro.rosie.react.shell.ShellActivity
import com.ellaro.rosie.search.ReactSearchActivity
import com.ellaro.rosie.settings.SettingsActivity
import com.ellaro.rosie.srp.ui.GetPositionActivity
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsActivity
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.dispatcher.base.BranchDispatcherType
import com.ellaro.rosie.tracking.analytics.dispatcher.base.FirebaseDispatcherType
import com.ellaro.rosie.tracking.analytics.dispatcher.base.SnowplowDispatcherType
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.AppLocaleSessionProperty
import com.ellaro.rosie.tracking.analytics.session.SessionCookiesProperty
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.analytics.session.UserSession
import com.ellaro.rosie.tracking.analytics.session.snowplow.AppLaunchContext
import com.ellaro.rosie.tracking.analytics.session.snowplow.AppLaunchTrigger
import com.ellaro.rosie.tracking.analytics.session.snowplow.EllaroTrackingIdsContext
import com.ellaro.rosie.tracking.event.AppLaunchEvent
import com.uber.rxdogtag.RxDogTag
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import java.util.Locale
import javax.inject.Inject
import okhttp3.OkHttpClient
import timber.log.Timber

class OmioApplication : DaggerApplication(), HasDeprecatedInjector, ReactApplication {
  /**
   * Runs from onActivityCreated with the new activity's intent. It records the launch trigger and
   * tracks AppLaunchEvent at once, then posts a second content-view event to the main looper.
   */
  private val trackAppLaunchEvent: UnaryExecutorWithArgs<Intent?> =
    UnaryExecutorWithArgs { intent ->
      if (intent != null) updateAppLaunchContext(intent)
      bigBrother.track(AppLaunchEvent())
      // The assignments are read when this block fires, 2000 ms after the launch event, not when
      // it is scheduled.
      Handler(Looper.getMainLooper()).postDelayed({
        val assignments = configService.assignments
        // Stays "" when assignments are null or the error type is neither CACHE nor FAILED. For
        // example, null assignments send the content-view event with an empty label.
        var event: String? = ""
        if (assignments != null) {
          if (assignments.error == null) {
            event = "assignments-load-ok"
          } else if (assignments.error!!.type == AssignmentsErrorType.CACHE) {
            event = "assignments-load-cache"
          } else if (assignments.error!!.type == AssignmentsErrorType.FAILED) {
            event = "assignments-load-failed"
          }
        }
        bigBrother.track(
          ContentViewEvent(
            Page.APP,
            Action.SUCCEEDED,
            "app-launch",
            event,
            listOf(SnowplowContextType.APP_LAUNCH_CONTEXT),
          ),
        )
      }, 2000)
    }

  override val applicationGraph: EllaRoComponent
    get() = ellaRoComponent!!

  @Inject lateinit var globalState: GlobalState

  @Inject lateinit var configService: ConfigService

  @Inject lateinit var bigBrother: BigBrother
  /**
   * The same locale feeds the Snowplow dispatcher and the locale session property in
   * initAnalytics.
   */
  @Inject lateinit var appLocale: Locale

  @Inject lateinit var loggerService: LoggerService

  @Inject lateinit var sharedPreferences: EncryptedSharedPreferenceService

  @Inject lateinit var companionLaunchObserver: CompanionLaunchObserver

  @Inject lateinit var currencyPreference: CurrencyPreferences

  @Inject lateinit var currencyPreferences: CurrencyPreferences

  @Inject lateinit var okHttpClient: OkHttpClient

  @Inject lateinit var omioReactHost: OmioReactHost

  @Inject lateinit var prefService: SharedPreferencesService

  @Inject lateinit var settingsService: SettingsService

  @Inject lateinit var firebaseConfig: FirebaseConfig

  /**
   * Cache for the client id, filled on the first call of the session-cookies property lambda.
   */
  private var goClientId: String? = null

  /**
   * Assigned only in applicationInjector. Until then applicationGraph's !! throws.
   */
  private var ellaRoComponent: EllaRoComponent? = null

  private fun applicationRouter(): AppRouter {
    // The provider is registered with this application before the router is built, so the router
    // can resolve the current top activity.
    val topActivityProvider = TopActivityProvider().apply { this.register(this@OmioApplication) }

    // Route names map to activity classes. The three sub-routes are attached to "home", which is
    // registered to TopLevelActivity.
    return AppRouterBuilder()
      .apply {
        this.topActivityProvider(topActivityProvider)
        this.register("search-position", GetPositionActivity::class)
        this.register("home", TopLevelActivity::class)
        this.register("search", ReactSearchActivity::class)
        this.register("settings", SettingsActivity::class)
        this.register("bdp", BookingDetailActivity::class)
        this.register("shell", ShellActivity::class)
        this.register("retrieve-ticket", RetrieveAnonymousTicketsActivity::class)
        this.subRoute("home", "my-bookings")
        this.subRoute("home", "profile")
        this.subRoute("home", "home-search")
      }
      .build()
  }

  /**
   * Returns the injected host, so it is valid only after dagger.android has injected this
   * application.
   */
  override val reactNativeHost: ReactNativeHost
    get() = omioReactHost

  override fun onCreate() {
    // DaggerApplication injects the @Inject fields here via applicationInjector. Every injected
    // field used later in onCreate depends on this call coming first.
    super.onCreate()
    // Loads the native reanimated library before any React Native code runs.
    System.loadLibrary("reanimated")

    // Initialize AppNativeKit SDK
    try {
      AppNativeKitModule.initialize(
        this,
        DataUtil.getClientId(),
        false,
      )
    } catch (e: NoClassDefFoundError) {
      // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch. In both
      // cases startup continues after logging.
      Timber.d("AppNativeKitModule not found, using package-based initialization")
    } catch (e: Exception) {
      Timber.w(e, "Failed to initialize AppNativeKitModule")
    }
    DataUtil.initializeBuildType("release")
    // Clears every WebView cookie on each process start. The null callback means completion is not
    // awaited.
    CookieManager.getInstance().removeAllCookies(null)
    // Must run before initAnalytics, which passes UserUUIDHelper.userUUID to BigBrother.
    UserUUIDHelper.init(this)
    // Disable forced RTL globally.
    I18nUtil.getInstance().allowRTL(applicationContext, false)

    val legacyApplication = EllaRoApplication()
    // The legacy object is used only to run its init against this application context. This
    // happens before analytics is initialised.
    legacyApplication.injectAndInit(this)

    initAnalytics()

    RxDogTag.install()
    // These callbacks apply only to activities created after this registration.
    this.registerActivityLifecycleCallbacks(
      object : Application.ActivityLifecycleCallbacks {
        // The platform calls this pre-create hook only on API 29 and above, before the activity's
        // onCreate.
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
          val deepLinkIntentData = activity.intent.dataString
          deepLinkIntentData?.let {
            with(activity) {
              val isAppOrWebDeeplink =
                TopLevelActivity.Companion.isEllaRoHomeDeeplink(it) ||
                  TopLevelActivity.Companion.isWebToAppDeeplink(it) ||
                  TopLevelActivity.Companion.isEllaRoSRPDeeplink(it)
              if (isAppOrWebDeeplink) {
                // The createdFromNative marker stops a loop: the relaunched TopLevelActivity
                // carries it, so it is not rerouted again. A task-root activity is left alone.
                // Example: "…?x=1" is relaunched as "…?x=1&createdFromNative=true".
                if (!it.contains("createdFromNative") && !isTaskRoot) {
                  // Finishes this activity and the activities below it in the current task that
                  // share its affinity.
                  ActivityCompat.finishAffinity(activity)
                  val topLevelIntent = Intent(activity, TopLevelActivity::class.java)
                  topLevelIntent.data = Uri.parse("$it&createdFromNative=true")
                  // NEW_TASK is required because startActivity is called on the application
                  // context, not an activity. CLEAR_TOP with SINGLE_TOP reuses an existing
                  // TopLevelActivity instead of stacking a new one.
                  val flags =
                    (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                      Intent.FLAG_ACTIVITY_NEW_TASK)
                  topLevelIntent.flags = flags
                  this@OmioApplication.startActivity(topLevelIntent)
                }
              }
            }
          }

          super.onActivityPreCreated(activity, savedInstanceState)
        }

        override fun onActivityStarted(activity: Activity) {
          Timber.d("ActivityLifecycle onActivityStarted ${activity.localClassName}")
        }

        override fun onActivityStopped(activity: Activity) {
          Timber.d("ActivityLifecycle onActivityStopped ${activity.localClassName}")
        }

        override fun onActivityDestroyed(activity: Activity) {
          Timber.d("ActivityLifecycle onActivityDestroyed ${activity.localClassName}")
        }

        override fun onActivityPaused(activity: Activity) {
          Timber.d("ActivityLifecycle onActivityPaused ${activity.localClassName}")
          // Paused and resumed events go to BigBrother for every activity, not only the launcher
          // one.
          bigBrother.onPause()
        }

        override fun onActivityCreated(newActivity: Activity, savedInstanceState: Bundle?) {
          Timber.d("ActivityLifecycle onActivityCreated ${newActivity.localClassName}")
          Timber.d(
            "BranchDeeplinkParsing Launch activity deeplink = ${newActivity.intent.dataString}",
          )
          // Runs for every created activity. Each one goes through launch tracking and then the
          // deep-link preference update below.
          bigBrother.onCreate(newActivity)
          trackAppLaunchEvent.run(newActivity.intent)
          val extras = newActivity.intent.extras
          val brazeDeepLink: String? =
            extras
              ?.takeIf {
                // An intent counts as a push open if it has the received-timestamp key or its
                // "source" extra equals "Appboy". Its "uri" extra is then the candidate link.
                it.containsKey("braze_push_received_timestamp") || (it.getString("source") == "Appboy")
              }
              ?.getString("uri")
          // A non-blank intent data string takes precedence over the Braze deep link
          val brazeOrIntentData: String? =
            newActivity.intent.dataString
              ?.takeIf { it.isNotBlank() }
              ?: brazeDeepLink
          // When a link is found, only "app-launch-deeplink" is written and
          // "default-app-launch-deeplink" keeps its previous value. Example: blank intent data
          // plus a push uri "x" stores "x".
          if (brazeOrIntentData != null) {
            prefService.setStringPreference(
              "app-launch-deeplink",
              brazeOrIntentData,
            )
          } else {
            // No explicit deep link; clear any previous launch deeplink
            prefService.deletePreference("app-launch-deeplink")

            // Determine default app-launch deeplink based on configuration:
            // - Use home shell deeplink if Home screen is on shell
            // - Otherwise, use native home URL
            val defaultDeepLink =
              if (configService.isRNHomeScreenEnabled) {
                "omionav://shell/home"
              } else {
                GEEventEmitter.Companion.ActiveNativeScreenUrls.HOME.url
              }

            prefService.setStringPreference(
              "default-app-launch-deeplink",
              defaultDeepLink,
            )
          }
        }

        override fun onActivityResumed(activity: Activity) {
          Timber.d("ActivityLifecycle onActivityResumed ${activity.localClassName}")
          bigBrother.onResume()
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
          Timber.d("ActivityLifecycle onActivitySaveInstanceState ${activity.localClassName}")
        }
      },
    )

    // Picks the debug tree or the crash-reporting tree from the Firebase dev-mode flag. Log calls
    // earlier in onCreate happen before this tree is planted.
    if (firebaseConfig.isDevModeOn) {
      Timber.plant(Timber.DebugTree())
    } else {
      Timber.plant(CrashlyticsTree())
    }

    // Observes the lifecycle of the whole process, so the companion observer sees app-level
    // foreground and background transitions, not per-activity ones.
    ProcessLifecycleOwner.get().lifecycle.addObserver(companionLaunchObserver)

    setCustomExceptionHandler()
  }

  /**
   * On Android 14+, with a target SDK of 14+, dynamically registered receivers must declare
   * whether they are exported. Only a filter whose first action equals
   * "<package>/<TargetChosenReceiver qualified name>_ACTION" is registered as exported. Every
   * other filter uses the plain overload unchanged.
   */
  override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
    val exportedActions = listOf("${applicationContext.packageName}/${TargetChosenReceiver::class.qualifiedName}_ACTION")
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && exportedActions.contains(filter?.getAction(0))) {
      super.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    } else {
      super.registerReceiver(receiver, filter)
    }
  }

  override val reactHost: ReactHost?
    get() {
      // The React host call is ignored and null is returned, so React Native is reached only
      // through reactNativeHost.
      super.reactHost
      return null
    }

  /**
   * DaggerApplication calls this from super.onCreate and injects this application with the
   * returned injector afterwards.
   */
  override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
    // ellaRoComponent must exist before DaggerOmioAppComponent is built, since the proxy wraps it.
    // applicationGraph throws until this method has run.
    ellaRoComponent = EllaRoComponent.create(this, NavigatorCoordinator)

    val omioAppComponent =
      DaggerOmioAppComponent.builder()
        .application(this)
        .appRouterModule(AppRouterModule(applicationRouter()))
        .ellaroComponent(OmioAppComponent.ProxyEllaRoComponentImpl(ellaRoComponent!!))
        .build()

    // Runs before this application's @Inject fields are set, so the initializer cannot rely on
    // them.
    omioAppComponent.appInitializer().initialize(this)

    return omioAppComponent
  }

  private fun initAnalytics() {
    // QA is checked before production, and any build matching none of the flags is reported as
    // DEBUG.
    val env =
      when {
        DataUtil.isQA() -> BigBrother.Environment.QA
        DataUtil.isProduction() -> BigBrother.Environment.PROD
        DataUtil.isMock() -> BigBrother.Environment.MOCK
        else -> BigBrother.Environment.DEBUG
      }

    // Huawei is checked first, so a Huawei production build reports HUAWIE rather than GOOGLE.
    val store =
      when {
        DataUtil.isHuawei() -> BigBrother.AppStore.HUAWIE
        DataUtil.isProduction() -> BigBrother.AppStore.GOOGLE
        else -> BigBrother.AppStore.NONE
      }

    bigBrother.initialize(
      this,
      env,
      store,
      UserUUIDHelper.userUUID,
      listOf(
        SnowplowDispatcherType(
          DataUtil.getUserAgent(),
          appLocale,
          okHttpClient,
        ),
        FirebaseDispatcherType,
        BranchDispatcherType,
      ),
    )
    // A user session property is added only when a stored profile has a non-blank userId.
    // Anonymous users get no UserSession.
    val userProfile: UserProfileDto? = sharedPreferences.userProfile
    userProfile?.let { userProfile ->
      userProfile.userId?.let { userId ->
        if (userId.isNotBlank()) {
          val sessionData = userProfile.trackingSessionModel()
          bigBrother.addSessionProperties(UserSession(sessionData))
        }
      }
    }
    val telephony = getSystemService(TELEPHONY_SERVICE) as TelephonyManager

    bigBrother.addSessionProperties(EllaroTrackingIdsContext(DataUtil.getClientId()))
    bigBrother.addSessionProperties(
      AppLocaleSessionProperty(
        appLocale,
        getString(R.string.web_host_prefix),
      ),
    )
    // The supplier is resolved lazily. The first call fetches DataUtil.getClientId() and caches it
    // in goClientId, and later calls reuse the cached value.
    bigBrother.addSessionProperties(
      SessionCookiesProperty({ goClientId ?: DataUtil.getClientId().also { goClientId = it } }),
    )
  }

  /**
   * Updates the AppLaunchContext based on what triggered the app to open:
   * - Push notifications have "notification_source" extra
   * - Deep links have data (scheme/host/path)
   * - Normal launcher taps have just the category
   */
  private fun updateAppLaunchContext(intent: Intent) {
    // Order decides ties: a notification intent that also carries data counts as
    // NOTIFICATION_CLICK. An intent matching no branch returns early and adds no AppLaunchContext,
    // though the launch event is still tracked.
    val trigger =
      when {
        // Notification opens include the "notification_source" extra
        intent.extras?.containsKey("notification_source") == true ->
          AppLaunchTrigger.NOTIFICATION_CLICK

        // Intents carrying data
        intent.data != null -> AppLaunchTrigger.OTHER

        // Normal app icon tap
        intent.categories?.contains(Intent.CATEGORY_LAUNCHER) == true ->
          AppLaunchTrigger.LAUNCHER_ICON

        else -> return
      }

    bigBrother.addSessionProperties(AppLaunchContext(trigger))
  }

  companion object {

    init {
      // Runs when the class is first initialised, so the AppCompat vector setting is in place
      // before onCreate.
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
  }
}
