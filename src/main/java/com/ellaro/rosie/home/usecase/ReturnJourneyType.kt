/*
 * Says which moment a return-journey prompt is shown for.
 */
package com.ellaro.rosie.home.usecase

enum class ReturnJourneyType {
    PostBooking, PostArrival
}
