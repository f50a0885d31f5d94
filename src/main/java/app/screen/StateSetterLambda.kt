package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import com.dalneren.utils.view.px2dp

/**
 * Writes a value derived from the argument into the state.
 * Kind 0: the string itself; kind 1: the height of an [IntSize] in pixels;
 * any other kind: the width of an [IntSize] converted to dp.
 */
class StateSetterLambda(
    private val filteredItems: MutableState<*>,
    private val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // The unchecked cast defers type checking to readers of the state; a mismatched kind
        // stores a wrong type without failing here.
        val state = filteredItems as MutableState<Any?>
        when (kind) {
            0 -> state.value = p1 as String
            // Kind 1 stores raw pixels as Float, with no dp conversion, unlike the default branch.
            1 -> state.value = (p1 as IntSize).height.toFloat()
            else -> state.value = (p1 as IntSize).width.toFloat().px2dp
        }
    }
}
