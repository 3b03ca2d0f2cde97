/*
 * Wraps one passenger's age record; a recent search holds a list of these.
 */
package com.ellaro.rosie.home.recentsearches.model

data class Passengers(val passengerAge: PassengerAge)
