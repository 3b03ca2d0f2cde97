/*
 * Contract for dispatchers that accept an experiment name and its assigned bucket.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher.base

interface AppABExperimentAwareDispatcher {

    fun addExperiment(experimentName: String, experimentBucket: String)
}
