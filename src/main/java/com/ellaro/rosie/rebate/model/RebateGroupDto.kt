/*
 * Holds one provider's card list; Gson fills the privately settable fields by reflection.
 */
package com.ellaro.rosie.rebate.model

import com.ellaro.rosie.model.RebateCard

class RebateGroupDto {
    var serviceProvider: String? = null
        private set
    var cards: List<RebateCard>? = null
        private set
}
