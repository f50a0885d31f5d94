/*
 * Plain holder of paint settings in numeric and string form, filled from a Compose Paint by
 * toXPaint.
 */
package com.dalneren.utils.pdf

import androidx.compose.ui.graphics.Paint

class XPaint {
    var strokeWidth: Float = 0f
    var paint: Paint? = null
    var color = 0
    var blendMode = ""
    var alpha = 0f
    var isAntiAlias: Boolean = false
    var style: Int = 0

    var strokeJoin = 0

    var strokeCap = 0
}
