package com.ellaro.rosie.tickets.data

import io.reactivex.functions.Function

/**
 * A simple class used for transforming one data type into another
 */
abstract class Converter<FromType : Any, ToType : Any> : Function<FromType, ToType> {

    /**
     * RxJava calls this when the converter is passed as a mapping function, so subclasses only
     * implement convert.
     */
    override fun apply(fromType: FromType): ToType {
        return convert(fromType)
    }

    abstract fun convert(element: FromType): ToType
}
