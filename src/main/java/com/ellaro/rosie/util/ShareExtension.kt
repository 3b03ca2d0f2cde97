/*
 * Activity extensions that open the system share chooser, either for plain text or for text with a
 * subject, a stream, flags and a MIME type the caller supplies. startActivity is posted through
 * runOnUiThread, so callers on any thread can use them.
 */
package com.ellaro.rosie.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ellaro.rosie.lib.R

fun Activity.share(content: String) {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, content)
        type = "text/plain"
    }
    runOnUiThread { startActivity(Intent.createChooser(intent, getString(R.string.action_share))) }
}

fun Activity.share(content: String, subject: String, stream: Uri, targetType: String, flags: Int) {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, content)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_STREAM, stream)
        addFlags(flags)
        type = targetType
    }
    runOnUiThread { startActivity(Intent.createChooser(intent, getString(R.string.action_share))) }
}
