/*
 * Adds a theme-colored border of theme line width that follows LineShape, inset by the theme
 * padding.
 */
package com.dalneren.utils.view

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier

fun Modifier.lineBackground(): Modifier {
    return this.then(Modifier.border(
        defaultUITheme.lineWidth, defaultUITheme.lineColor,
        LineShape(defaultUITheme.padding)
    ))
}
