/*
 * Bridges an integer RangeSeekBar to React Native as the RangeSlider view: JavaScript sets bounds
 * and selection through the sliderValues prop, and each settled change is sent back as an
 * onSliderValueChange event, while interim values are dropped.
 */
package com.ellaro.rosie.react.custom.ui

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.ellaro.rosie.ui.custom.RangeSeekBar

class RangeSliderManager : SimpleViewManager<RangeSeekBar<Int>>(),
    RangeSeekBar.OnRangeSeekBarChangeListener<Int> {
    override fun getName() = "RangeSlider"

    override fun createViewInstance(reactContext: ThemedReactContext): RangeSeekBar<Int> {
        val slider = RangeSeekBar<Int>(reactContext)
        // One manager listens to every slider it creates, so callbacks identify the view only
        // through their bar argument.
        slider.setOnRangeSeekBarChangeListener(this)
        return slider
    }

    @ReactProp(name = "sliderValues")
    fun setRangeValues(view: RangeSeekBar<Int>, sliderValues: ReadableMap?) {
        sliderValues?.let {
            // Missing bounds fall back to 0 and 100, so {lowerValue: 10, upperValue: 50} gives a
            // 0..100 range with 10..50 selected.
            val min = it.getSafeInt("min", 0)
            val max = it.getSafeInt("max", 100)

            // Bounds are set before the selection so the selected values are applied against the
            // new range; unlike min and max, lowerValue and upperValue are read with no fallback.
            view.setRangeValues(min, max)
            view.setSelectedMinValue(sliderValues.getInt("lowerValue"))
            view.setSelectedMaxValue(sliderValues.getInt("upperValue"))
        }
    }

    override fun onRangeSeekBarValuesChanged(
        bar: RangeSeekBar<*>?,
        minValue: Int?,
        maxValue: Int?
    ) {
        val reactContext = bar?.context as ReactContext
        // If the UIManagerModule is not available, no event is dispatched and the change is not
        // reported.
        val eventDispatcher =
            reactContext.getNativeModule(UIManagerModule::class.java)?.eventDispatcher

        // The slider's view id becomes the event's view tag so the event reaches the matching
        // component; a null value is reported as 0.
        eventDispatcher?.dispatchEvent(
            OnSliderValueChangeEvent(
                bar.id,
                minValue ?: 0,
                maxValue ?: 0
            )
        )
    }

    override fun onRangeSeekBarInterimValuesChanged(
        bar: RangeSeekBar<*>?,
        minValue: Int?,
        maxValue: Int?
    ) {
        // Interim values are not reported
    }

    private fun ReadableMap.getSafeInt(key: String, defaultValue: Int): Int {
        return if (hasKey(key)) getInt(key) else defaultValue
    }

    class OnSliderValueChangeEvent(viewTag: Int, private val lowerValue: Int, private val upperValue: Int) : Event<OnSliderValueChangeEvent>(viewTag) {

        override fun dispatch(rctEventEmitter: RCTEventEmitter) {
            // Delivers the event to JavaScript as a map with lowerValue and upperValue keys under
            // the onSliderValueChange name.
            rctEventEmitter.receiveEvent(this.viewTag, eventName, serializeEventData())
        }

        override fun getEventName() = "onSliderValueChange"

        private fun serializeEventData(): WritableMap = Arguments.createMap().also {
            it.putInt("lowerValue", lowerValue)
            it.putInt("upperValue", upperValue)
        }
    }
}
