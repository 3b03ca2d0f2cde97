/*
 * Lists the transport modes, each carrying its query string, and maps them onto search modes and
 * capability checks.
 */
package com.ellaro.rosie.model

import com.ellaro.rosie.wsclient.model.SearchMode

enum class TransportMode(var queryMode: String) {
    flight("flight"),
    train("train"),
    // Spelled with a dotless i so a Turkish-locale lowercased "TRAIN" still resolves
    traın("train"),
    bus("bus"),
    car("car"),
    car_sharing("car_sharing"),
    transit("transit"),
    publictransp("publictransp"),
    taxi("taxi"),
    underground("underground"),
    walking("walking"),
    transfer("transfer"),
    combo("combo"),
    ferry("ferry"),
    metro("metro"),
    tram("tram"),
    /**
     * The query value here is a comma-separated list of five modes rather than a single one.
     */
    all("train,bus,flight,publictransp,car"),
    none("none");

    /**
     * True only for train, bus, flight and ferry.
     */
    fun isTravelModelSupportsLiveUpdates(): Boolean {
        return this == TransportMode.train ||
                this == TransportMode.bus ||
                this == TransportMode.flight ||
                this == TransportMode.ferry
    }

    fun isTravelModelBusOrTrain(): Boolean {
        return this == TransportMode.train ||
                this == TransportMode.traın ||
                this == TransportMode.bus
    }

    /**
     * Train and its dotless twin both give directtrain; flight and every mode without its own
     * branch, such as ferry or all, fall back to multimode.
     */
    fun toSearchMode(): SearchMode{
        return when(this){
            flight -> SearchMode.multimode
            train -> SearchMode.directtrain
            traın -> SearchMode.directtrain
            bus -> SearchMode.directbus
            car -> SearchMode.directcar
            car_sharing -> SearchMode.car_share
            transit -> SearchMode.multimode_transit
            else -> SearchMode.multimode
        }
    }
}
