/*
 * Shows a list of ARGB color ints as a scrolling grid of square swatches and reports taps. Each
 * swatch tracks its own press state, shrinks while pressed through an animated scale, and on click
 * passes its position and color back to the caller.
 */
package com.dalneren.utils.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun ColorGrid(
    colors: List<Int>,
    columns: Int = 2,
    iconSize: Dp = defaultUITheme.iconSize,
    onColorSelected: (index:Int, color: Int) -> Unit
) {
    // Adaptive cells fit as many columns at least iconSize wide as the width allows, so 200dp of
    // width with 48dp icons gives 4 columns.
    LazyVerticalGrid(
        columns=GridCells.Adaptive(iconSize),
        modifier = Modifier.fillMaxSize()
    ) {
        items(colors.size) { index ->
            val colorValue = colors[index]
            // The same source drives the press animation and the click handling
            val interactionSource = remember { MutableInteractionSource() }
            val isPressed = interactionSource.collectIsPressedAsState()
            // Pressed swatches animate to 80% size. Scaling is draw-only, so the layout size stays
            // iconSize and neighbours never shift.
            val scale by animateFloatAsState(if (isPressed.value) 0.8f else 1f)

            // A null indication removes the default ripple, leaving the scale as the only press
            // feedback.
            Box(
                modifier = Modifier
                    .size(iconSize)
                    .scale(scale)
                    .background(Color(colorValue))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            onColorSelected(index, colorValue)
                        }
                    )
            )
        }
    }
}
