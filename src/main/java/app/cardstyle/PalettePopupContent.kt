package app.cardstyle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.mindmap.ui.Mind
import app.mindmap.ui.MindPreferences
import app.mindmap.ui.ResourceSupplier4
import app.resources.Card
import app.resources.ColorPalettes
import com.dalneren.utils.string
import com.dalneren.utils.view.DefaultUITheme
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.viewBackground
import kotlin.jvm.internal.Ref
import org.jetbrains.compose.resources.StringResource

/**
 * The style editor's palette popup: the known palettes and the user's own one, each a row of its
 * colours; choosing one makes it the palette the card hands on to its children, and closes the popup.
 * Below them, create_colorful_colors opens the editor of the user's own palette (CardColorsStyle).
 */
@Composable
fun PalettePopupContent(
    card: Card,
    shape: RoundedCornerShape,
    pickerState: MutableState<Boolean>,
    mind: Mind,
    anchorRef: Ref.ObjectRef<Any?>,
    tintState: MutableState<Any?>,
    expanded: MutableState<Boolean>,
    customPalette: MutableState<List<Int>>,
    customPickerExpanded: MutableState<Boolean>,
) {
    Column(Modifier.viewBackground().padding(DefaultUITheme.padding)) {
        // The user's palette goes last, and only when it has colours. The known palettes therefore
        // keep their indices and their palette_N test tags.
        val palettes = ColorPalettes.palettes + listOf(customPalette.value).filter { it.isNotEmpty() }
        palettes.forEachIndexed { index, palette ->
            ColorListView(
                palette,
                24.dp,
                16.dp,
                Modifier.testTag("palette_$index").padding(DefaultUITheme.padding).clip(shape).clickable {
                    // The card takes the palette and the map is saved before the popup closes, so
                    // the choice is stored even if the popup leaves at once.
                    card.palette = palette
                    mind.save()
                    expanded.value = false
                }
            )
        }
        // The custom palette editor: its states are the two the style editor hands this popup.
        if (customPickerExpanded.value) {
            // CardColorsStyle gives content for a column scope. It is run here with this Column as
            // its receiver, so its rows sit under the palettes.
            CardColorsStyle(card, shape, customPickerExpanded, customPalette)(this)
        } else {
            PrimaryText(
                string(ResourceSupplier4(8)() as StringResource),
                Modifier.padding(DefaultUITheme.padding).clickable { customPickerExpanded.value = true }
            )
        }
    }
    // The editor's confirm sets customPalette; it is kept in the preferences, where the style editor reads it
    LaunchedEffect(customPalette.value) {
        // Comparing first means the first run and recompositions with an unchanged palette don't
        // write the preferences again. Only a palette confirmed in the editor gets saved.
        if (customPalette.value != MindPreferences.instance.customPalette) {
            MindPreferences.instance.customPalette = customPalette.value
            MindPreferences.instance.save()
        }
    }
}
