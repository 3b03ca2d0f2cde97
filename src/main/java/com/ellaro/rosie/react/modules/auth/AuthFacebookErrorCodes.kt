/*
 * Facebook-specific rejection codes. Of these, AuthFacebook uses serverIssue and userCanceled.
 */
package com.ellaro.rosie.react.modules.auth

object AuthFacebookErrorCodes {
    const val missingInfo = "facebook_missing_info"
    const val userCanceled = "facebook_user_canceled"
    const val policyUpdate = "facebook_policy_update"
    const val serverIssue = "facebook_server_issue"
}
