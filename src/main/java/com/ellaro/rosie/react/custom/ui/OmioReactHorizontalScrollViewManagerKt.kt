/*
 * Holds the JavaScript name shared by the horizontal scroll view manager's annotation and getName.
 */
package com.ellaro.rosie.react.custom.ui

const val ExportName = "OmioReactHorizontalScrollView"
