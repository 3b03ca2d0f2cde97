/*
 * Holds the component list, which the caller searches by type.
 */
package com.ellaro.rosie.search.editor.suggester.destination

data class ComponentsWrapper(val components: List<ComponentDto>)
