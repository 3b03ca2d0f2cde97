/*
 * Abstract base for settings entries, where each subclass fixes its SettingType and all share one
 * mutable SettingState.
 */
package com.ellaro.rosie.model

abstract class GESettingsBase {

    enum class SettingState {
        ADD, CHANGE, CLICK
    }

    enum class SettingType {
        REBATE_CARDS, ACCOUNT, CURRENCY, HEADER, NOTIFICATION, VERSION
    }

    @JvmField
    protected var settingState: SettingState? = null

    open fun getSettingState(): SettingState? = settingState

    fun setSettingState(settingState: SettingState?) {
        this.settingState = settingState
    }

    abstract val settingType: SettingType
}
