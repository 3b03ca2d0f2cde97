package com.ellaro.rosie.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets. Sheets that need injection inject themselves
 * (AndroidSupportInjection) in onCreate.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
