/*
 * One listed component: its type decides which component's links get followed.
 */
package com.ellaro.rosie.search.editor.suggester.destination

data class ComponentDto(
  val type: String?,
  val _links: LinksWrapperDto
)
