package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ellaro.rosie.graphql.type.CustomType

/**
 * __typename defaults to "Order" to match the type condition in FRAGMENT_DEFINITION.
 */
data class BookingInformationFragment(
	val __typename: String = "Order",
	val id: String,
	val deliveryEmail: String?,
	val displayCancellationOptions: Boolean,
	val ticketsReservations: List<TicketsReservation>,
	val passengerDetails: List<PassengerDetail>?,
	val airportTransfers: AirportTransfers?,
	val onwardJourney: OnwardJourney?
) {
companion object {
	/**
	 * Each writer call in marshaller indexes this array by position, so reordering or inserting an
	 * entry shifts every index and writes values under the wrong field names.
	 */
	val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
			ResponseField.forString("deliveryEmail", "deliveryEmail", null, true, null),
			ResponseField.forBoolean("displayCancellationOptions", "displayCancellationOptions", null, false, null),
			ResponseField.forList("ticketsReservations", "ticketsReservations", null, false, null),
			ResponseField.forList("passengerDetails", "passengerDetails", null, true, null),
			ResponseField.forObject("airportTransfers", "airportTransfers", null, true, null),
			ResponseField.forObject("onwardJourney", "onwardJourney", null, true, null)
			)
	/**
	 * The field order and aliases here must match RESPONSE_FIELDS and the nested types' own
	 * fields, since the response is read back positionally by those arrays; "provider" is an alias
	 * for serviceProvider, so the response key is "provider".
	 */
	val FRAGMENT_DEFINITION =
			"fragment BookingInformationFragment on Order {\n  __typename\n  id\n  deliveryEmail\n  displayCancellationOptions\n  ticketsReservations {\n    __typename\n    id\n    bookingReference\n    provider: serviceProvider\n    tickets {\n      __typename\n      id\n      status\n      segmentIds\n      ticketReference\n      ticketSegments {\n        __typename\n        id\n        seats {\n          __typename\n          number\n          passengerDetailId\n          carriage\n        }\n        ticketRepresentationIds\n      }\n      passengerIds\n    }\n    ticketRepresentations {\n      __typename\n      id\n      type\n      downloadPath\n    }\n    segments {\n      __typename\n      id\n      arrivalStationId\n      arrivalStationName\n      arrivalCountryCode\n      arrivalDateTime\n      departureStationId\n      departureStationName\n      departureCountryCode\n      departureDateTime\n      direction\n      carrierCode\n      carrierName\n      carrierLogoUrl\n      marketingCarrierName\n      marketingCarrierLogoUrl\n      travelMode\n      vehicleId\n    }\n    fares {\n      __typename\n      id\n      name\n      cancellationPolicy\n      legs\n    }\n    classes {\n      __typename\n      id\n      name\n      legs\n    }\n  }\n  passengerDetails {\n    __typename\n    type\n    passengerAge {\n      __typename\n      min\n      max\n      age\n    }\n    id\n    name {\n      __typename\n      firstName\n      lastName\n    }\n  }\n  airportTransfers {\n    __typename\n    airportTransfers {\n      __typename\n      from\n      to\n      airportPositionId\n      type\n      link\n      appDeeplink\n      direction\n      prices {\n        __typename\n        currency\n        lowestUnitValue\n      }\n      segments {\n        __typename\n        id\n      }\n    }\n    groundStations {\n      __typename\n      positionId\n      airportPositionId\n    }\n  }\n  onwardJourney {\n    __typename\n    recommendations {\n      __typename\n      appDeeplink\n      webDeeplink\n      durationInMinutes\n      position {\n        __typename\n        id\n        name\n        image\n      }\n      exchangeRatePrices {\n        __typename\n        currency\n        lowestUnitValue\n      }\n    }\n    experiments {\n      __typename\n      label\n      bucket\n    }\n  }\n}"
}

fun marshaller(): ResponseFieldMarshaller {
	return ResponseFieldMarshaller { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					// The cast is needed because writeCustom takes a CustomTypeField; it holds
					// only while index 1 is built with forCustomType.
					writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
					writer.writeString(RESPONSE_FIELDS[2], deliveryEmail)
					writer.writeBoolean(RESPONSE_FIELDS[3], displayCancellationOptions)
					// ticketsReservations is declared non-null, so the list is always written;
					// each element serialises itself through its own marshaller.
					writer.writeList(RESPONSE_FIELDS[4], ticketsReservations,
						{ values: List<TicketsReservation>?, listItemWriter: ResponseWriter.ListItemWriter ->
							values?.forEach { value ->
								listItemWriter.writeObject(value.marshaller())
							}
						}
						)
					// passengerDetails may be null; the safe call leaves the list item writer
					// unused in that case, so no items are written.
					writer.writeList(RESPONSE_FIELDS[5], passengerDetails,
						{ values: List<PassengerDetail>?, listItemWriter: ResponseWriter.ListItemWriter ->
							values?.forEach { value ->
								listItemWriter.writeObject(value.marshaller())
							}
						}
						)
					// A null airportTransfers or onwardJourney yields a null marshaller, which
					// these fields allow because both are declared nullable.
					writer.writeObject(RESPONSE_FIELDS[6], airportTransfers?.marshaller())
					writer.writeObject(RESPONSE_FIELDS[7], onwardJourney?.marshaller())
				}
		}
}
