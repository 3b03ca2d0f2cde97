package com.ellaro.rosie.base

import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Base of the app's fragments: Dagger injects each one when it is attached (DaggerFragment), so
 * its @Inject fields are ready in onCreate.
 */
abstract class BaseFragment : DaggerFragment() {

    /**
     * Gives this base class an injected member of its own, so every subclass's injector runs the
     * base class's injection first.
     */
    @Inject
    lateinit var injectableEmptyClass: InjectableEmptyClass

    class InjectableEmptyClass @Inject constructor()
}
