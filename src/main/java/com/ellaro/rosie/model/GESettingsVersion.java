/*
 * Settings row that shows a version string. It always reports the VERSION type and returns the
 * state field inherited from GESettingsBase.
 */
package com.ellaro.rosie.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
public class GESettingsVersion extends GESettingsBase {

    private String version;

    @Override
    public SettingType getSettingType() {
        return SettingType.VERSION;
    }

    @Override
    public SettingState getSettingState() {
        return settingState;
    }


}
