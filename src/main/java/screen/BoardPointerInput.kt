package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.mindmap.ui.Mind
import app.mindmap.ui.PointerGestureHandler
import app.mindmap.ui.ScaleMetrics
import kotlin.jvm.internal.Ref

/**
 * The board's pointer input, as the first commit's interaction modifier (InteractionEventModifier)
 * builds it: every pointer event of the board goes through the map's PointerGestureHandler to its
 * gesture handler. Board() adds it with `.boardPointerInput(mind)` once the touch cluster is in the
 * build.
 */
@Composable
fun Modifier.boardPointerInput(mind: Mind): Modifier =
    pointerInput(mind, PointerGestureHandler(mind, remember { Ref.BooleanRef() }, remember { ScaleMetrics() }))
