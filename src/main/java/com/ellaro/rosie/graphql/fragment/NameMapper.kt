/*
 * Maps a response object to Name by handing the ResponseReader to Name's constructor, shared as
 * one stateless object.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Name

object NameMapper : ResponseFieldMapper<Name> {
  override fun map(responseReader: ResponseReader): Name = Name(responseReader) 
}
