/*
 * Has implementers yield a value of type T through one transform call that takes no arguments.
 */
package com.ellaro.rosie.model.internal

interface ModelMigrator<T> {
    fun transform(): T
}
