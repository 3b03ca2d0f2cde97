/*
 * Keeps the Braze SDK user in step with the signed-in email. migrateOrChangeUser either asks the
 * backend to migrate the cached client ID to the email or switches the Braze user directly, and
 * both paths subscribe the email to default groups and flush Braze data. The isUserMigrated flag
 * is shared by the migration and subscription callbacks. The four lateinit fields must be set
 * before any method runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.ellaro.rosie.tracking.braze

import android.content.Context
import com.braze.Braze
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.rx.addTo
import com.ellaro.rosie.shared.applyIoScheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class BrazeMigrationService {
    lateinit var brazeMigrationAPI: BrazeMigrationAPI
    lateinit var context: Context
    lateinit var braze: Braze
    /**
     * Becomes true only after a successful migration, and while it is true the migration branch is
     * skipped.
     */
    private var isUserMigrated: Boolean = false
    private val compositeDisposable = CompositeDisposable()
    lateinit var logger: LoggerService


    /**
     * Example: cached ID "c1", Braze user "c1" and no migration yet leads to a backend migration,
     * which is true only on "success"; Braze user "a@x" with email "b@x" leads to a direct switch
     * and true; a Braze user already equal to the email gives false.
     */
    fun migrateOrChangeUser(email: String): Single<Boolean> {
        val cachedClientID = DataUtil.getClientId()
        val currentBrazeUser = braze.currentUser?.userId

        if (cachedClientID != null && cachedClientID == currentBrazeUser && !isUserMigrated) {
            // The Single is cold, so the migration and its side effects run only when the caller
            // subscribes; errors become false instead of propagating.
            return migrateUser(cachedClientID, email).map { it.status == "success" }.onErrorReturn { false }
        } else if (email != currentBrazeUser) {
            Timber.i("Braze user changed from  $currentBrazeUser to $email")
            braze.changeUser(email)
            subscripeUserToDefaultSubscriptionGroups(email)
            braze.requestImmediateDataFlush()
            return Single.just(true)
        }
        else {
            return Single.just(false)
        }
    }

    /**
     * Starts the request itself on the IO scheduler and returns nothing, so callers never see the
     * outcome; a failure is logged and clears isUserMigrated.
     */
    fun subscripeUserToDefaultSubscriptionGroups(email: String) {
        val single = brazeMigrationAPI.subscribeUserToDefaultGroups(BrazeSubscription(BrazeUserSubscription(email)))
                .doOnError { e ->
                    val errorMessage = "Braze group subscription error $e"
                    Timber.i(errorMessage)
                    logToKibana(errorMessage, "crm-proxy/subscriptions/v1")
                    isUserMigrated = false
                }
                .doOnSuccess {
                    Timber.i("Braze group subscription success")
                }.applyIoScheduler()
        single.subscribe().addTo(compositeDisposable)
    }


    /**
     * Acts only when Braze has no user yet and the email is non-empty; there is no migration and
     * no immediate flush.
     */
    fun changeUserIfNotIdentified(email: String) {
        val currentBrazeUser = braze.currentUser?.userId
        if (currentBrazeUser == null && email.isNotEmpty()) {
            braze.changeUser(email)
            subscripeUserToDefaultSubscriptionGroups(email)
        }
    }

    private fun migrateUser(cachedClientID: String, email: String): Single<BrazeMigrationResponse> {
        return brazeMigrationAPI.migrateUser(BrazeMigration(cachedClientID, email))
                .doOnSuccess { response ->
                    if (response.status == "success") {
                        Timber.i("Braze migrated and changed from  $cachedClientID to $email")
                        braze.changeUser(email)
                        subscripeUserToDefaultSubscriptionGroups(email)
                        braze.requestImmediateDataFlush()
                        isUserMigrated = true
                    }
                }
                .doOnError { e ->
                    val errorMessage = "Braze migrated error $e"
                    Timber.i(errorMessage)
                    logToKibana(errorMessage, "braze-migration-service/migrations/v1")
                    isUserMigrated = false
                }.subscribeOn(Schedulers.io())
    }

    /**
     * Reports a network error for the BRAZE_MIGRATION module, tagged with the endpoint path that
     * failed.
     */
    private fun logToKibana(errorMessage: String, requestURL: String) {
        val error = KibanaErrorLoggerModel(
                KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
                KibanaErrorLoggerModel.MODULE.BRAZE_MIGRATION,
                requestURL
        )
        error.message = errorMessage
        logger.sendLog(error)
    }
}
