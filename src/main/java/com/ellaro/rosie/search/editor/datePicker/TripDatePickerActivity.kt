package com.ellaro.rosie.search.editor.datePicker

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

/**
 * These keys must match the ones used by whatever builds or reads this activity's Intent.
 */
private const val EXTRA_ROUND_TRIP_ENABLE_SELECTION = "extra_shouldEnableSelectingRoundTrip"

private const val EXTRA_SOURCE_PAGE = "extra_source_page"
private const val EXTRA_DATE_TO_MODIFY = "extra_date_to_modify"
private const val EXTRA_DEPARTURE_DATE = "extra_departure_date"
private const val EXTRA_RETURN_DATE = "extra_return_date"
private const val EXTRA_ROUND_TRIP = "extra_round_trip"

/**
 * Toolbar behaviour comes from a ToolbarDelegate instance created for each activity object.
 */
class TripDatePickerActivity : AppCompatActivity(), FragmentManager.OnBackStackChangedListener, ToolbarProvider by ToolbarDelegate() {

    override fun onBackStackChanged() {
    }
}
