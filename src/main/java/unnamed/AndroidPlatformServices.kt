package unnamed

/**
 * On Android this is always false, so APPLE_WALLET is never offered.
 */
internal actual fun supportsAppleWallet() =
    false

internal actual fun supportsSiriShortcuts() =
    false
