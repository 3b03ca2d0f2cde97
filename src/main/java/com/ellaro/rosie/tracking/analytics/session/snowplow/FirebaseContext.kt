/*
 * Attaches an experiment's name, its assigned bucket and the user id to events as a fixed
 * three-entry map.
 */
package com.ellaro.rosie.tracking.analytics.session.snowplow

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

private const val EXPERIMENT_ID = "experimentId"
private const val VARIATION_ID = "variationId"
private const val FIREBASE_ID = "firebaseUserId"

class FirebaseContext(experimentName: String, bucket: String, userId: String) :
    SnowplowContext {

    override val type = SnowplowContextType.FIREBASE_CONTEXT
    /**
     * experimentName goes under the experimentId key and bucket under variationId. The map is
     * built once at construction.
     */
    override val payload: Map<String, Any> = mapOf(
        EXPERIMENT_ID to experimentName,
        VARIATION_ID to bucket,
        FIREBASE_ID to userId
    )
}
