/*
 * Carries no message or data; callers match only its type.
 */
package com.ellaro.rosie.data.networking

class NoBookingException : Exception()
