/*
 * Declares an empty sealed class, so its set of subclasses is fixed at compile time.
 */
package com.ellaro.rosie.tickets.data.model

sealed class PreviewCard
