/*
 * Replaces RetrofitModule's network-backed services with local fakes, so the dependency graph runs
 * against fixed data. Every provide method ignores its RetrofitBuilderProvider. Several return a
 * mock class built with this module, and those classes reach the module's context and raw
 * resources through it. The user profile and OAuth services are anonymous objects defined inline.
 * Raw-resource payloads are parsed with Gson only when a returned stream is subscribed, and each
 * subscription reads the resource again.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.R
import com.ellaro.rosie.booking.bookingtransactionservice.BookingAPIWebService
import com.ellaro.rosie.booking.service.DeeplinkService
import com.ellaro.rosie.companion.v2.service.CompanionWebService
import com.ellaro.rosie.module.RetrofitBuilderProvider
import com.ellaro.rosie.rebateCards.RebateWebService
import com.ellaro.rosie.service.GrowthWebService
import com.ellaro.rosie.srp.api.SearchWebService
import com.ellaro.rosie.suggestor.SuggesterAPI
import com.ellaro.rosie.tickets.data.api.TicketsApi
import com.ellaro.rosie.tickets.service.DownloadWebService
import com.ellaro.rosie.wsclient.model.dto.AccessTokenDto
import com.ellaro.rosie.wsclient.model.dto.PositionDto
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto
import com.ellaro.rosie.wsclient.model.dto.v5.SearchResultDtoV5
import com.ellaro.rosie.wsclient.ws.BookingWebService
import com.ellaro.rosie.wsclient.ws.LoggerWebService
import com.ellaro.rosie.wsclient.ws.OAuthService
import com.ellaro.rosie.wsclient.ws.UserProfileWebService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.io.InputStreamReader

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.Header
import retrofit2.http.Query

import timber.log.Timber

/**
 * Only the provide methods overridden below are replaced; anything else still comes from
 * RetrofitModule.
 */
class MockRetrofitModule(app: EllaRoApplication) : RetrofitModule(app) {


    /**
     * No Retrofit instance is built here; the mock gets this module so it can load raw JSON
     * through the module's context.
     */
    override fun provideCompanionV2Service(retrofitBuilderProvider: RetrofitBuilderProvider): CompanionWebService =
            MockCompanionV2Service(this)


    override fun provideNewBookingService(retrofitBuilderProvider: RetrofitBuilderProvider): BookingAPIWebService =
            MockNewBookingService(this)


    override fun provideTicketsApiService(retrofitBuilderProvider: RetrofitBuilderProvider): TicketsApi =
            MockTicketsApi(this)


    override fun provideRebateWebService(retrofitBuilderProvider: RetrofitBuilderProvider): RebateWebService =
            MockRebateWebService(this)


    override fun provideLookupWebService(retrofitBuilderProvider: RetrofitBuilderProvider): SuggesterAPI =
            MockLookupWebService(this)


    override fun provideSearchWebService(retrofitBuilderProvider: RetrofitBuilderProvider): SearchWebService =
            MockSearchWebService(this)


    override fun provideDeeplinkService(retrofitBuilderProvider: RetrofitBuilderProvider): DeeplinkService =
            MockDeeplinkService(this)


    /**
     * Builds a new anonymous implementation on each call; getUser and updateUser both read the one
     * users_example resource through userRaw.
     */
    override fun providerUserProfileService(retrofitBuilderProvider: RetrofitBuilderProvider): UserProfileWebService {
        return object : UserProfileWebService {

            override fun createUser(
                @Field("Email") email: String,
                @Field("Password") password: String,
                @Field("Locale") locale: String,
                @Field("DataProtectionPolicyAccepted") dataProtectionPolicyAccepted: Boolean,
                @Field("RequiresVerification") requiresVerification: Boolean
            ): Completable {
                Timber.i("Mock service: UserProfileWebService createUser")
                // Completes at subscription without looking at any of the fields, so sign-up
                // always succeeds.
                return Completable.create { emitter ->
                    emitter.onComplete()
                }
            }

            override fun getUser(@Header("Authorization") auth: String): Single<UserProfileDto> {
                Timber.i("Mock service: UserProfileWebService getUser")
                return userRaw
            }

            /**
             * The incoming userProfileDto is ignored and the stored example user is returned, so
             * an edit is never reflected back.
             */
            override fun updateUser(@Body userProfileDto: UserProfileDto, @Header("Authorization") auth: String): Single<UserProfileDto> {
                Timber.i("Mock service: UserProfileWebService updateUser")
                return userRaw
            }

            /**
             * Both password calls log at error level yet complete normally, so callers see
             * success.
             */
            override fun resetPasswordRequest(@Field("Email") email: String): Completable {
                Timber.e("Mock service: UserProfileWebService resetPasswordRequest --- not implemented  ---")
                return Completable.complete()
            }

            override fun resetPassword(
                @Field("Email") email: String,
                @Field("Token") code: String,
                @Field("NewPassword") password: String
            ): Completable {
                Timber.e("Mock service: UserProfileWebService resetPassword --- not implemented  ---")
                return Completable.complete()
            }
        }
    }


    override fun provideGrowthWebService(retrofitBuilderProvider: RetrofitBuilderProvider): GrowthWebService =
            MockGrowthWebService(this)


