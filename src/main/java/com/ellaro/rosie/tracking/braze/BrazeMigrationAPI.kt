/*
 * Retrofit POST endpoints, each returning a cold RxJava Single: one migrates a user ID, the other
 * subscribes an email to default groups.
 */
package com.ellaro.rosie.tracking.braze

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface BrazeMigrationAPI {
    @POST("braze-migration-service/migrations/v1")
    fun migrateUser(@Body brazeMigration: BrazeMigration): Single<BrazeMigrationResponse>

    @POST("crm-proxy/subscriptions/v1")
    fun subscribeUserToDefaultGroups(@Body brazeSubscription: BrazeSubscription): Single<BrazeSubscriptionResponse>
}
