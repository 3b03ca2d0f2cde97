/*
 * Holds the ids attached to a clickout; Gson maps each field by its serialized key, and any absent
 * key leaves its field null.
 */
package com.ellaro.rosie.wsclient.model.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ClickoutTrackingDto(
  @SerializedName("clickoutId")
  @Expose
  var clickoutId: String? = null,

  @SerializedName("longSearchId")
  @Expose
  var longSearchId: Int? = null,

  @SerializedName("uuidSearchId")
  @Expose
  var uuidSearchId: String? = null
) : Serializable
