/*
 * Bundles background, text and icon colors with an optional icon painter, which defaults to null.
 */
package com.dalneren.utils.dialog

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

data class ColorData(val backgroundColor: Color,
                     val textColor: Color,
                     val iconColor: Color,
                     val icon: Painter? = null)
