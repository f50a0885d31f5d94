/*
 * Draws one cell of a lazy colour grid. The cell at position colors.size - 1 becomes an action
 * icon, and every other index that exists in colors becomes a CubeColor swatch. Both kinds of cell
 * report taps through onColor. A swatch's local position is shifted by from, so it matches the
 * same space as index, the entry currently being edited.
 */
package com.dalneren.utils.view

import androidx.compose.animation.animateListItem
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dalneren.utils.painter
import com.dalneren.utils.utils.generated.resources.Res
import com.dalneren.utils.utils.generated.resources.item_add
import com.dalneren.utils.utils.generated.resources.item_delete

/**
 * index is the shifted position being edited, or null when nothing is being edited; it chooses
 * between the delete and add icons.
 */
class ColorBoxItem(
    private val items: List<Any>,
    private var colors: List<Int>,
    private val index: Int?,
    private val onColor: (index: Int,colorIndex: Int?) -> Unit,
    private var from: Int,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) {
        val int = items[i] as Int?
        if (i == colors.size - 1) {
            // The remembered source gives a pressed flag, which animates the icon scale to 0.8
            // while held and back to 1 on release.
            val interactionSource = remember { MutableInteractionSource() }
            val isPressed by interactionSource.collectIsPressedAsState()
            val scale by animateFloatAsState(if (isPressed) 0.8f else 1f)
            // The tap sends the edited index, or -1 when nothing is being edited, together with a
            // null colour index.
            PureIcon(
                if (index != null) {
                    Res.drawable.item_delete.painter()
                } else {
                    Res.drawable.item_add.painter()
                },
                onClick = { onColor(index ?: -1, null) },
                tint = if (index != null) defaultUITheme.errorColor else defaultUITheme.primaryColor,
                size = defaultCubeColorSize,
                modifier = with(scope) { animateListItem().scale(scale) }
                    .size(defaultCubeColorSize),
            )
        } else {
            // getOrNull leaves the cell empty when i is past colors. For example, with from = 10
            // and i = 2, a tap sends onColor(12, 12), and the swatch is highlighted only when
            // index == 12.
            colors.getOrNull(i)?.let { color ->
                CubeColor(
                    color = Color(color),
                    isEditingColor = if (index != null) { i + from == index } else false,
                    size = defaultCubeColorSize,
                    modifier = with(scope){animateListItem()}.padding(0.dp),
                    onSelected = { onColor(i + from, i + from) }
                )
            }
        }
    }
}
