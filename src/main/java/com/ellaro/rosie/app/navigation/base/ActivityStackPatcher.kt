/*
 * Contract for launching a route stack from a context, with arguments as a parcelable or a string
 * map; the string-map overloads default to no arguments, and one also takes activity options.
 */
package com.ellaro.rosie.app.navigation.base

import android.content.Context
import android.os.Parcelable
import androidx.core.app.ActivityOptionsCompat

interface ActivityStackPatcher {

    fun patch(context: Context, stack: List<Route>, deepLinkObj: Parcelable?)

    fun patch(context: Context, stack: List<Route>, arguments: Map<String, String> = emptyMap())

    fun patch(
        context: Context,
        stack: List<Route>,
        arguments: Map<String, String> = emptyMap(),
        options: ActivityOptionsCompat
    )

}
