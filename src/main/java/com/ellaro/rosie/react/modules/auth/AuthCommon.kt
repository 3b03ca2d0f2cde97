/*
 * Holds steps shared by the sign-in helpers: loading the user profile with a freshly issued token,
 * logging Cloudflare rate-limit responses, and turning errors into text. getUserProfileWithToken
 * replaces the token provider's stored token as a side effect before the profile request is built.
 */
package com.ellaro.rosie.react.modules.auth

import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.model.UserProfileDto
import com.ellaro.rosie.profile.service.UserProfileWebService
import com.ellaro.rosie.shared.applyIoScheduler

import io.reactivex.Single

import timber.log.Timber

class AuthCommon(
    private val userProfileService: UserProfileWebService,
    private val oAuthTokenProvider: OAuthTokenProvider,
    private val logger: LoggerService
) {
    fun getUserProfileWithToken(access_token: String): Single<UserProfileDto> {
        // Here we assign the new token so the [userProfileService.getUser] request can go through.
        oAuthTokenProvider.setLastAuthToken(access_token)

        return userProfileService.getUser()
            .applyIoScheduler()
    }

    /**
     * Logs only a retrofit HttpException with status 429 whose server header is exactly lowercase
     * cloudflare; a missing header compares unequal, and any other error or a missing response is
     * ignored.
     */
    fun checkCloudFlareError(throwable: Throwable) {
        //to detect:
        //https-status:429 and "cloudflare" as server header
        if (throwable is retrofit2.HttpException) {

            val code: Int? = throwable.response()?.code()
            val server: String? = throwable.response()?.headers()?.get("server")
            if (code != null && (code == 429) && server.equals("cloudflare")
            ) {
                val errorModel = KibanaErrorLoggerModel(
                    KibanaErrorLoggerModel.ERROR_TYPE.LOG,
                    KibanaErrorLoggerModel.MODULE.IAM,
                    "Auth token error:${throwable.response()?.raw()?.request?.url}"
                )
                errorModel.message =
                    "${throwable.localizedMessage} from $server"
                errorModel.response_code = code.toString()
                logger.sendLog(errorModel)
            }
        }
    }

    companion object {
        /**
         * For an HTTP error returns the raw error body text, for other errors the throwable's
         * toString. If reading the body fails, including a missing body hitting the non-null
         * assertion, the exception is logged and its message, or empty text, is returned.
         */
        fun convertErrorToString(throwable: Throwable): String {
            var message: String = throwable.toString()
            try {
                if (throwable is retrofit2.HttpException) {
                    message = throwable.response()?.errorBody()!!.string()
                }
            } catch (e: Exception) {
                Timber.e(e)
                message = e.message.orEmpty()
            }
            return message
        }
    }
}
