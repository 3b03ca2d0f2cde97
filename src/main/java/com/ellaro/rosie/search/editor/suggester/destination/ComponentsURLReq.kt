/*
 * Body posted to create a context: a target address and a user position id.
 */
package com.ellaro.rosie.search.editor.suggester.destination

data class ComponentsURLReq(val address: String, val userPositionId: Long)
