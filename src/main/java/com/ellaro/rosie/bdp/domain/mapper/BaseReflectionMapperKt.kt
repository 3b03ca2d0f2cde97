package com.ellaro.rosie.bdp.domain.mapper

import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.full.starProjectedType
import timber.log.Timber

/**
 * Model mapper that is intended to help with mapping two classes with the same field names. It
 * uses reflection and it's relatively slow, so each domain class should have its corresponding
 * Mapper class with an explicit implementation.
 *
 * The mapper constructor gets from and to class as arguments, passing as well type arguments won't
 * do it, since java type erasure here will play a bad joke, since it won't keep reified types.
 *
 * Some basic use cases are supported out of the box.
 *  - 1:1 attribute mapping
 *  - Nullable types (Null is returned if no match found)
 *  - Values (parameters with destructed object names)
 *  - Null (if there is a null reference from the parameter and it's optional, it returns null)
 *
 * Override argFor if the class maps values, since it works by destructuring only.
 */
abstract class BaseReflectionMapper<FromT : Any, ToT : Any>(
    private val fromClass: KClass<FromT>,
    private val toClass: KClass<ToT>,
) {
    // Cache of the constructor reference, called on invoke for convenience and improve performance
    private val toClassConstructor = toClass.primaryConstructor!!

    /**
     * Basic constructor reference based on reflection that maps a new object from the class
     * given in the constructor
     */
    operator fun invoke(
        from: FromT?,
    ): ToT? = from?.let {
        // Only ParsingException is caught and turned into a null result; any other failure from
        // callBy or argFor propagates to the caller.
        try {
            toClassConstructor.callBy(
                argsFor(it),
            )
        } catch (parsingException: ParsingException) {
            Timber.e("Parsing exception", parsingException)
            null
        }
    }

    private fun argsFor(
        from: FromT,
    ): Map<KParameter, Any?> =
        if (fromClass == toClass) {
            // When both classes are the same, every constructor parameter receives the matching
            // field of the source object.
            mutableMapOf<KParameter, Any?>().apply {
                toClassConstructor.parameters.forEach { parameter ->
                    val arg = argFor(parameter, from)
                    if (arg != null || !parameter.isOptional) put(parameter, arg)
                }
            }
        } else {
            // An optional parameter with a null value is left out so its default applies; other
            // null values are passed explicitly to callBy.
            toClassConstructor.parameters.mapNotNull { parameter ->
                val arg = argFor(parameter, from)
                if (arg == null && parameter.isOptional) null else parameter to arg
            }.toMap()
        }

    /**
     * In order to be able to extend it by child class when a Value type class
     * should be used instead
     */
    protected open fun argFor(parameter: KParameter, from: FromT): Any? {
        // Matching is by name only, so a source property with the same name but another type falls
        // through to the conversions below.
        val fromType = fromClass.memberProperties.firstOrNull { member ->
            member.name == parameter.name
        } ?: return null

        // A null source value for an optional parameter returns null, so the parameter is left
        // out and its default applies.
        if (parameter.isOptional && fromType.getter.call(from) == null) {
            return null
        }

        return when (parameter.type) {
            fromType.returnType -> fromType.getter.call(from)
            String::class.starProjectedType ->
                fromType.getter.call(from)?.toString()

            // Non-String sources give null here, and toBoolean on null yields false.
            Boolean::class.starProjectedType -> (fromType.getter.call(from) as? String).toBoolean()
            Int::class.starProjectedType -> (fromType.getter.call(from) as? String)?.toInt() ?: 0
            // The fallback zero matches the parameter type when the source is not a String.
            Float::class.starProjectedType -> (fromType.getter.call(from) as? String)?.toFloat()
                ?: 0f
            Double::class.starProjectedType -> (fromType.getter.call(from) as? String)
                ?.toDouble()
                ?: 0.0

            Long::class.starProjectedType -> (fromType.getter.call(from) as? String)
                ?.toLong()
                ?: 0L

            else -> {
                // A nullable parameter whose type has no conversion gets null instead of failing
                // the whole mapping.
                if (parameter.type.isMarkedNullable) {
                    null
                } else {
                    throw ParsingException("Property ${parameter.name} for class $fromClass not found")
                }
            }
        }
    }
}
