/*
 * Maps a Restriction into a TravelIndexRestrictionsUiModel, overriding two parameters and passing
 * every other parameter to the base mapper.
 */
package com.ellaro.rosie.bdp.domain.mapper

import com.ellaro.rosie.bdp.data.model.Restriction
import com.ellaro.rosie.bdp.ui.model.TravelIndexRestrictionsUiModel
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.date.extension.convertToSimpleDateFormat
import kotlin.reflect.KParameter

object TravelIndexRestrictionsUiMapper : BaseReflectionMapper<Restriction, TravelIndexRestrictionsUiModel>(
        Restriction::class,
        TravelIndexRestrictionsUiModel::class
) {

    /**
     * isTravelIndexFound is forced to true because this mapper only runs on a restriction that
     * exists.
     */
    override fun argFor(parameter: KParameter, restriction: Restriction): Any? = when (parameter.name) {
        "verifiedDate" -> convertDate(restriction.verifiedDate)
        "isTravelIndexFound" -> true
        else -> super.argFor(parameter, restriction)
    }

    /**
     * Parses the raw string through DateUtils, then renders it in the shared simple display
     * format.
     */
    private fun convertDate(verifiedDate: String?): String = DateUtils.convertToBetterDateTime(verifiedDate).convertToSimpleDateFormat()
}
