/*
 * Configures the BDP screen with plain defaults: no toolbar, not modal, no React Navigation and
 * null props, with back presses left to the shell's default handling.
 */
package com.ellaro.rosie.react.shell.nativehandlers.impl

import android.os.Bundle
import com.ellaro.rosie.react.shell.nativehandlers.ShellNativeHandler

/**
 * Native handler for the "BDP" React Native screen.
 */
class BdpNativeHandler : ShellNativeHandler() {
  override fun isToolbarVisible() = false
  override fun isModal() = false
  override fun isBackPressHandled() = false
  override fun isReactNavigation() = false
  override fun loadNativeProps(callback: (Bundle?) -> Unit) = callback(null)
}
