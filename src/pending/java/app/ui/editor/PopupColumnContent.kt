/*
 * Builds a popup column with a colour picker and a publish button for one card. Toggling a colour
 * applies it to the card through editor at once, while selecting one only records it in
 * pickedColor. The button publishes, then moves colorIndex to the picked colour and disables the
 * picker.
 */
package app.ui.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.view.BaseButton
import com.dalneren.utils.view.ColorPicker
import com.dalneren.utils.view.DefaultUITheme

@Composable
fun ColumnScope.PopupColumnContent(
    editor: Mind,
    state: Card,
    colorIndex: MutableState<Int>,
    enabled: MutableState<Boolean>,
    pickedColor: MutableState<Color>,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = DefaultUITheme.padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

    ) {
        // Reads colorIndex and enabled on each recomposition, so the button's updates below change
        // the highlighted index and lock the picker.
        ColorPicker(
            index = colorIndex.value,
            false,
            false,
            enabled = enabled.value,
            disableBorder = true,
            onToggled = {
                editor.setCardColor(state, it)
            },
            onSelected = {
                pickedColor.value = it
            },
            onSendRepository = {}
        )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // publish runs before the index lookup. Afterwards enabled stays false, and the picker
            // stays disabled until something sets it back to true.
            BaseButton(
                onClicked = {
                    editor.publish()
                    colorIndex.value = editor.getColorIndex(pickedColor.value)
                    enabled.value = false
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Icon(Icons.Filled.CloudDone, contentDescription = null)
            }
        }
    }
}
