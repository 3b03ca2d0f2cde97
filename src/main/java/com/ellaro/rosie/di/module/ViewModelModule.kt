/*
 * Declares an empty abstract class with no members, so it provides nothing itself.
 */
package com.ellaro.rosie.di.module

abstract class ViewModelModule
