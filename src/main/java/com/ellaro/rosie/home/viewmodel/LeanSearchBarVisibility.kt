/*
 * Passes dismissLeanSearchBar the inverse of showLeanSearchUseCase(list): it gets true, meaning
 * dismiss, when the use case returns false.
 */
package com.ellaro.rosie.home.viewmodel

import com.ellaro.rosie.db.entity.BookingReservation

class LeanSearchBarVisibility(
    private val dismissLeanSearchBar: (Boolean) -> Unit,
    private val model: HomeViewModel
) : (List<BookingReservation>) -> Unit {
    override fun invoke(list: List<BookingReservation>) {
        with(model) {
            dismissLeanSearchBar(!showLeanSearchUseCase(list))
        }
    }
}
