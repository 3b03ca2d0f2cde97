/*
 * Records whether the current run follows a fresh install.
 */
package com.ellaro.rosie.model

data class UserInstallStatus(var isFreshInstall: Boolean)
