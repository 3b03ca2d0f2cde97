/*
 * Merges a newly chosen position into the recent positions emitted by an RxJava stream, then
 * writes the ordered, trimmed result through the repository's local data source.
 */
package com.ellaro.rosie.suggestor

import com.ellaro.rosie.wsclient.model.dto.PositionDto
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.TreeSet

internal class SaveRecentPositionConsumer(private val positionDto: PositionDto, private val repository: SuggestorRepository) : Consumer<List<PositionDto>> {

    override fun accept(recentPositions: List<PositionDto>?) {
        // TreeSet sorts entries by PositionDto's own ordering and keeps only one of any entries
        // that compare equal.
        val orderedResults = TreeSet<PositionDto>()
        // A null emission counts as an empty history, so only the new position is saved.
        recentPositions?.let { orderedResults.addAll(it) }
        Timber.d("saveChosenPosition  recentPositions %s", orderedResults)
        Timber.d("saveChosenPosition adding location %s", positionDto)
        // With four stored positions plus a new distinct one, the set reaches five, the last is
        // removed, and four are written.
        orderedResults.add(positionDto)
        // drop the last entry once five positions are reached
        if (orderedResults.size >= 5) orderedResults.remove(orderedResults.last())
        Timber.d("saveChosenPosition saving %s", orderedResults)
        repository.localDataSource.saveAllMostRecentFirst(orderedResults.toList())
    }
}
