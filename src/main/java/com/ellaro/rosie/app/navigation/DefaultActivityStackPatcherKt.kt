/*
 * Extra keys under which launched activities receive the parcelable argument and the sub-route
 * path.
 */
@file:JvmName("DefaultActivityStackPatcherKt")

package com.ellaro.rosie.app.navigation

internal const val DEEP_LINK_OBJ_ARG = "deepLinkObject"

internal const val SUB_PATH_ARG = "routeTo"
