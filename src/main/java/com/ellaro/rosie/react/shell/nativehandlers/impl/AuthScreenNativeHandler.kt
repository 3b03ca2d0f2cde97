/*
 * Configures the auth screen as a modal React Navigation screen without a toolbar. The JS close
 * event and a hardware back press both finish the activity with ACTIVITY_RESULT and report the
 * back press as handled. The only native prop is the caller's source extra.
 */
package com.ellaro.rosie.react.shell.nativehandlers.impl

import android.os.Bundle
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.shell.nativehandlers.ShellNativeHandler

/**
 * Handles the auth screen
 */
class AuthScreenNativeHandler : ShellNativeHandler() {

  override fun isToolbarVisible() = false
  override fun isModal() = true
  override fun isReactNavigation() = true

  init {
    events[AppEventDispatcher.Event.GEAppEventAuthViewClose] = { _, _ ->
      shellActivity.apply {
        setResult(ACTIVITY_RESULT)
        finish()
      }

      Unit
    }
  }

  override fun isBackPressHandled(): Boolean {
    shellActivity.apply {
      setResult(ACTIVITY_RESULT)
      finish()
    }
    return true
  }

  /**
   * The source extra is copied unchanged, so it reaches JS as null when the launching intent did
   * not set it.
   */
  override fun loadNativeProps(callback: (Bundle?) -> Unit) = callback(Bundle().apply {
    putString(KEY_SOURCE, shellActivity.intent.getStringExtra(KEY_SOURCE))
  })

  companion object {
    const val KEY_SOURCE = "source"
    const val SOURCE_PROFILE = "profile"
    const val SOURCE_HOME = "home"
    const val SOURCE_CANCELLATION = "cancellation"
    const val ACTIVITY_RESULT = 1
  }
}
