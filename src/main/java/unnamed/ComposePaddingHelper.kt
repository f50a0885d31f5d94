package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Turns a padding given as a plain number into Dp, for the panels that pass theirs as Float. */
object ComposePaddingHelper {
    /**
     * This does no density conversion: 8f becomes 8.dp.
     */
    @JvmStatic
    fun toDp(value: Float): Dp = value.dp
}
