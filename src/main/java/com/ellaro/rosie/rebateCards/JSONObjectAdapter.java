/*
 * Gson type adapter that turns an org.json object into a flat JSON object whose values are written
 * as strings, and parses such a flat object back. Writing turns each non-null value into its
 * string form, so nested objects and arrays become quoted text. Reading rebuilds JSON text from
 * the token stream and passes it to the JSONObject parser. A round trip therefore yields a
 * JSONObject of string values and nulls.
 */
package com.ellaro.rosie.rebateCards;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Writes a JSONObject with its values as strings in a JSON object and reads a flat JSON object
 * back into a JSONObject.
 */
public class JSONObjectAdapter extends TypeAdapter<JSONObject> {

    @Override
    public void write(JsonWriter out, JSONObject value) throws IOException {
        if (value != null) {
            out.beginObject();
            Iterator<String> keys = value.keys();
            if (keys != null) {
                while (keys.hasNext()) {
                    String key = keys.next();
                    out.name(key);
                    try {
                        // isNull is true for JSONObject.NULL and for absent keys, so both are
                        // written as JSON null.
                        if (!value.isNull(key)) {
                            // Each non-null value is written as its string form.
                            out.value(value.get(key).toString());
                        } else {
                            out.nullValue();
                        }
                    } catch (JSONException e) {
                        // The name has already been written and needs a value after it, so an
                        // empty string keeps the output well formed.
                        out.value("");
                    }
                }
            }
            out.endObject();
        } else {
            out.nullValue();
        }
    }

    @SuppressWarnings({"PMD.CyclomaticComplexity"})
    @Override
    public JSONObject read(JsonReader in) throws IOException {
        // A JSON null gives a null JSONObject, not an empty one.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        StringBuilder json = new StringBuilder();
        in.beginObject();
        json.append("{");

        boolean end = false;
        if (in.peek() == JsonToken.END_OBJECT) {
            //Process the objects like {}
            end = true;
        }

        // Each pass consumes one name/value pair, and a comma is added only when another pair
        // follows, so {"a":"1","b":null} is rebuilt as exactly that text.
        while (!end) {
            // quote escapes the name, so keys that contain quotes or backslashes survive
            // reparsing.
            json.append(JSONObject.quote(in.nextName()));
            json.append(":");
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                json.append("null");
            } else {
                // nextString also accepts numeric tokens and returns their text, so 5 becomes "5";
                // booleans, objects and arrays throw IllegalStateException here.
                json.append(JSONObject.quote(in.nextString()));
            }

            if (in.peek() == JsonToken.END_OBJECT) {
                end = true;
            } else {
                json.append(",");
            }
        }

        json.append("}");
        in.endObject();

        // A parse failure is logged and mapped to null, the same result as a JSON null.
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            Timber.e(e);
            return null;
        }
    }

}
