package com.ellaro.rosie.search.editor

/**
 * Argument key for the deep link object handed to the search editor.
 */
private const val SEARCH_EDITOR_DEEP_LINK_OBJ_ARG = "deepLinkObject"
