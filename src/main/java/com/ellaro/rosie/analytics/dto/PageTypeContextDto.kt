/*
 * Carries one nullable page_type value for an analytics context.
 */
package com.ellaro.rosie.analytics.dto

data class PageTypeContextDto(val page_type: String?)
