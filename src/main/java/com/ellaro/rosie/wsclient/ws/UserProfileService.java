/*
 * Retrofit declarations for the user profile API: locale metadata, account creation, reading and
 * patching the signed-in user, and password reset and change. Calls tied to a signed-in user take
 * the full Authorization header value as bearer, while account creation and the password calls
 * send form-encoded fields.
 */
package com.ellaro.rosie.wsclient.ws;

import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;
import com.ellaro.rosie.wsclient.model.dto.UserProfileMetaDataDto;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface UserProfileService {

    @GET("metadata/{locale}")
    Observable<UserProfileMetaDataDto> getMetadata(@Path("locale") String locale);

    /**
     * Sends form entries named Email, Password, Locale and DataProtectionPolicyAccepted, with the
     * boolean written as true or false.
     */
    @FormUrlEncoded
    @POST("users")
    Observable<Void> createUser(
            @Field("Email") String email,
            @Field("Password") String encryptedPassword,
            @Field("Locale") String locale,
            @Field("DataProtectionPolicyAccepted") boolean termsAccepted
    );

    @GET("users")
    Observable<UserProfileDto> getUser(
            @Header("Authorization") String bearer
    );

    /**
     * Sends the whole profile DTO as the PATCH request body, serialized by the configured
     * converter.
     */
    @PATCH("users")
    Observable<UserProfileDto> updateUser(
            @Body UserProfileDto userProfile,
            @Header("Authorization") String bearer
    );

    @FormUrlEncoded
    @POST("users/passwords/reset")
    Observable<ResponseBody> resetPassword(
            @Field("Email") String email,
            @Field("Token") String resetToken,
            @Field("NewPassword") String newPasswordEncrypted
    );

    @FormUrlEncoded
    @POST("users/passwords/request_reset")
    Observable<ResponseBody> resetPasswordRequest(
            @Field("Email") String email
    );

    /**
     * Unlike the two reset calls, this one needs the bearer header in addition to the old and new
     * password fields.
     */
    @FormUrlEncoded
    @POST("users/passwords/change")
    Observable<ResponseBody> changePassword(
            @Field("OldPassword") String oldPasswordEncrypted,
            @Field("NewPassword") String newPasswordEncrypted,
            @Header("Authorization") String bearer
    );
}
