/*
 * Holds a list of restrictions together with a data version string. Equality, hashing and toString
 * all use both fields, and both start as null.
 */
package com.ellaro.rosie.bdp.model

import com.ellaro.rosie.bdp.data.model.Restriction

class RestrictionsResponse {
    var dataVersion: String? = null

    var restrictions: List<Restriction>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestrictionsResponse) return false

        if (dataVersion != other.dataVersion) return false
        if (restrictions != other.restrictions) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so an instance with both fields null hashes to 31 * 0 + 0 =
        // 0.
        var result = dataVersion?.hashCode() ?: 0
        result = 31 * result + (restrictions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RestrictionsResponse(dataVersion=$dataVersion, restrictions=$restrictions)"
    }
}