    /**
     * The return type allows null, but this override never returns it.
     */
    override fun provideDownloadWebService(retrofitBuilderProvider: RetrofitBuilderProvider): DownloadWebService? {
        return MockDownloadWebService()
    }


    override fun provideLoggerWebService(retrofitBuilderProvider: RetrofitBuilderProvider): LoggerWebService? {
        return MockLoggerWebService()
    }

    /**
     * Every sign-in path returns the same fixed token from accessTokenDto, whatever credentials,
     * code or token arrive.
     */
    override fun provideOAuthService(retrofitBuilderProvider: RetrofitBuilderProvider): OAuthService? {
        return object : OAuthService {
            override fun getAccessToken(
                @Field("username") email: String,
                @Field("password") password: String,
                @Field("scope") scope: String,
                @Field("client_secret") clientSecret: String,
                @Field("grant_type") grantType: String,
                @Field("client_id") clientId: String
            ): Single<AccessTokenDto> {
                Timber.i("Mock service: provideOAuthService getAccessToken")
                return accessTokenDto
            }

            override fun getGoogleSignIn(@Query("code") code: String): Single<AccessTokenDto> {
                Timber.e("Mock service: provideOAuthService getGoogleSignIn --- not implemented  ---")
                return accessTokenDto
            }

            override fun getFacebookSignIn(@Query("token") code: String): Single<AccessTokenDto> {
                Timber.e("Mock service: provideOAuthService getFacebookSignIn --- not implemented  ---")
                return accessTokenDto
            }
        }
    }

    /**
     * START MOCK DATA
     */

    private val userRaw: Single<UserProfileDto>
        get() {
            // Each read of the property builds a new cold Single; the resource is opened and
            // parsed only on subscription, once per subscriber. If context is null, the !! throws
            // inside the try, the error is only logged, and the Single never signals success or
            // error.
            return Single.create { emitter ->
                try {
                    val inputStream = context!!.resources.openRawResource(R.raw.users_example)
                    val inputStreamReader = InputStreamReader(inputStream)
                    emitter.onSuccess(Gson().fromJson(inputStreamReader, object : TypeToken<UserProfileDto>() {}.type) as UserProfileDto)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

    /**
     * The anonymous TypeToken keeps the generic List<PositionDto> argument that a plain class
     * literal would lose, so Gson builds PositionDto elements. Failures behave as in userRaw: they
     * are logged and nothing is emitted.
     */
    val positionsListRaw: Single<List<PositionDto>>
        get() {
            return Single.create { emitter ->
                try {
                    val inputStream = context!!.resources.openRawResource(R.raw.positions_example)
                    val inputStreamReader = InputStreamReader(inputStream)
                    emitter.onSuccess(Gson().fromJson(inputStreamReader, object : TypeToken<List<PositionDto>>() {}.type) as List<PositionDto>)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

    private val accessTokenDto: Single<AccessTokenDto>
        get() {
            // A new AccessTokenDto is built on every property read, so separate calls never share
            // one instance; Single.just then hands that same object to every subscriber of the
            // returned Single.
            val dto = AccessTokenDto()
            dto.access_token = "MOCK_ACCESS_TOKEN"
            dto.scope = "read"
            dto.token_type = "bearer"
            return Single.just(dto)
        }


    /**
     * Payment calls go to MockBookingWebService, whose methods only log and return no data.
     */
    override fun provideBookingService(retrofitBuilderProvider: RetrofitBuilderProvider): BookingWebService? {
        return MockBookingWebService()

    }

    fun getSearchRawForType(type: String): Observable<SearchResultDtoV5> {
        // Maps a transport name to its bundled search result; for example "bus" gives
        // R.raw.search_bus_example. Any other string, including a different case such as "Bus",
        // yields 0. That names no resource, so openRawResource throws inside getSearchRawForId and
        // the stream stays silent.
        val rawId: Int = when(type) {
            "flight" -> R.raw.search_fligth_example
            "bus" -> R.raw.search_bus_example
            "train" -> R.raw.search_train_example
            else -> 0
        }
        return getSearchRawForId(rawId)
    }

    fun getOutboundSearchRawForType(type: String): Observable<SearchResultDtoV5> {
        // Uses the same scheme for outbound results; unmatched types again fall to 0 and produce
        // no emission.
        val rawId: Int = when(type) {
            "flight" -> R.raw.search_outbound_train_example
            "bus" -> R.raw.search_outbound_bus_example
            "train" -> R.raw.search_outbound_train_example
            else -> 0
        }
        return getSearchRawForId(rawId)
    }

    private fun getSearchRawForId(rawId: Int): Observable<SearchResultDtoV5> {
        // Emits one SearchResultDtoV5 and then completes. If opening or parsing throws, the error
        // is logged and nothing further is signalled, so the subscriber gets neither onComplete
        // nor onError.
        return Observable.create { emitter ->
            try {
                val inputStream = context!!.resources.openRawResource(rawId)
                val inputStreamReader = InputStreamReader(inputStream)
                emitter.onNext(Gson().fromJson(inputStreamReader, object : TypeToken<SearchResultDtoV5>() {}.type) as SearchResultDtoV5)
                emitter.onComplete()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
