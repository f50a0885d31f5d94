/*
 * Renders a palette editor as a column with a horizontally scrolling strip of color swatches, an
 * arrow marker under the selected swatch, a color picker, and cancel and confirm buttons. The
 * working colors live in remembered local state, seeded from the card's palette or else from the
 * first shared palette. Tapping a swatch makes it the edit target and loads its color into the
 * picker. Picker changes rewrite only that swatch. Confirm writes the edited list to indexState,
 * while cancel discards it, and both set colorState to false.
 */
package app.cardstyle

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.layout.q_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.BaseDivider
import com.dalneren.utils.view.ColorPicker
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.TransparentButton
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.dialog.noRippleClickable
import com.dalneren.utils.string
import com.dalneren.utils.painter

import app.resources.Card
import app.resources.ColorPalettes
import app.resources.Res
import app.resources.palette
import app.resources.ic_arrow_up
import app.resources.cancel
import app.resources.confirm
/**
 * The card's palette seeds the editor, shape clips the picker, colorState is set to false by
 * either button, and indexState receives the confirmed color list.
 */
class CardColorsStyle(
    val style: Card,
    val shape: RoundedCornerShape,
    val colorState: MutableState<Boolean>,
    val indexState: MutableState<List<Int>>
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override operator fun invoke(scope: ColumnScope) {
        val swatchWidth = q_2.a(1.2f)
        val swatchHeight = q_2.a(0.7f)
        // Start from the card's own colors, else from the first palette.
        val colors = remember {
            // If the card has no colors and there are no palettes, the list is empty, so no
            // swatches render. The remember has no keys, so later changes to style.palette are not
            // picked up while this stays composed.
            mutableStateOf(if (style.palette.size > 0) style.palette else ColorPalettes.palettes.firstOrNull() ?: emptyList())
        }
        // Index of the swatch being edited. It starts at 0 even when the list is empty, in which
        // case picker edits match no entry and the list stays empty.
        val draftStartIndex = remember { mutableStateOf(0) }
        val selectedColor = remember {
            // The picker starts on the color at index 0, or on the theme's primary color as an
            // ARGB int when the list is empty.
            mutableStateOf(colors.value.getOrNull(draftStartIndex.value) ?: defaultUITheme.primaryColor.toArgb())
        }

        // Height is capped at 800dp, and taller content scrolls vertically.
        Column(Modifier.heightIn(max = 800.dp)
            .noRippleClickable { }
            .padding(defaultUITheme.scenePadding)
            .verticalScroll(rememberScrollState())
        ) {
            PrimaryText(Res.string.palette.string(),
                Modifier.padding(start = defaultUITheme.padding)
                    .padding(vertical = defaultUITheme.padding)
                    .fillMaxWidth())
            Spacer(Modifier.height(defaultUITheme.padding))
            Row(Modifier.clip(RoundedCornerShape(defaultUITheme.radius)).horizontalScroll(rememberScrollState())) {
                colors.value.forEachIndexed { i: Int, c: Int ->
                    Spacer(Modifier
                        .size(swatchWidth, swatchHeight)
                        .background(c.getColor())
                        .clickable {
                            // Setting the index also moves the arrow marker below. Setting the
                            // color also moves the picker, because the picker reads selectedColor.
                            draftStartIndex.value = i
                            selectedColor.value = c
                        }
                    )

                }
            }
            // Marker under the selected swatch.
            Row(Modifier.fillMaxWidth()) {
                // The spacer width is the index times the swatch width, which shifts the arrow
                // under the chosen swatch. For example, index 2 gives an offset of two swatch
                // widths, and animateContentSize animates the move.
                Spacer(modifier = Modifier
                    .animateContentSize()
                    .width(draftStartIndex.value * swatchWidth))
                Box(Modifier.size(swatchWidth, swatchHeight), contentAlignment = Alignment.Center) {
                    PureIcon(Res.drawable.ic_arrow_up.painter(), { }, size = swatchHeight)
                }
            }
            Spacer(Modifier.height(defaultUITheme.padding))
            BaseDivider()
            // mapIndexed builds a new list that replaces only the entry at draftStartIndex. For
            // example, editing index 1 of [A, B, C] with X gives [A, X, C], and assigning the new
            // list recomposes the swatches.
            ColorPicker(selectedColor.value, false, false, showHexInput = false,
                modifier = Modifier.clip(shape).padding(defaultUITheme.padding).fillMaxWidth(),
                addAlphaSlider = true,
                onColorChanged = { colorInt ->
                    selectedColor.value = colorInt
                    colors.value = colors.value.mapIndexed { i, c -> if (i == draftStartIndex.value) colorInt else c }
                },
                onColorChangeEnd = { }
            )
            Spacer(Modifier.height(defaultUITheme.padding))
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,
                modifier = Modifier) {
                // Cancel only clears the flag, so indexState keeps its previous list.
                TransparentButton({ colorState.value = false }, Modifier.weight(1f)) {
                    PrimaryText(Res.string.cancel.string())
                }
                TransparentButton({
                    // The edited list is published before the flag is cleared.
                    indexState.value = colors.value
                    colorState.value = false
                }, Modifier.weight(1f)) {
                    PrimaryText(Res.string.confirm.string())
                }
            }
        }
    }
}
