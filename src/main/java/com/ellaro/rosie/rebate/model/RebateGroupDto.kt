package com.ellaro.rosie.rebate.model

/**
 * Gson fills serviceProvider by reflection, so the private setter does not stop deserialisation.
 */
class RebateGroupDto {
    var serviceProvider: String? = null
        private set
}
