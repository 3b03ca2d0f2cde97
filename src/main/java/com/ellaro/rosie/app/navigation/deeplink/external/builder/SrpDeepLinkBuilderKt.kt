/*
 * Creates a fresh builder, applies the block and returns the built model.
 */
package com.ellaro.rosie.app.navigation.deeplink.external.builder

import com.ellaro.rosie.srp.model.SrpDeepLinkModel

fun srpDeepLink(buildDeepLinkModel: SrpDeepLinkBuilder.() -> Unit): SrpDeepLinkModel =
    SrpDeepLinkBuilder().apply(buildDeepLinkModel).build()
