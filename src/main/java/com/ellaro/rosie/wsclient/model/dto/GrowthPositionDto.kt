/*
 * Carries one position (id, names, country, coordinates and an optional PositionType) as a
 * Parcelable value so it can cross Android Parcel boundaries. writeToParcel flattens the fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that exact order, so the two
 * must be edited together. equals, hashCode and toString are written out by hand, and Kotlin uses
 * these instead of the data-class versions. equals and hashCode cover the same ten fields.
 */
package com.ellaro.rosie.wsclient.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.model.PositionType
import com.ellaro.rosie.shared.Strings

data class GrowthPositionDto(
        var positionId: Long,
        var primaryName: String?,
        var localizedName: String?,
        var fullName: String?,
        var country: String?,
        var countryCode: String?,
        var inEurope: Boolean,
        var latitude: Double,
        var longitude: Double,
        var type: PositionType?
) : Parcelable {

    override fun toString(): String {
        // Shows fullName unless Strings.isNullOrEmpty flags it, then falls back to localizedName;
        // if that is null too, String.format renders the text "null".
        return String.format("%s", if (Strings.isNullOrEmpty(fullName)) localizedName else fullName)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.positionId)
        dest.writeString(this.primaryName)
        dest.writeString(this.localizedName)
        dest.writeString(this.fullName)
        dest.writeString(this.country)
        dest.writeString(this.countryCode)
        // There is no boolean write call here, so inEurope is stored as 1 or 0 and read back as
        // readInt() != 0.
        dest.writeInt(if (this.inEurope) 1 else 0)
        dest.writeDouble(this.latitude)
        dest.writeDouble(this.longitude)
        // A leading 0/1 int marks whether type follows. The enum travels as its name and is
        // rebuilt with PositionType.valueOf, which throws if the name is not a constant of the
        // enum on the reading side.
        if (this.type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.type!!.name)
        }

    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is GrowthPositionDto) {
            return false
        }

        val that = o as GrowthPositionDto?

        if (this.positionId != that!!.positionId) {
            return false
        }
        if (this.primaryName != that.primaryName) {
            return false
        }
        if (this.localizedName != that.localizedName) {
            return false
        }
        if (this.fullName != that.fullName) {
            return false
        }
        if (this.country != that.country) {
            return false
        }
        if (this.countryCode != that.countryCode) {
            return false
        }
        if (this.inEurope != that.inEurope) {
            return false
        }
        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the
        // Double.hashCode values used in hashCode.
        if (java.lang.Double.compare(this.latitude, that.latitude) != 0) {
            return false
        }
        if (java.lang.Double.compare(this.longitude, that.longitude) != 0) {
            return false
        }
        return if (this.type != that.type) false else true

    }

    override fun hashCode(): Int {
        // Each field folds in as 31 * result + its hash, with 0 for null, over exactly the fields
        // equals compares, so equal objects hash alike.
        var result = this.positionId.hashCode()
        result = 31 * result + if (this.primaryName != null) this.primaryName!!.hashCode() else 0
        result = 31 * result + if (this.localizedName != null) this.localizedName!!.hashCode() else 0
        result = 31 * result + if (this.fullName != null) this.fullName!!.hashCode() else 0
        result = 31 * result + if (this.country != null) this.country!!.hashCode() else 0
        result = 31 * result + if (this.countryCode != null) this.countryCode!!.hashCode() else 0
        result = 31 * result + if (this.inEurope) 1 else 0
        result = 31 * result + java.lang.Double.valueOf(this.latitude).hashCode()
        result = 31 * result + java.lang.Double.valueOf(this.longitude).hashCode()
        result = 31 * result + if (this.type != null) this.type!!.hashCode() else 0
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GrowthPositionDto> = object : Parcelable.Creator<GrowthPositionDto> {
            override fun createFromParcel(source: Parcel): GrowthPositionDto {
                return GrowthPositionDto(
                        source.readLong(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readInt() != 0,
                        source.readDouble(),
                        source.readDouble(),
                        if (source.readInt() == 0) null else PositionType.valueOf(source.readString()!!)

                )
            }

            override fun newArray(size: Int): Array<GrowthPositionDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
