/*
 * Inserts the picker's current color after a given slot, saves the list and the selection to the
 * owner's shape config, mirrors both into the Compose states, then scrolls to the new entry.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.view.ColorPickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class AddColorAction(
    val insertIndex: Int,
    val owner: Mind,
    val colorState: MutableState<ColorPickerState>,
    val colorList: MutableState<List<Int>>,
    val selectedIndex: MutableState<Int>,
    val listState: Ref.ObjectRef<LazyListState>,
    val scope: CoroutineScope,
) : Function0<Unit> {
    override fun invoke() {
        // With insertIndex 2 the color lands at position 3, which also becomes the selection; add
        // throws if that position is past the list's end.
        val idx = insertIndex + 1
        val newColor = colorState.value.color
        val colors = colorList.value.safeList() // make sure we can modify list
        colors.add(idx, newColor)
        val cfg = owner.userConfig.shapeConfig
        cfg.strokeColors = colors
        cfg.strokeColorIndex = idx
        owner.userConfig.apply()
        colorList.value = colors
        selectedIndex.value = idx
        // Launched only after selectedIndex is set, so the scroll reads the new index.
        scope.launch { ScrollToItemEffect(listState, selectedIndex).run() }
    }
}
