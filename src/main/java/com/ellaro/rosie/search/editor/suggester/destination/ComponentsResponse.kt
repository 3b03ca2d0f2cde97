/*
 * Top-level components reply, with the list nested under the _embedded wrapper.
 */
package com.ellaro.rosie.search.editor.suggester.destination

data class ComponentsResponse(val _embedded: ComponentsWrapper)
