package com.ellaro.rosie.app

internal object TopLevelActivityInitFirebaseConfigCallback: (Throwable?) -> Unit {
    /**
     * A null or non-null throwable is ignored; startup continues either way.
     */
    override fun invoke(throwable: Throwable?) {
        // Failures while fetching the Firebase config are ignored.
    }
}
