/*
 * Wraps an access token and copies it into a Bundle under the key accessToken.
 */
package com.ellaro.rosie.react

import android.os.Bundle

data class AccessTokenResponseDTO(val accessToken: String) {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("accessToken", accessToken)
        }
    }
}
