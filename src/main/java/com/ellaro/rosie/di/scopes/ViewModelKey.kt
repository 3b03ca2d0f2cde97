/*
 * Declares a member-less annotation for functions, retained at runtime so reflection can read it.
 */
package com.ellaro.rosie.di.scopes

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey
