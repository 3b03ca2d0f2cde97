/*
 * Extension lambda returning the activity's journeyInformationModel, which its type declares
 * non-null.
 */
package com.ellaro.rosie.companion

import com.ellaro.rosie.tracking.model.JourneyInformationModel

internal val initViewModelJourneyInformationModel: CompanionActivity.() -> JourneyInformationModel = {
    journeyInformationModel
}
