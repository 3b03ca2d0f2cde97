/*
 * Describes a service provider with a numeric id and two nullable names. It supports both
 * Parcelable, for passing between Android components, and Java Serializable.
 */
package com.ellaro.rosie.wsclient.model.dto

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ServiceProviderDto(

		var id: Long = 0,
		var name: String? = null,
		var displayName: String? = null

) : Parcelable, Serializable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		// The long must be written first, because createFromParcel reads a long and then two
		// strings in exactly this order.
		out.writeLong(id)
		out.writeString(name)
		out.writeString(displayName)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<ServiceProviderDto> {

		override fun createFromParcel(parcel: Parcel): ServiceProviderDto {

			return ServiceProviderDto(parcel.readLong(), parcel.readString(),
					parcel.readString())
		}

		override fun newArray(size: Int): Array<ServiceProviderDto?> {

			return arrayOfNulls(size)
		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<ServiceProviderDto> = Creator()
	}
}
