package app.mindmap.ui

import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderKt
import androidx.compose.runtime.MutableState
import kotlin.ranges.ClosedFloatingPointRange

class MindEffect(
    val kind: Int,
    val first: Any,
    val second: Any,
) : (Any?) -> Any? {
    /**
     * Kind 0 builds a size handler and ignores value; any other kind requires value to be a Float,
     * cast directly.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> SizeChangeHandler(first as Mind, second as MutableState<Float>)
        else -> SliderKt.m(first as ClosedFloatingPointRange<Float>, second as RangeSliderState, value as Float)
    }
}
