/*
 * Declares the Retrofit account calls: sign-up and both password-reset steps post form-encoded
 * fields and report only completion, while reading and patching the profile both exchange a
 * UserProfileDto.
 */
package com.ellaro.rosie.profile.service

import com.ellaro.rosie.model.UserProfileDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface UserProfileWebService {

    @FormUrlEncoded
    @POST("users")
    fun createUser(
        @Field("Email") email: String,
        @Field("Password") password: String,
        @Field("Locale") locale: String,
        @Field("DataProtectionPolicyAccepted") dataProtectionPolicyAccepted: Boolean,
        @Field("RequiresVerification") requiresVerification: Boolean,
    ): Completable

    /**
     * The whole DTO goes in the request body, and the Single emits the profile that the server
     * sends back.
     */
    @PATCH("users")
    fun updateUser(
        @Body userProfileDto: UserProfileDto
    ): Single<UserProfileDto>

    @GET("users")
    fun getUser(): Single<UserProfileDto>

    @FormUrlEncoded
    @POST("users/passwords/request_reset")
    fun resetPasswordRequest(
        @Field("Email") email: String
    ): Completable

    /**
     * The code parameter is sent under the form field named Token, not Code.
     */
    @FormUrlEncoded
    @POST("users/passwords/reset")
    fun resetPassword(
        @Field("Email") email: String,
        @Field("Token") code: String,
        @Field("NewPassword") password: String,
    ): Completable
}
