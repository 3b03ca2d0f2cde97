/*
 * Delivers a List<PositionDto> parsed from one of two raw sample files, chosen by the position id
 * given to it. The file is read through the lookup mock's module context.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.R
import com.ellaro.rosie.wsclient.model.dto.PositionDto
import com.google.gson.Gson

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.io.InputStreamReader

import timber.log.Timber

internal class PositionByIdSubscribe(
        val service: LookupWebServiceMock,
        val positionId: Long
) : SingleOnSubscribe<List<PositionDto>> {

    override fun subscribe(emitter: SingleEmitter<List<PositionDto>>) {
        try {
            // one position id has its own sample data, all others share the default
            val `is` =
                    if (positionId == 369233L)
                        // For example, id 369233 parses position_example_2, while id 42 or any
                        // other value parses position_example.
                        service.module.context
                                .resources.openRawResource(R.raw.position_example_2)
                    else
                        service.module.context
                                .resources.openRawResource(R.raw.position_example)
            val reader = InputStreamReader(`is`)
            // PositionListTypeToken keeps the element type, so Gson builds PositionDto objects
            // rather than generic maps.
            val position = Gson().fromJson<List<PositionDto>>(reader, PositionListTypeToken().type)
            emitter.onSuccess(position)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }


}
