/*
 * Describes a provider's booking link from JSON: its target, currency, form method and parameters,
 * plus clickout tracking ids and booking flags.
 */
package com.ellaro.rosie.wsclient.model.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this class also needs its non-null ProviderDto and ClickoutTrackingDto
 * values to be Serializable.
 */
data class DeepLinkDto(
  @SerializedName("provider")
  @Expose
  var provider: ProviderDto? = null,

  @SerializedName("travelMode")
  @Expose
  var travelMode: String? = null,

  @SerializedName("currency")
  @Expose
  var currency: String? = null,

  @SerializedName("deepLink")
  @Expose
  var deepLink: String? = null,

  @SerializedName("formMethod")
  @Expose
  var formMethod: String? = null,

  @SerializedName("params")
  @Expose
  var params: Map<String, String>? = null,

  @SerializedName("clickoutTracking")
  @Expose
  var clickoutTracking: ClickoutTrackingDto? = null,

  @SerializedName("bookable")
  @Expose
  var bookable: Boolean? = null,

  @SerializedName("ellaRoBooking")
  @Expose
  var ellaRoBooking: Boolean? = null
) : Serializable
