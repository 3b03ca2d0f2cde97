/*
 * Converts ticket states and MTicketDetails to and from strings for storage, building on
 * BaseTypeConverter.
 */
package com.ellaro.rosie.tickets.mticket.data.ticketstate

import com.ellaro.rosie.db.converter.BaseTypeConverter
import com.ellaro.rosie.tickets.mticket.data.MTicketDetails
import com.google.gson.reflect.TypeToken

/**
 * States are stored by the simple name of their implementation class,
 * so those class names must stay unobfuscated.
 */
object MTicketConverters : BaseTypeConverter() {

    /**
     * Compares the text with each state's simple class name and builds a new instance. Text naming
     * none of the seven states throws.
     */
    fun stateFromString(value: String): MTicketState {
        return when (value) {
            Released::class.java.simpleName -> Released()
            AlreadyDownloaded::class.java.simpleName -> AlreadyDownloaded()
            Downloaded::class.java.simpleName -> Downloaded()
            Activated::class.java.simpleName -> Activated()
            Used::class.java.simpleName -> Used()
            Expired::class.java.simpleName -> Expired()
            Canceled::class.java.simpleName -> Canceled()
            else -> throw IllegalStateException("Invalid state $value")
        }
    }

    /**
     * Inverse of stateFromString: Used() gives "Used", which reads back as Used.
     */
    fun toString(state: MTicketState): String = state::class.java.simpleName

    /**
     * Null or blank text gives null; other text goes to the inherited fromString with an
     * MTicketDetails TypeToken.
     */
    fun detailsFromString(value: String?): MTicketDetails? {
        return if (value.isNullOrBlank()) {
            null
        } else {
            fromString<MTicketDetails>(value, object : TypeToken<MTicketDetails>() {})
        }
    }

    fun toString(details: MTicketDetails?): String {
        // Null details are stored as an empty string, which detailsFromString reads back as null.
        return details?.let { fromObject(it) } ?: ""
    }
}
