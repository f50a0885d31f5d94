package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/** Callback lambda that stores the measured height in heightState */
internal class WidthCapture(private val heightState: MutableState<Float>): (IntSize) -> Unit {
    /**
     * Only the height is stored, even though the class name says width.
     */
    override fun invoke(size: IntSize) { heightState.value = size.height.toFloat() }
}
