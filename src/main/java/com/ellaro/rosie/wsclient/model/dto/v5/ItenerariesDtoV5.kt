/*
 * Pairs an optional inbound leg id with an optional outbound one.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

class ItenerariesDtoV5 {
        var inboundLegId : String?  = null
        var outboundLegId : String? = null
}
