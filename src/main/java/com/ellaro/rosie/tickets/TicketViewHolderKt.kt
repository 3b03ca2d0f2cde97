/*
 * Declares one file-private constant, a bottom margin of 10 for a banner.
 */
package com.ellaro.rosie.tickets

private const val BANNER_BOTTOM_MARGIN = 10
