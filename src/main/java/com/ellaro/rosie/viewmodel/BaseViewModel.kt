/*
 * Base view model that fills its lateinit config, events and factory fields from the application's
 * object graph while it is being constructed.
 */
package com.ellaro.rosie.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.ellaro.rosie.HasDeprecatedInjector
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.service.EventsAware

open class BaseViewModel(context: Context) : ViewModel() {

    lateinit var configService: ConfigService
    lateinit var eventsAware: EventsAware
    lateinit var viewModelFactory: BaseViewModelFactory
    var context: Context

    init {
        this.context = context
        // Throws ClassCastException unless the application implements HasDeprecatedInjector.
        // Subclasses can rely on the injected fields only after this init block has run.
        val applicationGraph =
            (context.applicationContext as HasDeprecatedInjector).applicationGraph
        applicationGraph.inject(this)
    }
}
