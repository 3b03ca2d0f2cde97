/*
 * Preview card that holds the recent search entity it was built from.
 */
package com.ellaro.rosie.tickets.data.model

import com.ellaro.rosie.db.entity.RecentSearchEntity

class AirportTransferFromSearchPreview(val recentSearchEntity: RecentSearchEntity) : PreviewCard()
