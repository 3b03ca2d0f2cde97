package com.ellaro.rosie.settings.notifications

import android.os.Bundle
import com.ellaro.rosie.base.BaseActivity

/**
 * Adds nothing to BaseActivity beyond the base onCreate.
 */
class NotificationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
