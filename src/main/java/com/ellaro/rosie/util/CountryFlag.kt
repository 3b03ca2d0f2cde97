package com.ellaro.rosie.util

import java.util.Locale

/**
 * The flag emoji of a two-letter ISO 3166 country code ("DE" gives the German flag): each letter
 * becomes its regional indicator symbol. Anything else gives the fallback.
 */
fun countryCodeToEmojiFlag(countryCode: String, fallback: String): String {
    val code = countryCode.uppercase(Locale.ROOT)
    if (code.length != 2 || code.any { it !in 'A'..'Z' }) return fallback
    return code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
}
