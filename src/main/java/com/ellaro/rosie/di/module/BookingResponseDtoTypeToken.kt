/*
 * Gives Gson the full BookingResponseDto type for parsing the sample booking JSON.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.booking.bookingtransactionservice.dto.BookingResponseDto
import com.google.gson.reflect.TypeToken

class BookingResponseDtoTypeToken : TypeToken<BookingResponseDto>()
