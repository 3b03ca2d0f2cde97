package com.ellaro.rosie.base

import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Base of the app's activities: Dagger injects each one through its contributed subcomponent
 * before onCreate's own work (DaggerAppCompatActivity), so an activity's @Inject fields are
 * ready in onCreate.
 */
abstract class BaseActivity : DaggerAppCompatActivity() {

    /**
     * Gives this base class an injected member of its own, so every subclass's injector runs the
     * base class's injection first.
     */
    @Inject
    lateinit var injectableEmptyClass: InjectableEmptyClass

    class InjectableEmptyClass @Inject constructor()
}
