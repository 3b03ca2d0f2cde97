/*
 * Gives Gson the FrontendBookingResponseDto type for parsing the sample booked-status JSON.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.booking.bookingtransactionservice.dto.FrontendBookingResponseDto
import com.google.gson.reflect.TypeToken

class FrontendBookingResponseDtoTypeToken : TypeToken<FrontendBookingResponseDto>()
