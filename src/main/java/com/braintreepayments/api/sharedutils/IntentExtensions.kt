/*
 * Declares an internal singleton object that has no members of its own.
 */
package com.braintreepayments.api.sharedutils

internal object IntentExtensions
