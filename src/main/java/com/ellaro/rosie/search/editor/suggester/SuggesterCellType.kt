/*
 * Row kinds of the suggester list; each ordinal doubles as the adapter's view type.
 */
package com.ellaro.rosie.search.editor.suggester

enum class SuggesterCellType {
    TOP_DESTINATIONS,
    SUGGESTION_RESULTS,
    HEADER,
    CURRENT_LOCATION,
    CURRENT_LOCATION_LOADING,
    TOP_DESTINATIONS_PHOTO_STRIP,
    SAVED_LOCATIONS,
    DEFAULT
}
