/*
 * Holds a single nullable page_type string, which may be absent.
 */
package com.ellaro.rosie.tracking.dto

data class PageTypeContextDto(
    val page_type: String?
)
