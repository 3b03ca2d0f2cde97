package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.type.CustomType
import com.ellaro.rosie.graphql.type.Leg

data class BookingInformationFragment(
  val __typename: String = "BookingInformation",
  val id: String,
  val fare: Fare,
  val onwardJourney: OnwardJourney?
) {
  companion object {
    /**
     * Entries are looked up by index, so their order must match the argument order of the
     * constructor call in Mapper; reordering or inserting one shifts every later read.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forObject("fare", "fare", null, false, null),
      ResponseField.forObject("onwardJourney", "onwardJourney", null, true, null)
    )

    /**
     * Exposed as a static field for Java callers. Each read uses !! where the schema marks the
     * field non-null, so a response without __typename, id or fare throws and the whole fragment
     * fails to parse rather than yielding partial data.
     */
    @JvmField
    val Mapper: ResponseFieldMapper<BookingInformationFragment> = ResponseFieldMapper { reader ->
      BookingInformationFragment(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readObject<Fare>(RESPONSE_FIELDS[2]) { reader ->
          Fare.invoke(reader)
        }!!,
        reader.readObject<OnwardJourney>(RESPONSE_FIELDS[3]) { reader ->
          OnwardJourney.invoke(reader)
        }
      )
    }
  }

  /**
   * The __typename default applies only when built directly in code; the reader always passes the
   * value from the response.
   */
  data class Fare(
    val __typename: String = "Fare",
    val id: String,
    val name: String?,
    val cancellationPolicy: String?,
    val legs: List<Leg>?
  ) {
    /**
     * Writes fields in the same order and with the same indices as RESPONSE_FIELDS, so the two
     * must be kept in step.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], cancellationPolicy)
      // A null legs list is passed through as null, and each element delegates to its own
      // marshaller.
      writer.writeList(RESPONSE_FIELDS[4], legs) { value, listItemWriter ->
          listItemWriter.writeObject(value.marshaller())
      }
    }

    companion object {
      /**
       * Indices 0 to 4 are shared by invoke and marshaller; name, cancellationPolicy and legs are
       * the only nullable entries.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("cancellationPolicy", "cancellationPolicy", null, true, null),
        ResponseField.forList("legs", "legs", null, true, null)
      )

      /**
       * Arguments follow RESPONSE_FIELDS order; only __typename and id are forced non-null.
       */
      operator fun invoke(reader: ResponseReader): Fare = Fare(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readString(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3]),
        reader.readList<Leg>(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject<Leg> { reader ->
            Leg.invoke(reader)
          }
        }
      )

      /**
       * The capitalised function name mirrors the Mapper field on the outer class, hence the
       * suppression.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Fare> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class GroundStation(
    val __typename: String = "ATGroundStation",
    val positionId: String?,
    val airportPositionId: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], positionId)
      writer.writeString(RESPONSE_FIELDS[2], airportPositionId)
    }

    companion object {
      /**
       * Both position ids are nullable; only __typename must be present.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("positionId", "positionId", null, true, null),
        ResponseField.forString("airportPositionId", "airportPositionId", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GroundStation = GroundStation(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2])
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<GroundStation> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Name(
    val __typename: String = "Name",
    val firstName: String?,
    val lastName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], firstName)
      writer.writeString(RESPONSE_FIELDS[2], lastName)
    }

    companion object {
      /**
       * firstName and lastName may each be null independently.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Name = Name(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2])
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Name> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class OnwardJourney(
    val __typename: String = "OnwardJourneyResponse",
    val recommendations: List<Recommendation>?,
    val experiments: List<Experiment>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], recommendations) { value, listItemWriter ->
          listItemWriter.writeObject(value.marshaller())
      }
      writer.writeList(RESPONSE_FIELDS[2], experiments) { value, listItemWriter ->
          listItemWriter.writeObject(value.marshaller())
      }
    }

    companion object {
      /**
       * Both lists are optional, so either may be null while __typename is still required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("recommendations", "recommendations", null, true, null),
        ResponseField.forList("experiments", "experiments", null, true, null)
      )

      /**
       * Recommendation and Experiment elements are each parsed through their own invoke, in list
       * order.
       */
      operator fun invoke(reader: ResponseReader): OnwardJourney = OnwardJourney(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readList<Recommendation>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Recommendation> { reader ->
            Recommendation.invoke(reader)
          }
        },
        reader.readList<Experiment>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Experiment> { reader ->
            Experiment.invoke(reader)
          }
        }
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<OnwardJourney> = ResponseFieldMapper { invoke(it) }
    }
  }
}
