package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Stores the reported coordinates only when this index is the current one.
 */
class IndexedCoordinatesSetter(
    @JvmField val index: Int,
    @JvmField val currentIndex: MutableState<Int?>,
    @JvmField val coordinates: MutableState<LayoutCoordinates?>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(
        coords: LayoutCoordinates
    ) {
        // Only the row whose index equals the current one writes its coordinates. Other rows
        // report layout without touching the shared state.
        if (index == indexValue(currentIndex)) coordinates.value = coords
    }
}
