/*
 * Maps three search modes to short string keys and gives an empty string for every other mode.
 */
@file:JvmName("SearchModeKt")

package com.ellaro.rosie.wsclient.model

fun SearchMode.getSearchModeStringKey(): String = when (this) {
  SearchMode.directtrain -> "tr"
  SearchMode.directbus -> "bs"
  SearchMode.multimode -> "fl"
  else -> ""
}
