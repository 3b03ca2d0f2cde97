/*
 * Currency setting that reports the CURRENCY type and returns the inherited state. Lombok
 * generates the accessors, but currencyValue gets a getter and no setter.
 */
package com.ellaro.rosie.model;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

@Data
public class GESettingsCurrency extends GESettingsBase {

    private String currencyName;
    @Setter(AccessLevel.NONE)
    private String currencyValue;

    @Override
    public SettingType getSettingType() {
        return SettingType.CURRENCY;
    }

    @Override
    public SettingState getSettingState() {
        return settingState;
    }
}
