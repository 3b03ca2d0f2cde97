/*
 * Settings row for a notification switch, with a heading, a subheading, a preference key and an
 * on/off flag that can be changed through setToggle. It always reports the NOTIFICATION type and
 * the ADD state.
 */
package com.ellaro.rosie.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
public class GESettingsNotification extends GESettingsBase {
    String header;
    String subHeader;
    String key;
    @Setter
    boolean toggle;

    /**
     * Replaces Lombok's getter. It returns the key only when it is one of the two listed values.
     * Any other key throws IllegalStateException, and a null key throws NullPointerException from
     * equals.
     */
    public String getKey() {
        if (key.equals("local_notifications") || key.equals("marketing_notifications"))
            return key;
        else throw new IllegalStateException();
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.NOTIFICATION;
    }

    @Override
    public SettingState getSettingState() {
        return SettingState.ADD;
    }


}
