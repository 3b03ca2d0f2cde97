/*
 * Serializes a UserProfileDto to JSON without its timestamps or the linked social-account flags,
 * tokens and expirations, so those fields are left out of the output.
 */
package com.ellaro.rosie.data.networking

import com.ellaro.rosie.model.UserProfileDto
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class UserProfileDtoSerializer : JsonSerializer<UserProfileDto> {
    override fun serialize(
        obj: UserProfileDto,
        type: Type,
        jsc: JsonSerializationContext
    ): JsonElement {
        // A fresh Gson with no adapters registered builds the tree, so this serializer is not
        // called again for the same object. The cast holds because a non-null object serializes to
        // a JSON object.
        val jsonTree = Gson().toJsonTree(obj) as JsonObject

        jsonTree.remove("lastUpdate")
        jsonTree.remove("facebookAttached")
        jsonTree.remove("facebookUpdated")
        jsonTree.remove("facebookAccessToken")
        jsonTree.remove("facebookAccessTokenExpiration")
        jsonTree.remove("googleAttached")
        jsonTree.remove("googleUpdated")
        jsonTree.remove("googleAccessToken")
        jsonTree.remove("googleRefreshToken")
        jsonTree.remove("googleAccessTokenExpiration")
        jsonTree.remove("created")
        return jsonTree
    }
}
