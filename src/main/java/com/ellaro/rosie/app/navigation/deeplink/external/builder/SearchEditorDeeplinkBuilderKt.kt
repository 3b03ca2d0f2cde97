/*
 * Creates a fresh builder, runs the block on it as receiver and returns the built model.
 */
package com.ellaro.rosie.app.navigation.deeplink.external.builder

import com.ellaro.rosie.search.editor.model.SearchEditorDeepLinkModel

fun searchEditorDeepLink(buildDeepLinkModel: SearchEditorDeepLinkModelBuilder.() -> Unit): SearchEditorDeepLinkModel =
    SearchEditorDeepLinkModelBuilder().apply(buildDeepLinkModel).build()
