/*
 * Builds the pen property popup: a color picker for the color at the current index, a divider, and
 * a row with remove and confirm buttons. currentIndex turns the index state into a position, and
 * the color list entry there becomes the picker's model. Each control calls an action object that
 * shares colors, index, searcher, toolScope and cancel. Because of this, edits made through the
 * picker and the buttons all land in those same states.
 */
package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dalneren.utils.string
import com.dalneren.utils.view.ColorPicker
import com.dalneren.utils.view.ColorPickerState
import com.dalneren.utils.view.TextButton
import com.dalneren.utils.view.defaultUITheme
import kotlinx.coroutines.CoroutineScope
import kotlin.collections.getOrNull
import kotlin.jvm.internal.Ref
import app.mindmap.ui.Mind
import app.resources.Res.string as Strings
import app.resources.confirmLabel
import app.resources.removeLabel
// ペンプロパティのポップアップ内容 (色の選択とボタン)
@Composable
fun ColumnScope.PenPropertyToolbarComposable(
    index: MutableState<Int>,
    colors: MutableState<List<Int>>,
    searcher: Mind,
    colorState: MutableState<ColorPickerState>,
    selection: MutableState<Any?>,
    toolScope: CoroutineScope,
    cancel: Ref.ObjectRef<Any?>
) {
    val currentIndexValue = currentIndex(index)
    // getOrNull gives null for a negative or too-large position, for example position 5 with three
    // colors. In that case the whole popup body is skipped.
    val model: Int? = colors.value.getOrNull(currentIndexValue)

    if (model != null) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ColorPicker(
                color = model,
                state = colorState.value,
                onColorChange = remember(currentIndexValue, searcher) {
                    // The change action is rebuilt only when the position or the searcher changes.
                    // colors and selection are not keys, so a different state object passed for
                    // them is not picked up until one of the keys changes.
                    ColorChangeAction(currentIndexValue, searcher, colors, selection)
                }
            )
            Divider(color = defaultUITheme.dividerColor)
            Row {
                val removeText = Strings.removeLabel.string()
                // 色が3つより多いときだけ押せる
                val removeColor = if (colors.value.size > 3) defaultUITheme.errorColor
                else defaultUITheme.disabledTextColor
                // The enabled flag and the text color share the same size > 3 test. With four
                // colors the button is red and clickable; with three it is greyed out and ignores
                // clicks. This action is not remembered, so it is rebuilt on every recomposition
                // with the current position.
                TextButton(
                    removeText,
                    Modifier.weight(1f).clickable(
                        enabled = colors.value.size > 3,
                        onClick = RemoveColorAction(currentIndexValue, searcher, toolScope, colors, index, cancel)
                    ),
                    removeColor
                )
                // The confirm button has no enabled condition. Unlike the remove action, it also
                // receives colorState.
                TextButton(
                    Strings.confirmLabel.string(),
                    Modifier.weight(1f).clickable(
                        onClick = ConfirmColorAction(
                            currentIndexValue,
                            searcher,
                            colorState,
                            colors,
                            index,
                            cancel,
                            toolScope
                        )
                    )
                )
            }
        }
    }
}
