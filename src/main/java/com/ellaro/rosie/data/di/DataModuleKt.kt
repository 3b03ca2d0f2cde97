/*
 * File-private constant holding the string "default_currency", visible only inside this file.
 */
package com.ellaro.rosie.data.di

private const val NAMED_CONSTANT_DEFAULT_CURRENCY = "default_currency"
