package com.ellaro.rosie.data.locale

import java.util.Locale

/**
 * The API locale for this locale: "language-COUNTRY" if the supported list holds it, else the bare
 * language if listed, else "en" (the same lookup as the API-locale provider).
 */
fun Locale.getSupportedLocale(supportedApiLocales: String): String {
  val languageCountry = String.format(Locale.ROOT, "%s-%s", language, country)
  if (supportedApiLocales.contains(languageCountry)) {
    return languageCountry
  }
  if (supportedApiLocales.contains(language)) {
    return language
  }
  return "en"
}
