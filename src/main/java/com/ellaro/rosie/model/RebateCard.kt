/*
 * Models a rebate card whose display name is kept per locale in a JSON object that maps locale
 * keys to text, and which is passed around as a Parcelable. getName picks the best matching text
 * for a Locale and falls back to English. provider and groupName are transient, so Gson leaves
 * them out of its JSON.
 */
package com.ellaro.rosie.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.JsonAdapter
import java.util.Locale
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

@Parcelize
data class RebateCard(
    var id: String? = null,
    @JsonAdapter(JSONObjectAdapter::class)
    private val descriptions: JSONObject? = null,
    @Transient
    var provider: String = "",
    @Transient
    var groupName: String = ""
) : Parcelable {

    fun getName(locale: Locale): String {
        return try {
            when {
                // Lookup order is the full tag such as "de_AT", then the language "de", then the
                // first key that starts with the language, then "en_GB", then "en".
                descriptions!!.has(locale.toString()) ->
                    descriptions.getString(locale.toString())
                descriptions.has(locale.language) -> descriptions.getString(locale.language)
                else -> {
                    for (i in 0 until (descriptions.names()?.length() ?: 0)) {
                        if (descriptions.names().getString(i).startsWith(locale.language)) {
                            return descriptions.getString(descriptions.names().getString(i))
                        }
                    }
                    if (descriptions.has(Locale.UK.toString())) {
                        descriptions.getString(Locale.UK.toString())
                    } else {
                        // If there is no "en" key, JSONException is thrown, logged and turned into
                        // an empty name.
                        descriptions.getString("en")
                    }
                }
            }
        } catch (e: JSONException) {
            Timber.e(e)
            ""
        }
    }

    // parcels JSON objects as their Gson serialization
    private companion object : Parceler<JSONObject> {
        override fun JSONObject.write(parcel: Parcel, flags: Int) {
            parcel.writeString(Gson().toJson(this))
        }

        override fun create(parcel: Parcel): JSONObject {
            return Gson().fromJson(parcel.readString(), JSONObject::class.java)
        }
    }
}
