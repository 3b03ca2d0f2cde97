/*
 * Platform capability checks, each returning false unconditionally.
 */
package unnamed

internal fun supportsAppleWallet() =
    false

internal fun supportsSiriShortcuts() =
    false
