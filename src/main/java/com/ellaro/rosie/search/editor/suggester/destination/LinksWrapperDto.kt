package com.ellaro.rosie.search.editor.suggester.destination

/**
 * The "_links" of a context or component: its own URL and the URL that describes it.
 */
data class LinksWrapperDto(
  val self: LinkDto?,
  val describedby: LinkDto?
)

data class LinkDto(val href: String?)
