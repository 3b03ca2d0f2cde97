package com.ellaro.rosie.model

/**
 * Subclasses must supply settingType; settingState stays null until a caller sets it.
 */
abstract class GESettingsBase {

    enum class SettingState {
        ADD, CHANGE, CLICK
    }

    enum class SettingType {
        REBATE_CARDS,
    }

    var settingState: SettingState? = null

    abstract val settingType: SettingType
}
