/*
 * Holds the activation date string returned by the server when a ticket is activated.
 */
package com.ellaro.rosie.tickets.data.api

class ActivationResponse(
    val activationDate: String
)
