/*
 * Enumerates the layout kinds a results list distinguishes, from earlier/later entries through
 * journey cells and headers to empty space and NULL.
 */
package com.ellaro.rosie.ui.results_lists;

public enum LayoutType {

	EARLIER,
    LATER,
	JOURNEY_CELL,
    JOURNEY_CELL_ALTERNATE,
    TRANSIT_HEADER,
    MOT_HEADER,
    FOOTER_HEADER,
    ALTERNATE_HEADER,
    EMPTY_SPACE,
    NULL;
}
