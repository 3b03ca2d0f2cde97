/*
 * Builds a language-country tag from a Locale; English with a country outside AU, US or CA becomes
 * en-GB.
 */
package com.ellaro.rosie.data.locale

import java.util.Locale

fun Locale.getLocaleString(): String {
  val localeTag = if (country.isNotEmpty()) {
    "${language}-${country}"
  } else {
    language
  }

  if (language == "en") {
    if (country.isNotEmpty() && !arrayOf("AU", "US", "CA").contains(country)) {
      return "en-GB"
    }
  }
  return localeTag
}
