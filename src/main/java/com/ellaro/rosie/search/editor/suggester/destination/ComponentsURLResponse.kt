/*
 * Context-creation reply; its describedby link is fetched next to list the components.
 */
package com.ellaro.rosie.search.editor.suggester.destination

data class ComponentsURLResponse(val _links: LinksWrapperDto)
