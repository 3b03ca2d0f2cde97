/*
 * Declares the Retrofit endpoints that exchange passwords, refresh tokens, social tokens or
 * emailed codes for an AccessTokenDto, each returned as an RxJava Single that emits one result or
 * an error. Form-encoded POSTs send their fields in the body, while the two GET calls pass their
 * value in the query string.
 */
package com.ellaro.rosie.data.auth

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OAuthService {

    @FormUrlEncoded
    @POST("oauth/token/v2")
    fun refreshToken(
        @Field("refresh_token") refresh_token: String,
        @Field("grant_type") grantType: String = "refresh_token"
    ): Single<AccessTokenDto>

    @FormUrlEncoded
    @POST("oauth/email-password/token")
    fun getAccessToken(
        @Field("username") email: String,
        @Field("password") password: String
    ): Single<AccessTokenDto>

    @GET("google/token")
    fun getGoogleSignIn(
        @Query("code") code: String
    ): Single<AccessTokenDto>

    /**
     * The Kotlin parameter is named code, but it is sent as the token query field.
     */
    @GET("facebook/token")
    fun getFacebookSignIn(
        @Query("token") code: String
    ): Single<AccessTokenDto>

    @FormUrlEncoded
    @POST("users/v2")
    fun getSignUpPasswordLessToken(
        @Field("email") email: String,
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String
    ): Single<AccessTokenDto>

    @FormUrlEncoded
    @POST("email/token/verify")
    fun getSignInPasswordLessToken(
        @Field("email") email: String,
        @Field("code") code: String
    ): Single<AccessTokenDto>

}
