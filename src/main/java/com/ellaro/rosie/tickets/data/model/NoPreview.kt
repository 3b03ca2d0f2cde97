/*
 * Subclasses PreviewCard with no members, so only its type distinguishes it.
 */
package com.ellaro.rosie.tickets.data.model

class NoPreview : PreviewCard()
