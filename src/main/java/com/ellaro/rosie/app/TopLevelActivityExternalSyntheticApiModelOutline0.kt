/*
 * Declares an empty abstract class that has no members or behavior.
 */
package com.ellaro.rosie.app

abstract class TopLevelActivityExternalSyntheticApiModelOutline0 {
}
