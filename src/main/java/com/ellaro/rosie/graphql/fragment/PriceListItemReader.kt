/*
 * Reads one price list element as an object through PriceObjectReader; the non-null cast throws if
 * readObject returns null.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment.Price

internal object PriceListItemReader : Function1<ResponseReader.ListItemReader, Price> {
  override fun invoke(reader: ResponseReader.ListItemReader): Price =
      reader.readObject(PriceObjectReader) as Price
}
