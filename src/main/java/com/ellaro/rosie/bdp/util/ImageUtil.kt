/*
 * Decodes an image file path into a Bitmap, or null if decoding fails.
 */
package com.ellaro.rosie.bdp.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object ImageUtil {
    fun decodeFile(filePath: String): Bitmap? {
        return BitmapFactory.decodeFile(filePath)
    }
}
