/*
 * Lists the two booking success modal variants, each with its config string value.
 */
package com.ellaro.rosie.bookings.onboarding.viewmodel

enum class BookingSuccessExperimentType(val variant: String) {
    VariantA("variant_a"),
    VariantB("variant_b")
}
