package com.ellaro.rosie.shared.util

/**
 * Drops the CDATA markers that wrap HTML held in string resources, keeping the content between
 * them: "<![CDATA[<b>x</b>]]>" becomes "<b>x</b>".
 */
fun String.removeCDATATag(): String = replace("<![CDATA[", "").replace("]]>", "")
