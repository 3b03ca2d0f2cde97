/*
 * Holds one provider's data as mutable, nullable fields that all start as null. equals, hashCode
 * and toString all use the same six fields, so two instances with equal field values compare equal
 * and hash alike.
 */
package com.ellaro.rosie.bdp.model

import com.ellaro.rosie.bdp.data.model.ProviderCategories

class ProvidersResponse {
    var carrierCodes: List<String>? = null

    var name: String? = null

    var id: String? = null

    var mode: String? = null

    var contactUrl: String? = null

    var categories: List<ProviderCategories>? = null

    /**
     * Lists are compared by their contents through List equality, and two null fields count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProvidersResponse) return false

        if (carrierCodes != other.carrierCodes) return false
        if (name != other.name) return false
        if (id != other.id) return false
        if (mode != other.mode) return false
        if (contactUrl != other.contactUrl) return false
        if (categories != other.categories) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null adding 0. Because
        // the fields are mutable, changing one after the object is put in a hash set changes its
        // hash.
        var result = carrierCodes?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (mode?.hashCode() ?: 0)
        result = 31 * result + (contactUrl?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProvidersResponse(carrierCodes=$carrierCodes, name=$name, id=$id, mode=$mode, contactUrl=$contactUrl, categories=$categories)"
    }
}
