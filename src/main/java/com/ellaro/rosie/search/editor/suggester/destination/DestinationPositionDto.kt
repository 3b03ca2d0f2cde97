/*
 * Destination place; localizedName picks the nameByLang entry for the default locale's language,
 * and otherwise falls back to name.
 */
package com.ellaro.rosie.search.editor.suggester.destination

import java.util.Locale

data class DestinationPositionDto(
  val id: Long,
  val name: String?,
  val localizedCountry: String?,
  val nameByLang: Map<String, String>?
){
  fun localizedName(): String? {
    return nameByLang?.get(Locale.getDefault().language) ?: name
  }
}
