/*
 * Draws one tappable swatch in a lazy picker row. A tap updates the editor text with the colour's
 * hex digits, then selects the colour in the controller, and then passes it to the optional
 * callback.
 */
package com.dalneren.utils.view

import androidx.compose.animation.animateListItem
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dalneren.utils.formats

import controller.ColorController

class ColorPickerItem(
    private val items: List<Any>,
    private val controller: ColorController,
    private val onColorProcess: ((Int) -> Unit)?,
    private val editorState: MutableState<TextState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // This cast requires every item to be an Int; any other item makes the cast throw.
        val int = items[i] as Int
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = with(scope) { animateListItem() }
        ) {
            CubeColor(
                color = Color(int),
                size = defaultCubeColorSize,
                modifier = Modifier.padding(0.dp)
            ) {
                // The mask keeps only the low 24 bits, so the alpha byte is dropped before
                // formatting. For example, 0xFF336699 is formatted as 0x336699.
                editorState.value =  editorState.value.copy(
                    text = String.formats("%x", int.and(0xFFFFFF)).toString()
                )
                // The controller gets the full ARGB value, including the alpha that the text
                // leaves out.
                controller.selectColor(Color(int))
                onColorProcess?.invoke(int)
            }
        }
    }
}
