package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

// The reads of delegated states the app/screen files call by the local's name (as PenColorActions'
// currentIndex and indexValue).

/** The handle's offset (DragGestureHandler). */
fun dpValue(offset: MutableState<Dp>): Dp = offset.value

/** The index the list scrolls to (scrollToItem). */
fun findIndexOfId(index: MutableState<Int>): Int = index.value

/**
 * The card style editor's dismiss (AnimatedVisibilityContent2, kind 1): the flag that shows the
 * editor is cleared.
 */
class FlagLambda(private val flag: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
