/*
 * Apollo response mapper for Experiment; map hands the ResponseReader to Experiment's constructor
 * and keeps no state of its own.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Experiment

object ExperimentMapper : ResponseFieldMapper<Experiment> {
  override fun map(responseReader: ResponseReader): Experiment = Experiment(responseReader) 
}
