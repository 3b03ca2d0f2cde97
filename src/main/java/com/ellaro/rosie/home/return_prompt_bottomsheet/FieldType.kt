/*
 * Names the return-journey form field that was edited, so analytics can label it.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet

enum class FieldType {

    Departure,
    Arrival,
    ReturnDate,
    ;
}
