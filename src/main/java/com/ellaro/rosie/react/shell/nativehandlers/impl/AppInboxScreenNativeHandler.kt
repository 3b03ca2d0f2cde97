/*
 * Configures the app inbox React Native screen in the shell. It has no toolbar, is not modal and
 * passes null props, and a back press finishes the activity with result 1.
 */
package com.ellaro.rosie.react.shell.nativehandlers.impl

import android.os.Bundle
import com.ellaro.rosie.react.shell.nativehandlers.ShellNativeHandler

/**
 * Native handler for the app inbox React Native screen.
 */
class AppInboxScreenNativeHandler : ShellNativeHandler() {
  override fun isToolbarVisible() = false
  override fun isModal() = false

  override fun isBackPressHandled(): Boolean {
    shellActivity.apply {
      setResult(1)
      finish()
    }
    return true
  }

  override fun isReactNavigation() = false

  override fun loadNativeProps(callback: (Bundle?) -> Unit) = callback(null)
}
