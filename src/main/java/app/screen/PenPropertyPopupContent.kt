/*
 * Builds the pen properties popup: a title and three sliders for simplify, white spacing and
 * antialiasing, each seeded from model.penProperties. Each slider keeps its own remembered
 * MutableState and shows that value, formatted to two decimals, in its label. It passes changes to
 * a change handler built from the model and that state. The handlers are remembered with model as
 * the key, so they are rebuilt only when a different Mind is supplied.
 */
package app.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.menu.menuModifier
import app.mindmap.ui.Mind
import app.mindmap.ui.MindSliderChange
import app.resources.Res
import app.resources.antialiasing
import app.resources.pen_properties
import app.resources.simplify
import app.resources.white_spacing
import com.dalneren.utils.formats
import com.dalneren.utils.string
import com.dalneren.utils.view.DefaultUITheme
import com.dalneren.utils.view.PrefSlider
import com.dalneren.utils.view.PrimaryText

class PenPropertyPopupContent(val model: Mind) {

    @Composable
    operator fun ColumnScope.invoke() {
        val textMod = Modifier.menuModifier()
        // One shared width keeps all three sliders the same length.
        val slWidth = 300.dp

        Column(modifier = textMod) {
            // state
            val whiteSpacing = remember { mutableStateOf(model.penProperties.whiteSpacing) }
            val simplify = remember { mutableStateOf(model.penProperties.simplify) }
            val antialiasing = remember { mutableStateOf(model.penProperties.antialiasing) }

            PrimaryText("${Res.string.pen_properties.string}", Modifier.padding(DefaultUITheme.padding * 2))
            // The range is 0 to 1. The label is rebuilt on every recomposition from
            // simplify.value, so 0.5 reads as ": 0.50".
            PrefSlider(
                Res.string.simplify.string + ": " + String.formats("%.2f", simplify.value),
                showValue = false,
                range = 0f..1f,
                value = simplify.value,
                onValueChange = remember(model) { PenSliderChange(0, model, simplify) },
                width = slWidth,
            )
            // No range is passed here, so PrefSlider's default range applies to white spacing.
            PrefSlider(
                Res.string.white_spacing.string + ": " + String.formats("%.2f", whiteSpacing.value),
                showValue = false,
                value = whiteSpacing.value,
                onValueChange = remember(model) { PenSliderUpdate(model, whiteSpacing, 0) },
                width = slWidth,
            )
            // The range is 0.1 to 1.3. This handler is a MindSliderChange with argument 1, unlike
            // the pen-specific handlers above it.
            PrefSlider(
                Res.string.antialiasing.string + ": " + String.formats("%.2f", antialiasing.value),
                showValue = false,
                range = 0.1f..1.3f,
                value = antialiasing.value,
                onValueChange = remember(model) { MindSliderChange(model, antialiasing, 1) },
                width = slWidth,
            )
        }
    }
}
