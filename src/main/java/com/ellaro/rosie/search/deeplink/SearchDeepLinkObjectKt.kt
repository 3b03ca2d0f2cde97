/*
 * Converts a SearchDeepLinkObject to and from JSON with Gson, creating a new Gson per call.
 */
package com.ellaro.rosie.search.deeplink

import com.google.gson.Gson

fun SearchDeepLinkObject.toJSONString():String{
   return Gson().toJson(this)
}

/**
 * The receiver is not read; the result comes from jsonString alone.
 */
fun SearchDeepLinkObject.getObject(jsonString: String):SearchDeepLinkObject{
    return Gson().fromJson(jsonString,SearchDeepLinkObject::class.java)
}
