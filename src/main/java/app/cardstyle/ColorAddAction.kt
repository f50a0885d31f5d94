/*
 * Inserts the picker's current color into the fill palette just after the given position, saves
 * that palette and the new position to the shape config, mirrors both in Compose state, then
 * scrolls the list to the new entry.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.view.ColorPickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ColorAddAction(
    private val index: Int,
    private val mapViewModel: app.mindmap.ui.Mind,
    private val pickerState: MutableState<ColorPickerState>,
    private val colors: MutableState<List<Int>>,
    private val selectedIndex: MutableState<Int>,
    private val listStateRef: Ref.ObjectRef<LazyListState>,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        // Index 2 puts the color at 3 and shifts later entries up one; add throws if newIndex
        // exceeds the list size.
        val newIndex = index + 1
        
        val currentColor = pickerState.value.color
        val mutableList = colors.value.safeList()
        mutableList.add(newIndex, currentColor) 
        
        val palette = mapViewModel.userConfig.shapeConfig
        palette.fillColors = mutableList
        mapViewModel.userConfig.shapeConfig.fillColorIndex = newIndex
        mapViewModel.userConfig.apply()
        colors.value = mutableList
        selectedIndex.value = newIndex
        
        // This is launched last, so the effect receives selectedIndex already set to newIndex.
        scope.launch { ScrollToItemEffect(listStateRef, selectedIndex).run() }
    }
}
