/*
 * Declares Retrofit endpoints for user accounts. Sign-up and password-reset calls post form fields
 * and return Completable, so only success or failure is observed. Reading and patching the profile
 * take an Authorization header and return a UserProfileDto.
 */
package com.ellaro.rosie.wsclient.ws

import com.ellaro.rosie.wsclient.model.dto.UserProfileDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST

interface UserProfileWebService {

    /**
     * Form field names here are capitalised, unlike the lowercase OAuth fields.
     */
    @FormUrlEncoded
    @POST("users")
    fun createUser(@Field("Email") email: String,
                   @Field("Password") password: String,
                   @Field("Locale") locale: String,
                   @Field("DataProtectionPolicyAccepted") dataProtectionPolicyAccepted: Boolean,
                   @Field("RequiresVerification") requiresVerification: Boolean
    ): Completable

    @GET("users")
    fun getUser(@Header("Authorization") auth: String): Single<UserProfileDto>

    /**
     * The first reset step sends only the email. resetPassword then sends that email with the
     * received token and the new password.
     */
    @FormUrlEncoded
    @POST("users/passwords/request_reset")
    fun resetPasswordRequest(@Field("Email") email: String): Completable

    @FormUrlEncoded
    @POST("users/passwords/reset")
    fun resetPassword(@Field("Email") email: String,
                      @Field("Token") code: String,
                      @Field("NewPassword") password: String): Completable

    /**
     * The Authorization value is sent exactly as given, so the caller must include any scheme
     * prefix.
     */
    @PATCH("users")
    fun updateUser(@Body userProfileDto: UserProfileDto, @Header("Authorization") auth: String): Single<UserProfileDto>

}
