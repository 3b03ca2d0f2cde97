/*
 * Maps a login error into the string payload of the login-error analytics context.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

internal class LoginErrorContext(errorModel: LoginErrorModel) : SnowplowContext {
  override val type: SnowplowContextType = SnowplowContextType.LOGIN_ERROR_CONTEXT
  /**
   * A null code is sent as "9999", and a message is cut to its first 1023 characters or sent empty
   * when null.
   */
  override val payload: Map<String, String> = mapOf(
    "error_type" to errorModel.errorType.name,
    "error_code" to (errorModel.errorCode ?: "9999"),
    "error_message" to (errorModel.errorMessage?.take(1023) ?: "")
  )
}
