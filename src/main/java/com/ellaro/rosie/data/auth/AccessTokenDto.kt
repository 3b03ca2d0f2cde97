/*
 * Carries tokens that each OAuthService call returns; only access_token is required.
 */
package com.ellaro.rosie.data.auth

data class AccessTokenDto(
    var access_token: String,
    var refresh_token: String? = null,
    var token_type: String? = null,
    var expires_in: Int = 0,
    var scope: String? = null
)
