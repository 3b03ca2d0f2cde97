package com.ellaro.rosie.booking.bookingtransactionservice.dto

/**
 * One entry of a journey's fare details in the booking response; nothing reads its fields.
 */
class FareDetailsItem
