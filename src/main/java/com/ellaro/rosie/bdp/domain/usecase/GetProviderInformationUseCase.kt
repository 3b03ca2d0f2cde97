/*
 * Fetches providers from the travel index repository as LiveData and maps each response entry to a
 * UI model with ProviderUiMapper.
 */
package com.ellaro.rosie.bdp.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ellaro.rosie.bdp.data.repository.TravelIndexRepository
import com.ellaro.rosie.bdp.di.BdpActivityScope
import com.ellaro.rosie.bdp.domain.mapper.ProviderUiMapper
import com.ellaro.rosie.bdp.ui.model.ProviderInfoUiModel

@BdpActivityScope
class GetProviderInformationUseCase(private val travelIndexRepository: TravelIndexRepository) {

    operator fun invoke(providers: String, languageCode: String): LiveData<List<ProviderInfoUiModel>> {
        // A null repository value becomes an empty list, and the transform runs again each time
        // the source LiveData emits.
        return travelIndexRepository.getProviders(providers, languageCode).map { providersResponse ->
            providersResponse?.map {
                // The mapper's nullable result is asserted non-null, so a null mapping throws
                // inside the LiveData transform.
                ProviderUiMapper.invoke(it)!!
            } ?: emptyList()
        }
    }

}
