/*
 * Two directions; constant names are lowercase, so valueOf needs exactly "outbound" or "inbound".
 */
package com.ellaro.rosie.wsclient.model.dto.v5

enum class DirectionDto{
    outbound,
    inbound
}
