/*
 * Class with no members, holding no state and no behaviour.
 */
package com.ellaro.rosie.calender;

public class CustomFontHelper {
}
