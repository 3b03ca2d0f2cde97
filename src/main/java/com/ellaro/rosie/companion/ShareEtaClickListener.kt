/*
 * Builds a click handler that asks the activity for a subject and text for the given segment, then
 * opens a chooser with a plain-text send intent.
 */
package com.ellaro.rosie.companion

import android.content.Intent
import android.view.View
import com.ellaro.rosie.companion.model.JourneySegmentViewObject
import com.ellaro.rosie.lib.R

internal fun shareEtaClickListener(activity: CompanionActivity, lastJourneySegment: JourneySegmentViewObject): (View) -> Unit {
    return {
        activity.onShareEtaClick(lastJourneySegment) { subject, text ->
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                putExtra(Intent.EXTRA_SUBJECT, subject)
                type = "text/plain"
            }
            activity.startActivity(Intent.createChooser(shareIntent, activity.resources.getText(R.string.share_eta_chooser_share_with)))
        }
        // Sent on each click once onShareEtaClick returns.
        activity.sendUserInteractionEvent("eta-sharing")
    }
}
