/*
 * Converts org.json objects and arrays into React Native bridge maps and arrays. Each entry is
 * dispatched on its runtime type, and nested objects and arrays are handled by recursion, with the
 * two converters calling each other.
 */
package com.ellaro.rosie.react.util

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import org.json.JSONArray
import org.json.JSONObject

object ReactConvertUtils {
    fun convertJsonToMap(jsonObject: JSONObject): WritableMap {
        val wMap = Arguments.createMap()
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            // Branch order matters: Double and Float are tested before Number so fractional values
            // keep their precision. Other Number types such as Long go through getInt, which
            // narrows them to int.
            when (val value = jsonObject[key]) {
                is Double -> wMap.putDouble(key, jsonObject.getDouble(key))
                is Float -> wMap.putDouble(key, jsonObject.getDouble(key))
                is Number -> wMap.putInt(key, jsonObject.getInt(key))
                is String -> wMap.putString(key, jsonObject.getString(key))
                is Boolean -> wMap.putBoolean(key, jsonObject.getBoolean(key))
                is JSONObject -> wMap.putMap(key, convertJsonToMap(jsonObject.getJSONObject(key)))
                is JSONArray -> wMap.putArray(key, convertJsonToArray(jsonObject.getJSONArray(key)))
                // JSONObject.NULL matches by equality. A value of any other unlisted type falls
                // through, and its key is left out of the map.
                JSONObject.NULL -> wMap.putNull(key)
            }
        }
        return wMap
    }

    fun convertJsonToArray(jsonArray: JSONArray): WritableArray {
        val wArray = Arguments.createArray()
        (0 until jsonArray.length()).forEach {
            // Array elements follow the same type order as map values and are pushed in index
            // order.
            when (val value = jsonArray[it]) {
                is Double -> wArray.pushDouble(jsonArray.getDouble(it))
                is Float -> wArray.pushDouble(jsonArray.getDouble(it))
                is Number -> wArray.pushInt(jsonArray.getInt(it))
                is Boolean -> wArray.pushBoolean(jsonArray.getBoolean(it))
                is String -> wArray.pushString(jsonArray.getString(it))
                is JSONObject -> wArray.pushMap(convertJsonToMap(jsonArray.getJSONObject(it)))
                is JSONArray -> wArray.pushArray(convertJsonToArray(jsonArray.getJSONArray(it)))
                JSONObject.NULL -> wArray.pushNull()
            }
        }
        return wArray
    }
}
