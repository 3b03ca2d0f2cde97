/*
 * Turns a UserProfileDto into JSON with Gson, dropping the timestamps and the fields for linked
 * social accounts and their tokens. The full tree is built with a new default Gson rather than the
 * serialization context, so this serializer is not called again on the same object.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import com.ellaro.rosie.wsclient.model.dto.UserProfileDto
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class UserProfileDtoSerializer : JsonSerializer<UserProfileDto> {
    override fun serialize(src: UserProfileDto, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // The cast throws ClassCastException if the profile does not serialize to a JSON object.
        val jsonObject: JsonObject = Gson().toJsonTree(src) as JsonObject
        // remove returns null for a missing key and raises no error. A field that is absent, such
        // as a null one skipped by default Gson, is therefore fine, but the names must match the
        // serialized property names exactly.
        jsonObject.remove("lastUpdate")
        jsonObject.remove("facebookAttached")
        jsonObject.remove("facebookUpdated")
        jsonObject.remove("facebookAccessToken")
        jsonObject.remove("facebookAccessTokenExpiration")
        jsonObject.remove("googleAttached")
        jsonObject.remove("googleUpdated")
        jsonObject.remove("googleAccessToken")
        jsonObject.remove("googleRefreshToken")
        jsonObject.remove("googleAccessTokenExpiration")
        jsonObject.remove("created")
        return jsonObject
    }

}
