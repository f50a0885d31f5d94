/*
 * Shape whose outline is a rectangle narrowed at both sides by the padding while keeping the full
 * height.
 */
package com.dalneren.utils.view

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

internal class LineShape(val padding: Dp) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // With a width of 200 and a px of 10, the path runs from x 10 to x 190, from top to
        // bottom.
        val px = padding.px
        val path = Path().apply {
            moveTo(px, 0f)
            lineTo(size.width - px, 0f)
            lineTo(size.width - px, size.height)
            lineTo(px, size.height)
            close()
        }
        return Outline.Generic(path)
    }
}
