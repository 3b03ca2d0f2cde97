package com.ellaro.rosie.tickets

/**
 * Decides whether a ticket may be shown on a phone or must be carried on paper.
 */
enum class TicketDisplayability {
    /**
     * Tickets that are ALWAYS required to be printed or shown in a physical (paper) ticket form
     */
    REQUIRES_PRINTING,

    /**
     * Tickets that can either be printed or shown on mobile device.
     */
    CAN_BE_DISPLAYED_ON_MOBILE_DEVICE
}
