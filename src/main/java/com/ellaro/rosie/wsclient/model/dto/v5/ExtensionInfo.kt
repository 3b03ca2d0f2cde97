/*
 * Holds nullable outbound and inbound lists of string lists, made Serializable.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import java.io.Serializable

class ExtensionInfo :Serializable{
    var outbounds:ArrayList<ArrayList<String>>? = null
    var inbounds:ArrayList<ArrayList<String>>? = null
}
