/*
 * Maps each sort choice to its variant string; some entries join several keys with commas, e.g.
 * OUTBOUND_SMART gives "outboundDepartureTime,smart".
 */
package com.ellaro.rosie.wsclient.model.dto.v5

/**
 * variant is a var, so changing it at run time affects every user of that constant.
 */
enum class SortVariant(var variant: String) {
    RECOMMENDED("smart"),
    CHEAPEST_PRICE("price"),
    FASTEST("traveltime"),
    DEPARTURE_TIME("outboundDepartureTime"),
    ARRIVAL_TIME("outboundArrivalTime"),
    ALL_OUTBOUND("price,traveltime,outboundDepartureTime,outboundArrivalTime,smart"),
    ALL_INBOUND("price,traveltime,smart,inboundDepartureTime,inboundArrivalTime"),
    ALL("price,traveltime,outboundDepartureTime,outboundArrivalTime,smart,inboundDepartureTime,inboundArrivalTime"),
    INBOUND("inboundDepartureTime"),
    INBOUND_ARRIVAL("inboundArrivalTime"),
    OUTBOUND_SMART("outboundDepartureTime,smart")
}
