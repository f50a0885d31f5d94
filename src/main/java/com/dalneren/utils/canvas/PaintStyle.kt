/*
 * Android-style names for Compose painting styles; FILL_AND_STROKE maps to Fill, the same value as
 * FILL.
 */
package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.PaintingStyle

// mimic Android Paint.Style
class PaintStyle {
    companion object {
        val FILL = PaintingStyle.Fill
        val STROKE = PaintingStyle.Stroke
        val FILL_AND_STROKE = PaintingStyle.Fill
    }
}
