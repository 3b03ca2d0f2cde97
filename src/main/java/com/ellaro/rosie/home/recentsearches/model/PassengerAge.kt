/*
 * Age record for one passenger; its age alone sets the passenger type.
 */
package com.ellaro.rosie.home.recentsearches.model

data class PassengerAge(val min: Int,
                        val max: Int,
                        val age: Int)
