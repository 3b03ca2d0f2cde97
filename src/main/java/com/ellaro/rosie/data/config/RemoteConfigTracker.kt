/*
 * Declares calls that record activation events, experiment variants and user properties.
 */
package com.ellaro.rosie.data.config

interface RemoteConfigTracker {
    fun logActivationEvent(eventName: String)
    fun addExperiment(experimentName: String, remoteKeyValue: String)
    fun setUserProperty(propName: String, value: Any?)
}
