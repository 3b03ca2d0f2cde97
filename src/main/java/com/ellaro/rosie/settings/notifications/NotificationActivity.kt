/*
 * An activity that receives an injected ViewModelProvider.Factory and a BigBrother instance. Its
 * onCreate only runs the base activity's setup.
 */
package com.ellaro.rosie.settings.notifications

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.tracking.analytics.BigBrother
import javax.inject.Inject

class NotificationActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var bigBrother: BigBrother

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
