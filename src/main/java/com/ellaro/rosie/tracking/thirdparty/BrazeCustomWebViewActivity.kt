/*
 * Declares an empty class with no members, constructor or supertype.
 */
package com.ellaro.rosie.tracking.thirdparty

class BrazeCustomWebViewActivity
