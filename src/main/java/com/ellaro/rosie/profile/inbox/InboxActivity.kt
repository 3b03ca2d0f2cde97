package com.ellaro.rosie.profile.inbox

import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.profile.navigation.ProfileExternalRouter
import com.ellaro.rosie.tracking.analytics.BigBrother
import javax.inject.Inject

/**
 * The profile's native inbox screen as its injector and contribution name it (the running app's
 * inbox is the shell route app-inbox); it holds the tracker and the profile's outside router.
 */
class InboxActivity : BaseActivity() {

    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var externalRouter: ProfileExternalRouter
}
