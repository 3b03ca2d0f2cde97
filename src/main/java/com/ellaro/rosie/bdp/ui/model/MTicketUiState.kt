/*
 * Gives each ticket UI state a fixed MTicketTrackingModel that carries a current-state label and a
 * next-state label. Several constants share labels. MIXED, USED and EXPIRED all carry
 * "open"/"open", so only the enum constant itself distinguishes them.
 */
package com.ellaro.rosie.bdp.ui.model

enum class MTicketUiState(val trackingInfo: MTicketTrackingModel) {
    /**
     * Current and next labels are identical here, so this state has no forward step in its
     * tracking pair.
     */
    IMPOSSIBLE(
        trackingInfo = MTicketTrackingModel(
            currentState = "other-device-downloaded",
            nextState = "other-device-downloaded",
        ),
    ),
    DISABLED(
        trackingInfo = MTicketTrackingModel(
            currentState = "not-downloaded",
            nextState = "downloaded",
        ),
    ),
    /**
     * POSSIBLE's next label "activate" is ACTIVE's current label, which chains the two states.
     */
    POSSIBLE(
        trackingInfo = MTicketTrackingModel(
            currentState = "download",
            nextState = "activate",
        ),
    ),
    ACTIVE(
        trackingInfo = MTicketTrackingModel(
            currentState = "activate",
            nextState = "open",
        ),
    ),
    MIXED(
        trackingInfo = MTicketTrackingModel(
            currentState = "open",
            nextState = "open",
        ),
    ),
    USED(
        trackingInfo = MTicketTrackingModel(
            currentState = "open",
            nextState = "open",
        ),
    ),
    EXPIRED(
        trackingInfo = MTicketTrackingModel(
            currentState = "open",
            nextState = "open",
        ),
    ),
}
