/*
 * Section-heading row in the settings list that holds only the heading text. It always reports the
 * HEADER type and passes through the state field inherited from GESettingsBase.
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
public class GESettingsHeader extends GESettingsBase {

    private String header;

    @Override
    public SettingType getSettingType() {
        return SettingType.HEADER;
    }

    @Override
    public SettingState getSettingState() {
        return settingState;
    }


}
