/*
 * Handles broadcasts by checking for an internet connection and, when one is present, asking the
 * tickets repository to activate deferred mTickets.
 */
package com.ellaro.rosie.errormanagement

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.tickets.data.TicketsRepository

class NetworkChangeReceiver() : BroadcastReceiver() {
    /**
     * The no-arg constructor leaves this null, so a receiver built that way does nothing when it
     * receives a broadcast.
     */
    var ticketsRepository: TicketsRepository? = null

    constructor(ticketsRepository: TicketsRepository) : this() {
        this.ticketsRepository = ticketsRepository
    }

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent) {
        if(NetworkUtil.hasInternetConnection(context)){
            ticketsRepository?.activateDeferredMTickets()
        }
    }
}
