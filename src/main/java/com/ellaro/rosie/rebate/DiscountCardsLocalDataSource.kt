/*
 * Stores the rebate group list as one Gson JSON string in SharedPreferences and reads it back. It
 * also reads a selected card per provider, kept under a key made of a fixed prefix plus the
 * provider label. Reads return an empty list or null when nothing is stored. Clearing walks the
 * stored group list to find which selected-card keys to remove, so it reaches only providers
 * present in that list and leaves the list entry itself in place.
 */
package com.ellaro.rosie.rebate

import android.content.SharedPreferences

import com.ellaro.rosie.model.RebateCard
import com.ellaro.rosie.rebate.model.RebateGroupDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DiscountCardsLocalDataSource(private var sharedPreferences: SharedPreferences) {

    companion object {
        private const val SHARED_PREFERENCE_KEY_REBATE_CARD_LIST_JSON = "rebate_card_list_json"
        private const val SHARED_PREFERENCE_KEY_SELECTED_REBATE_CARD_ = "selected_rebate_card_"
        /**
         * The anonymous subclass keeps the generic List<RebateGroupDto> type at runtime, so Gson
         * builds DTO objects rather than maps.
         */
        val REBATE_TYPE_TOKEN = object : TypeToken<List<RebateGroupDto>>() {}
    }

    private val gson = Gson()

    fun saveRebateCards(rebateCards: List<RebateGroupDto>) {
        sharedPreferences.edit()
            .putString(SHARED_PREFERENCE_KEY_REBATE_CARD_LIST_JSON, gson.toJson(rebateCards))
            .apply()
    }

    fun getRebateCards(): List<RebateGroupDto> {
        val serializedObject =
            sharedPreferences.getString(SHARED_PREFERENCE_KEY_REBATE_CARD_LIST_JSON, null)
        return if (serializedObject != null) {
            return gson.fromJson(serializedObject, REBATE_TYPE_TOKEN.type) ?: listOf()
        } else {
            listOf()
        }
    }

    fun getSelectedRebateCard(serviceProviderLabel: String): RebateCard? {
        val serializedObject = sharedPreferences
            .getString(SHARED_PREFERENCE_KEY_SELECTED_REBATE_CARD_ + serviceProviderLabel, null)
        return if (serializedObject != null) {
            val card = gson.fromJson(serializedObject, RebateCard::class.java)
            // The provider is overwritten with the label used in the key, whatever the stored JSON
            // held.
            card.provider = serviceProviderLabel
            card
        } else {
            null
        }
    }

    fun deleteAllRebateCards() {
        val editor = sharedPreferences.edit()
        getRebateCards().forEach { rebateGroup: RebateGroupDto ->
            editor.remove(SHARED_PREFERENCE_KEY_SELECTED_REBATE_CARD_ + rebateGroup.serviceProvider)
        }
        editor.apply()
    }
}
