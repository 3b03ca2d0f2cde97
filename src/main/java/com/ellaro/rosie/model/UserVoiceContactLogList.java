/*
 * A list of contact log entries whose equality and toString include the list contents.
 */
package com.ellaro.rosie.model;

import java.util.ArrayList;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public final class UserVoiceContactLogList extends ArrayList<UserVoiceContactLog> {
}
