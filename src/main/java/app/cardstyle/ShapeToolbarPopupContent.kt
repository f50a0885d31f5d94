/*
 * Builds the popup body for one entry of an editable colour list. It shows a ColorPicker showing
 * colorIdx, a divider, and a row with a clear button and an add button. Picker changes go to
 * ColorChangeAction, clear runs RemoveItemAction and add runs AddColorAction. All of them work on
 * entry position idx and the shared list, selection, layout and scroll states. pickerState feeds
 * the picker and is also handed to AddColorAction, so both use the same state object.
 */
package app.cardstyle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.mindmap.ui.Mind
import app.resources.Res
import app.resources.clear
import app.resources.add
import com.dalneren.utils.string
import com.dalneren.utils.view.ColorPicker
import com.dalneren.utils.view.ColorPickerState
import com.dalneren.utils.view.DefaultUITheme
import com.dalneren.utils.view.TextButton
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class ShapeToolbarPopupContent(
    private val colorIdx: Int,
    private val idx: Int,
    private val mind: Mind,
    private val colorIndex: Int,
    private val pickerState: MutableState<ColorPickerState>,
    private val colorListState: MutableState<List<Int>>,
    private val colorState: MutableState<Boolean>,
    private val selectedIndexState: MutableState<Int>,
    private val scope: CoroutineScope,
    private val layoutState: MutableState<Int>,
    private val listState: Ref.ObjectRef<LazyListState>
) {
    @Composable
    operator fun invoke(scaffoldScope: ColumnScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keyed only on idx, mind and colorIndex. If a state argument changes while the keys
            // stay the same, the action keeps the old state objects.
            val onColorChange = remember(
                idx,
                mind,
                colorIndex
            ) {
                ColorChangeAction(
                    idx,
                    mind,
                    colorIndex,
                    colorListState,
                    colorState,
                    selectedIndexState
                )
            }
            // pickerState.value is read during composition, so assigning a new ColorPickerState
            // recomposes the picker with it.
            ColorPicker(
                color = colorIdx,
                state = pickerState.value,
                onColorChange = onColorChange
            )
            // Separates the picker from the action buttons below.
            Divider(color = DefaultUITheme.dividerColor)
            // Both buttons take weight 1f and split the row evenly. For example, with four colours
            // clear is enabled and drawn in errorColor, while with three it uses disabledTextColor
            // and ignores clicks. Unlike onColorChange, RemoveItemAction and AddColorAction are
            // created anew on every recomposition.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Enabled only while the list holds more than three colours
                TextButton(
                    string(Res.string.clear),
                    Modifier.weight(1f).clickable(
                        enabled = colorListState.value.size > 3,
                        onClick = RemoveItemAction(
                            idx,
                            mind,
                            colorListState,
                            layoutState,
                            selectedIndexState,
                            listState,
                            scope
                        )
                    ),
                    if (colorListState.value.size > 3) DefaultUITheme.errorColor else DefaultUITheme.disabledTextColor
                )
                // Adds the picker's colour after this one (AddColorAction); unlike the first
                // button it is never disabled.
                TextButton(
                    string(Res.string.add), Modifier.weight(1F).clickable(
                        onClick = AddColorAction(
                            idx,
                            mind,
                            pickerState,
                            colorListState,
                            layoutState,
                            listState,
                            scope
                        )
                    )
                )
            }
        }
    }
}
