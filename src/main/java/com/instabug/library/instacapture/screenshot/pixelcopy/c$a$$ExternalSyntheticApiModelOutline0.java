/*
 * Declares an empty abstract class with no members to call.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

public abstract class c$a$$ExternalSyntheticApiModelOutline0 {
}
