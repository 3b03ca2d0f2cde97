/*
 * Gson model that maps the JSON keys name, key and logoUrl onto properties. Note that name is
 * stored in primaryName.
 */
package com.ellaro.rosie.wsclient.model.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProviderDto(

        @Expose
        @SerializedName("name")
        var primaryName: String? = null,
        @Expose
        @SerializedName("key")
        var key: String? = null,
        @Expose
        @SerializedName("logoUrl")
        var logoUrl: String? = null
)
