/*
 * Extension lambda returning the activity's companionViewModel, which may be null.
 */
package com.ellaro.rosie.companion

internal val onActivityResultCompanionViewModel: CompanionActivity.() -> CompanionViewModel? = {
    companionViewModel
}
