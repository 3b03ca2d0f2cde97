/*
 * Holds the clipboard label used when the voucher modal copies a voucher code.
 */
@file:JvmName("VoucherModalViewModelKt")

package com.ellaro.rosie.home.voucher.voucher_modal

internal const val COPY_VOUCHER_CODE_LABEL = "Voucher Code"
