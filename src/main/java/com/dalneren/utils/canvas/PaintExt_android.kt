/*
 * Android-side paint extension; setBlur takes a radius and changes nothing.
 */
package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.Paint

fun Paint.setBlur(radius: Float) {
    // no-op
}
