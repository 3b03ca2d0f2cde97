/*
 * Launches activities for a parsed route stack. Each ActivityRoute becomes an intent for its
 * activity class, and each SubRoute stores its sub-path as an extra on the intent built just
 * before it. The public overloads turn the arguments, either a string map or an optional
 * parcelable, into a Bundle and delegate to one of two private launchers: without options the
 * whole intent chain is started as a back stack, with options only the first intent is launched.
 */
package com.ellaro.rosie.app.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.ActivityOptionsCompat
import com.ellaro.rosie.app.navigation.base.ActivityRoute
import com.ellaro.rosie.app.navigation.base.ActivityStackPatcher
import com.ellaro.rosie.app.navigation.base.Route
import com.ellaro.rosie.app.navigation.base.SubRoute

internal object DefaultActivityStackPatcher : ActivityStackPatcher {

    override fun patch(context: Context, stack: List<Route>, arguments: Map<String, String>) {
        patch(context, stack, createBundleFromArguments(arguments))
    }

    override fun patch(
        context: Context,
        stack: List<Route>,
        arguments: Map<String, String>,
        options: ActivityOptionsCompat
    ) {
        patch(context, stack, createBundleFromArguments(arguments), options)
    }

    override fun patch(context: Context, stack: List<Route>, deepLinkObj: Parcelable?) {
        patch(context, stack, createBundleFromArguments(deepLinkObj))
    }

    private fun patch(context: Context, stack: List<Route>, arguments: Bundle) {
        val intentStack = createIntentStack(context, stack)

        // An empty stack launches nothing; arguments go to the last intent, the screen the user
        // lands on, while CLEAR_TOP on the first closes anything above a running instance of the
        // root activity.
        if (intentStack.isNotEmpty()) {
            intentStack.last().putExtras(arguments)
            intentStack.first().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivities(intentStack.toTypedArray())
        }
    }

    private fun patch(context: Context, stack: List<Route>, arguments: Bundle, options: ActivityOptionsCompat) {
        val intentStack = createIntentStack(context, stack)

        // Only the first intent is started here, so arguments and transition options apply to that
        // single activity.
        if (intentStack.isNotEmpty()) {
            intentStack.first().putExtras(arguments)
            context.startActivity(intentStack.first(), options.toBundle())
        }
    }

    private fun createIntentStack(context: Context, stack: List<Route>) =
        ArrayList<Intent>().apply {
            stack.forEach { route ->
                when (route) {
                    is ActivityRoute -> add(createIntentFromRoute(context, route))
                    is SubRoute -> last().putExtra(SUB_PATH_ARG, route.subRoutePath)
                }
            }
        }

    private fun createIntentFromRoute(context: Context, route: ActivityRoute) =
        Intent(context, route.activity.java)

    private fun createBundleFromArguments(arguments: Map<String, String>) =
        Bundle().apply {
            arguments.entries.forEach { (key, value) ->
                putString(key, value)
            }
        }

    /**
     * A null object yields an empty Bundle, so the target receives no extras from it.
     */
    private fun createBundleFromArguments(deepLinkObj: Parcelable?) =
        Bundle().apply {
            deepLinkObj?.let { putParcelable(DEEP_LINK_OBJ_ARG, it) }
        }
}
