/*
 * Declares the Retrofit endpoints that obtain an AccessTokenDto, each wrapped in an RxJava Single.
 * A token comes from a password grant, a social sign-in exchange or a refresh.
 */
package com.ellaro.rosie.wsclient.ws

import com.ellaro.rosie.data.auth.AccessTokenDto
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OAuthService {

    /**
     * The password grant and refresh both post to oauth/token. The caller supplies grantType here,
     * so it must match the other credentials sent.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun getAccessToken(@Field("username") email: String,
                       @Field("password") password: String,
                       @Field("scope") scope: String,
                       @Field("client_secret") clientSecret: String,
                       @Field("grant_type") grantType: String,
                       @Field("client_id") clientId: String): Single<AccessTokenDto>

    /**
     * Facebook's value goes out as the query parameter token, unlike Google's code.
     */
    @GET("facebook/token")
    fun getFacebookSignIn(@Query("token") code: String): Single<AccessTokenDto>

    @GET("google/token")
    fun getGoogleSignIn(@Query("code") code: String): Single<AccessTokenDto>

    /**
     * Kotlin callers that omit grantType send refresh_token.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshToken(@Field("refresh_token") token: String,
                     @Field("grant_type") grantType: String = "refresh_token"): Single<AccessTokenDto>

}
