/*
 * Supplies neutral settings for a page: no toolbar, not modal, no React Navigation and null props,
 * with back presses left to the shell.
 */
package com.ellaro.rosie.react.shell.nativehandlers.impl

import android.os.Bundle
import com.ellaro.rosie.react.shell.nativehandlers.ShellNativeHandler

/**
 * Native handler for an empty page without native props.
 */
class EmptyNativeHandler : ShellNativeHandler() {
  override fun isToolbarVisible() = false
  override fun isModal() = false
  override fun isBackPressHandled() = false
  override fun isReactNavigation() = false
  override fun loadNativeProps(callback: (Bundle?) -> Unit) = callback(null)
}
