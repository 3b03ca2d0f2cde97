/*
 * Opens the system share chooser, either for plain text or for text with a subject, a stream Uri,
 * a caller-chosen MIME type and extra intent flags.
 */
package com.ellaro.rosie.search

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ellaro.rosie.R

fun Activity.share(content: String) {

    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, content)
        type = "text/plain"
    }

    // runOnUiThread lets callers share from background threads; on the UI thread the chooser
    // starts at once.
    runOnUiThread {
        startActivity(
            Intent.createChooser(
                shareIntent,
                getString(R.string.action_share)
            )
        )
    }
}

fun Activity.share(
    content: String,
    subject: String,
    stream: Uri,
    targetType: String,
    flags: Int
) {

    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, content)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_STREAM, stream)
        // The flags go on the inner send intent, not on the chooser that wraps it.
        addFlags(flags)
        type = targetType
    }

    runOnUiThread {
        startActivity(
            Intent.createChooser(
                shareIntent,
                getString(R.string.action_share)
            )
        )
    }
}
