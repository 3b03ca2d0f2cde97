/*
 * Lists transport modes for the UI, including a NONE constant.
 */
package com.ellaro.rosie.bdp.ui.model

enum class TransportModeUi {
    FLIGHT, TRAIN, BUS, FERRY , NONE
}
