/*
 * Builds the body of the color popup: a color picker, a strip of preset swatches sized to the
 * picker's width, and a button filled with the chosen color. Every choice writes colorState. A
 * swatch tap or the button also sets visibleState to false, while changes in the picker only
 * update the color. The picker's measured width is kept in remembered local state, so the swatch
 * box matches it after the next layout pass.
 */
package app.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.dalneren.utils.canvas.getBaseColor
import com.dalneren.utils.view.BaseButton
import com.dalneren.utils.view.ColorGrid
import com.dalneren.utils.view.ColorPicker
import com.dalneren.utils.view.defaultUITheme

import app.mindmap.ui.ColorGridItems

/**
 * Content of the color picker popup.
 */
class ColorPickerPopup(
    val baseColor: Color,
    val visibleState: MutableState<Boolean>,
    val colorState : MutableState<Color>,
): @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {

        // Holds the picker width in pixels. It stays 0 until the first onSizeChanged and survives
        // recomposition through remember.
        val selectedSize: MutableState<Float> = remember { mutableStateOf(0f) }

        Column {
            // Color Picker
            ColorPicker(
                baseColor.getBaseColor().toArgb(),
                false,
                false,
                visible = visibleState.value,
                modifier = Modifier.onSizeChanged { s -> selectedSize.value = s.width.toFloat() },
                onColorChange = { c -> colorState.value = Color(c) },
                onSelectedSize = {},
            )
            Spacer(modifier = Modifier.height(2 * defaultUITheme.padding))

            // Converts the stored pixel width to dp with the current density: 600 px at density 2
            // gives 300 dp. Until the picker is measured, the width is 0.
            Box(
                modifier = Modifier
                    .padding(horizontal = 2 * defaultUITheme.padding)
                    .width(with(LocalDensity.current) { selectedSize.value.toDp() })
                    .height(2 * defaultUITheme.padding + 2.dp)
            ) {
                // A swatch tap sets the color and hides the popup in one step.
                ColorGrid(
                    ColorGridItems.viewList,
                    onColorClick = { _, c ->
                        colorState.value = Color(c)
                        visibleState.value = false
                    },
                )
            }

            Spacer(modifier = Modifier.height(2 * defaultUITheme.padding))
            // The button background follows colorState, so it previews the current pick. Pressing
            // it only hides the popup and leaves the color unchanged.
            BaseButton(
                onClick = { visibleState.value = false },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 2 * defaultUITheme.padding),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorState.value)
            ) {
                Text("Select All ⇧", color = Color.Transparent)
            }
        }
    }
}
