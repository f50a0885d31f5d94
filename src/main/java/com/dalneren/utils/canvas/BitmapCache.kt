/*
 * Pairs a file path with its decoded bitmap, hit count and last-access time.
 */
package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.ImageBitmap

internal class BitmapCache(
    var path: String,
    var bitmap: ImageBitmap?
){
    var count: Int = 0
    var lastTime: Long = 0
    var reduced: Boolean = false
}
