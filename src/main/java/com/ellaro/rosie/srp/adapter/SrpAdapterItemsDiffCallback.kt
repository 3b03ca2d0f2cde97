/*
 * Tells DiffUtil how old and new search-result rows correspond, using one test for both identity
 * and content. Rows whose type is neither result nor disclaimer match whenever their types are
 * equal. Disclaimer rows match when their disclaimers are equal. Result rows match when both
 * journey id and recommendations are equal.
 */
package com.ellaro.rosie.srp.adapter

import android.util.Pair
import androidx.recyclerview.widget.DiffUtil
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.srp.adapter.SrpAdapter.SrpCellTypes.DISCLAIMER_HEADER
import com.ellaro.rosie.srp.adapter.SrpAdapter.SrpCellTypes.RESULT_CELL

class SrpAdapterItemsDiffCallback(
    private val oldItems: ArrayList<Pair<SrpAdapter.SrpCellTypes, Any?>>,
    private val newItems: ArrayList<Pair<SrpAdapter.SrpCellTypes, Any?>>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return isTheSameCell(oldItemPosition, newItemPosition)
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Because this reuses the identity test, a row that matches is never reported as changed, so
     * DiffUtil issues no change events.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return isTheSameCell(oldItemPosition, newItemPosition)
    }

    fun isTheSameCell(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The new row's type decides which rule applies.
        val cellType = newItems[newItemPosition].first

        if (oldItems[oldItemPosition].first == cellType && cellType != RESULT_CELL && cellType != DISCLAIMER_HEADER) {
            return true
        } else if (cellType == DISCLAIMER_HEADER) {
            return oldItems[oldItemPosition].second == newItems[newItemPosition].second
        } else if (cellType == RESULT_CELL) {
            // Safe casts: when the old row is not a result, oldJourney is null and its id and
            // recommendations compare as null.
            val oldJourney = oldItems[oldItemPosition].second as? JourneyDetailsDto
            val currentJourney = newItems[newItemPosition].second as? JourneyDetailsDto

            return (oldJourney?.journeyId == currentJourney?.journeyId
                    && oldJourney?.recommendations == currentJourney?.recommendations)
        }
        return false
    }
}
