/*
 * React Native bridge callback that ignores every argument it receives and only logs a debug
 * success message.
 */
package com.ellaro.rosie.app

import com.facebook.react.bridge.Callback
import timber.log.Timber

class TopLevelActivitySetExploreTabVisitedCallback : Callback {
    override fun invoke(vararg args: Any) {
        Timber.d("setExploreTabVisited: success")
    }

}
