package com.ellaro.rosie.react.shell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ellaro.rosie.react.R

/**
 * Launcher for React Native modules hosted by the shell. Each module is opened through a deep link
 * built from its [ShellRoutes] value.
 */
object ShellLauncher {

    /**
     * Launch React Native module with [route] passed as destination.
     *
     * If [requestCode] is passed, the React Native module will be launched for result.
     */
    fun launchModule(
        activity: Activity,
        route: ShellRoutes,
        extras: Bundle = Bundle(),
        requestCode: Int? = null
    ) {
        // The route value is put both into the URI path and into the "route" extra, so the
        // receiving activity can read it either way.
        val intent = createIntent(activity, route, extras)
        if (requestCode != null) {
            ActivityCompat.startActivityForResult(activity, intent, requestCode, null)
        } else {
            ContextCompat.startActivity(activity, intent, null)
        }
    }

    fun launchModule(
        fragment: Fragment,
        route: ShellRoutes,
        extras: Bundle = Bundle(),
        requestCode: Int? = null
    ) {
        val activity = fragment.requireActivity()
        val intent = createIntent(activity, route, extras)
        if (requestCode != null) {
            // Going through the fragment sends the result to the fragment's own onActivityResult,
            // not only to the host activity.
            fragment.startActivityForResult(intent, requestCode, null)
        } else {
            ContextCompat.startActivity(fragment.requireActivity(), intent, null)
        }
    }

    private fun createIntent(
        context: Activity,
        route: ShellRoutes,
        extras: Bundle
    ) = Intent(Intent.ACTION_VIEW).apply {
        data = getUri(context, route.value)
        // Caller extras go in first, so a caller-supplied "route" key is overwritten by the next
        // line.
        putExtras(extras)
        putExtra("route", route.value)
        // Limiting the intent to this package keeps the implicit VIEW intent from resolving to
        // another app that handles the same scheme.
        setPackage(context.packageName)
    }

    /**
     * The route is appended unescaped, so a value with slashes such as "slice/slice1" adds extra
     * path segments.
     */
    fun getUri(context: Context, route: String): Uri =
        Uri.parse("${getShellDeepLink(context)}/$route")

    private fun getShellDeepLink(context: Context) =
        "${context.getString(R.string.app_navigation_scheme)}://shell"
}
