/*
 * Turns a ProvidersResponse into a ProviderInfoUiModel through the reflection-based base mapper.
 * argFor supplies values for four named parameters and hands any other parameter name to the base
 * class.
 */
package com.ellaro.rosie.bdp.domain.mapper

import com.ellaro.rosie.bdp.data.model.ProviderCategories
import com.ellaro.rosie.bdp.data.model.ProvidersResponse
import com.ellaro.rosie.bdp.ui.model.CategoryUiModel
import com.ellaro.rosie.bdp.ui.model.ProviderInfoUiModel
import kotlin.reflect.KParameter

object ProviderUiMapper : BaseReflectionMapper<ProvidersResponse, ProviderInfoUiModel>(
        ProvidersResponse::class,
        ProviderInfoUiModel::class
) {

    private val validCategoryList = listOf("PassengerRequirement", "SafetyMeasure")

    /**
     * Null carrierCodes become an empty list, and logoUrl is always an empty string whatever the
     * response holds.
     */
    override fun argFor(parameter: KParameter, providersResponse: ProvidersResponse): Any? = when (parameter.name) {
        "name" -> providersResponse.name
        "carrierCodes" -> providersResponse.carrierCodes ?: emptyList<String>()
        "logoUrl" -> ""
        "categories" -> getCategoryItem(providersResponse.categories)
        else -> super.argFor(parameter, providersResponse)
    }

    private fun getCategoryItem(providerCategories: List<ProviderCategories>): List<CategoryUiModel> {
        // Categories other than the two listed are dropped, and a match must be exact and
        // case-sensitive.
        return providerCategories.filter { validCategoryList.contains(it.category) }
                .map {
                    // Status is compared in lower case, so "Yes" and "YES" both count; a kept
                    // category with no yes items still appears, with an empty list.
                    CategoryUiModel(it.text, it.items.filter { it.status.lowercase() == "yes" }.map { it.text })
                }
    }
}
