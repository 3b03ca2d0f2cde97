/*
 * Converts org.json JSONObject values for Gson in both directions. write emits each key with its
 * value's string form, so {"n":1} comes out as {"n":"1"}. read rebuilds the object as JSON text,
 * quoting each key and value, and then parses that text.
 */
package com.ellaro.rosie.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class JSONObjectAdapter : TypeAdapter<JSONObject>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: JSONObject?) {
        if (value != null) {
            out.beginObject()
            for (key in value.keys()) {
                out.name(key)
                try {
                    if (!value.isNull(key)) {
                        // Every non-null value is written as its string form.
                        out.value(value.get(key).toString())
                    } else {
                        out.nullValue()
                    }
                } catch (e: JSONException) {
                    // A lookup that throws JSONException still gets an empty string, so the key
                    // keeps a value and the output stays well formed.
                    out.value("")
                }
            }
            out.endObject()
        } else {
            out.nullValue()
        }
    }

    @Throws(IOException::class)
    override fun read(`in`: JsonReader): JSONObject? {
        if (`in`.peek() === JsonToken.NULL) {
            `in`.nextNull()
            return null
        }
        val jsonAsString = StringBuilder()
        `in`.beginObject()
        jsonAsString.append("{")
        // An empty object skips the loop entirely, giving "{}".
        var done = `in`.peek() === JsonToken.END_OBJECT
        while (!done) {
            val key = `in`.nextName()
            jsonAsString.append(JSONObject.quote(key))
            jsonAsString.append(":")
            if (`in`.peek() === JsonToken.NULL) {
                `in`.nextNull()
                jsonAsString.append("null")
            } else {
                // Each value is re-quoted, so a number 5 read through nextString ends up as the
                // string "5".
                val value = `in`.nextString()
                jsonAsString.append(JSONObject.quote(value))
            }
            if (`in`.peek() === JsonToken.END_OBJECT) {
                done = true
            } else {
                jsonAsString.append(",")
            }
        }
        jsonAsString.append("}")
        `in`.endObject()
        // If the assembled text fails to parse, the error is logged and null is returned instead
        // of thrown.
        return try {
            JSONObject(jsonAsString.toString())
        } catch (e: JSONException) {
            Timber.e(e)
            null
        }

    }
}
